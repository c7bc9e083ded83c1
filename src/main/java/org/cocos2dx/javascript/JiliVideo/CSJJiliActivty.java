/*
 * Loads and plays rewarded video ads through TTAdNative and reports each load result to
 * AppActivity.ReqGangGaoStatus and to VideoLoading under provider number 3. onCreate must run
 * first to store the Activity and build TTAdNative. loadJiLiAd then requests an ad for a code id,
 * and onRewardVideoCached marks it ready. playJili shows the ad only when it is ready, tags
 * Constants.Current_Video_Key, and clears the ready flag on every call, so each loaded ad is shown
 * at most once. Closing the ad calls VideoLoading.playFinish(3), and a failed load calls
 * VideoLoading.loadFailure(3) after three seconds.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.SDKInit.TTAdManagerHolder;
import org.cocos2dx.javascript.VideoLoading;

public class CSJJiliActivty {
    private static final String TAG = "CSJJiliActivty";
    /**
     * Set from the load callback, then replaced by the instance the cached callback passes in;
     * that cached instance is the one playJili shows.
     */
    private static TTRewardVideoAd mTTad_JiLiAd;
    private static TTAdNative mTTAdNativePublic = null;
    /**
     * True only between onRewardVideoCached and the next loadJiLiAd, onError or playJili call.
     */
    public static boolean bLoadFinish = false;
    public static Activity mActivity = null;
    /**
     * Callbacks read this shared field when they fire, so if loadJiLiAd is called again before an
     * earlier request answers, that earlier request reports the newer id.
     */
    public static String codeId="";
    public static boolean Verification(){
        return bLoadFinish;
    }

    /**
     * Requires onCreate to have set mTTAdNativePublic. The reset makes Verification return false
     * until this request's video is cached.
     */
    public static void loadJiLiAd(String CodeId) {
        codeId=CodeId;
        mTTad_JiLiAd = null;
        bLoadFinish = false;

        // For a game id "u1" and a code id "c9", this builds "u1|5312995|c9" and sends it as the
        // slot's user id.
        String user = Constants.USER_GAME_ID + "|5312995|" + codeId;
        Constants.GameLog("请求媒体" + " 信息" + user);
        AdSlot adSlotRv = new AdSlot.Builder().setUserID(user).setCodeId(codeId).build();
        mTTAdNativePublic.loadRewardVideoAd(adSlotRv, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Constants.GameLog("Callback --> onError: " + code + ", " + message);
                bLoadFinish = false;
                mTTad_JiLiAd = null;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ", "5312995",codeId ,2));//请求失败
                // Each failure creates its own Timer. The task cancels that Timer after running
                // once, so its thread ends, and loadFailure(3) arrives 3000 ms after the error.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //要执行的任务
                        VideoLoading.loadFailure(3);
                        timer.cancel();
                    }
                }, 3000);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {

                // The ad is stored but not marked ready here; bLoadFinish waits for the cached
                // callback.
                mTTad_JiLiAd = ttRewardVideoAd;

                mTTad_JiLiAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Constants.GameLog("CSJJiliActivtyCallback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // A click on the ad's bar is reported to AppActivity as a download click.
                        AppActivity.setUserClickDownload();
                    }

                    @Override
                    public void onAdClose() {
                        Constants.GameLog("穿山甲关闭视频");
                        // Every close calls playFinish(3), whether or not a reward was verified;
                        // onRewardVerify below only logs.
                        VideoLoading.playFinish(3);
                    }

                    @Override
                    public void onVideoComplete() {
                        Constants.GameLog("CSJJiliActivtyCallback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Constants.GameLog("CSJJiliActivtyCallback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Constants.GameLog("CSJJiliActivty激励视频广告获取激励 --> " + logString);
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Constants.GameLog("CSJJiliActivtyCallback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // Download events are only logged.
                mTTad_JiLiAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog("CSJJiliActivtyonDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog("CSJJiliActivtyonDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog("CSJJiliActivtyonDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Constants.GameLog("CSJJiliActivtyonDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Constants.GameLog("CSJJiliActivtyonInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                    }
                });


            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Constants.GameLog("Callback --> onRewardVideoCached");
                // Readiness is set only once the video is cached, so playJili never shows an ad
                // that has merely loaded.
                bLoadFinish = true;
                mTTad_JiLiAd = ttRewardVideoAd;

                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ", "5312995",codeId ,1));//请求成功
                // VideoloadSuccess(3) runs after the success status is sent, so both reports use
                // the same codeId.
                VideoLoading.VideoloadSuccess(3);
            }
        });
    }

    /**
     * The null guard keeps the first Activity and TTAdNative; later calls with another Activity
     * change nothing.
     */
    public static void onCreate(Activity a) {
        if (mActivity == null){
            mActivity =a;
            mTTAdNativePublic = TTAdManagerHolder.get().createAdNative(mActivity);
        }
    }

    public static void playJili() {
        if (bLoadFinish == true) {
            mTTad_JiLiAd.showRewardVideoAd(mActivity);
            // Adds "CSJ", "5312995" and the current codeId to the existing Current_Video_Key
            // through VideoKeyPingJie, after the show has started.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "CSJ", "5312995",codeId);

            AppActivity.UserWatckClickDown(1);

        }
        // Cleared whether or not an ad was shown, so a second playJili with no new load does
        // nothing.
        bLoadFinish = false;
    }


}
