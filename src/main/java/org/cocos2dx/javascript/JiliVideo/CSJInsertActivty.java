/*
 * Loads a full-screen video ad through the ad SDK's TTAdNative and shows it as soon as its video
 * is cached. When the ad closes, it hands the caller's GiftCID back to AppActivity.VideoClose2.
 * Creator must run first, because it stores the Activity and builds the TTAdNative that
 * loadQuanPingAd uses. All state is static and driven by the SDK callbacks in the order load,
 * cached, show, close: mIsRequesting gates overlapping requests and mIsLoaded feeds Verification.
 * Showing happens inside the cached callback, not in a separate call.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.SDKInit.TTAdManagerHolder;

public class CSJInsertActivty {
    private static final String TAG = "CSJInsertActivty";
    /**
     * Set true only in the cached callback, right as the ad is shown, and false again on a new
     * request, on load, or on close.
     */
    private static Boolean mIsLoaded = false;
    private static TTFullScreenVideoAd mttFullVideoAd = null;
    private static TTFullScreenVideoAd newmTTFullVideoAd = null;
    private static TTAdNative mTTAdNativePublic = null;
    public static Activity mActivity = null;
    private static Boolean mIsRequesting = false;
    public static  AppActivity aa = null;
    /**
     * Written only when a request gets past the mIsRequesting gate, so it holds the GiftCID of the
     * newest accepted request.
     */
    public static  int ids;
    /**
     * Replaces the Activity and TTAdNative on every call, with no null guard, so the latest
     * Activity passed in is the one ads are shown on.
     */
    public static void Creator(Activity a) {
        mActivity = a;
        mTTAdNativePublic = TTAdManagerHolder.get().createAdNative(mActivity);
    }
    /**
     * True only from the moment a cached ad is handed to show until it closes or a new request
     * starts.
     */
    public static boolean Verification() {

        return mIsLoaded;
    }


    public static void loadQuanPingAd(int GiftCID) {
        // mIsRequesting blocks new requests while one is pending, so a repeat call leaves ids
        // untouched. Only onError and onAdShow clear it; if neither fires, every later call
        // returns here.
        if (mIsRequesting){
            return;
        }
        mIsRequesting = true;
        // onAdClose reports this call's GiftCID, so a request made while this ad still shows does
        // not change the id that its close reports.
        ids = GiftCID;
        // Clearing these first makes Verification report false until this request's video is
        // cached.
        mIsLoaded = false;
        newmTTFullVideoAd = null;

        String codeidq = Constants.CSJ_ID_QP;

        AdSlot sq = new AdSlot.Builder()
                .setExpressViewAcceptedSize(1f, 1f)
                .setCodeId(codeidq)
                .build();
        Constants.GameLog("android收到全屏广告请求-------" + codeidq);
        // The request runs asynchronously, so the method returns at once and every later step
        // happens in the listener callbacks.
        mTTAdNativePublic.loadFullScreenVideoAd(sq, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> " + "onError: " + code + ", " + message);
                // Releases the gate so the next loadQuanPingAd call can request again; mIsLoaded
                // stays false, so Verification keeps reporting no ad.
                mIsRequesting = false;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> " + "onFullScreenVideoAdLoad");
                mttFullVideoAd = ad;
                // A loaded ad is not yet ready, so the flag stays false until
                // onFullScreenVideoCached fires.
                mIsLoaded = false;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        // The gate is released when the ad appears, not when it closes, so a new
                        // request can start while this ad is still on screen.
                        mIsRequesting = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        mIsLoaded = false;
                        // GiftCID is the argument captured by this call's listener, not the shared
                        // ids field.
                        AppActivity.VideoClose2(GiftCID);
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd 跳过");
                    }
                });
                // Download progress is only logged and does not change any state here.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            // The overload that receives the ad is the one that shows it; the no-argument overload
            // above does nothing.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullscreenVideo) {
                Log.e(TAG, "Callback --> " + "onFullScreenVideoCached");
                if (fullscreenVideo != null) {
                    mIsLoaded = true;
                    // The ad is shown immediately with the GAME_GIFT_BONUS scene and a null extra
                    // argument, on the Activity stored by Creator.
                    fullscreenVideo.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

                }
            }
        });
    }

    public static void playQuanPing() {

    }

}
