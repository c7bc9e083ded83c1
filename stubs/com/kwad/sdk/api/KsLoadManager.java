// Stand-in for the Kuaishou ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Answers a load later on the main thread: an error for a posId that is not positive, else one
 * new ad for it.
 */
public class KsLoadManager {
    private static final String TAG = "KsLoadManager";

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        Log.d(TAG, "loadRewardVideoAd posId=" + scene.getPosId() + " extra=" + scene.getRewardCallbackExtraData());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(1, "invalid posId " + scene.getPosId());
                return;
            }
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }
}
