// Stand-in for the Pangle ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Answers a load later on the main thread: an error for an empty code id, else a new ad for it.
 */
public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        Log.d(TAG, "loadRewardVideoAd codeId=" + slot.getCodeId() + " user=" + slot.getUserID());
        handler.post(() -> {
            if (slot.getCodeId().isEmpty()) {
                listener.onError(1, "empty code id");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        Log.d(TAG, "loadFullScreenVideoAd codeId=" + slot.getCodeId());
        handler.post(() -> {
            if (slot.getCodeId().isEmpty()) {
                listener.onError(1, "empty code id");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
