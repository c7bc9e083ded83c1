// Stand-in for the GroMore mediation SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Answers loadAd later on the main thread: an error for an empty ad unit id, else one ad at a
 * price of its own, ready until shown. Showing runs the listener's callbacks later on the main
 * thread.
 */
public class GMRewardAd {
    private static final String TAG = "GMRewardAd";
    private static final Random PRICES = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private GMAdEcpmInfo loaded;
    private GMAdEcpmInfo shown;
    private boolean ready = false;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        Log.d(TAG, "loadAd adUnitId=" + adUnitId + " user=" + slot.getUserID());
        handler.post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onRewardVideoLoadFail(new AdError(1, "empty ad unit id"));
                return;
            }
            loaded = new GMAdEcpmInfo(adUnitId, String.format(Locale.US, "%.2f", 1 + 99 * PRICES.nextDouble()));
            callback.onRewardVideoAdLoad();
            ready = true;
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return getCacheList();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return loaded;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return loaded == null ? null : Collections.singletonList(loaded);
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return getCacheList();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        shown = loaded;
        ready = false;
        GMRewardedAdListener l = listener;
        handler.post(() -> {
            l.onRewardedAdShow();
            l.onVideoComplete();
            l.onRewardVerify(new RewardItem());
            l.onRewardedAdClosed();
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown;
    }
}
