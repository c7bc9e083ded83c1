/*
 * Loads and plays rewarded video ads through the SDK's RewardVideoAD and reports each load result
 * to AppActivity.ReqGangGaoStatus and to VideoLoading under provider number 1. onCreate stores the
 * Activity. loadJiLiAd builds a new RewardVideoAD with a server-side verification user id and
 * starts loading, and onADLoad marks it ready. playJili shows the ad only when Verification
 * passes. Otherwise it reports AppActivity.VideoFailure, followed by a delayed loadFailure(1).
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

public class GDTJiLiActivty {

    private static boolean bLoadFinish = false;
    public static RewardVideoAD mRewardVideoAD;
    private static final String TAG = "GDTJiLiActivty";
    static Activity mActivity = null;
    public static String codeId = "";
    private static String mPosId = "";
    private static String packName = "";
    public static int PosIdCount;


    /**
     * Requires both the load flag and the SDK's own isValid check, so an ad that loaded but is no
     * longer valid is refused.
     */
    public static boolean Verification() {
        return bLoadFinish && mRewardVideoAD.isValid();
    }

    //加载广点通激励视频
    public static void loadJiLiAd(String CodeID) {
        codeId = CodeID;
        // Every call replaces mRewardVideoAD with a new instance, and the listener below belongs
        // to that instance.
        mRewardVideoAD = new RewardVideoAD(mActivity, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Constants.GameLog("---------->！ GDT加载成功" + " codeId" + codeId);
                bLoadFinish = true;

                // The status goes to AppActivity before VideoLoading learns of the success.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH", "1200641495", codeId, 1));//请求成功

                VideoLoading.VideoloadSuccess(1);

            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }


            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Constants.GameLog("onReward " + map.get("transId"));
            }

            @Override
            public void onADClick() {
                Constants.GameLog("广点通 onADClick");
                AppActivity.setUserClickDownload();
            }

            @Override
            public void onVideoComplete() {
                Constants.GameLog("广点通视频播放完毕");
            }

            @Override
            public void onADClose() {
                Constants.GameLog("广点通关闭视频");
                // Every close calls playFinish(1); onReward only logs the transId entry of the
                // map.
                VideoLoading.playFinish(1);
            }

            @Override
            public void onError(AdError adError) {
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH", "1200641495", codeId, 2));//请求失败
                // One Timer per failure; it cancels itself after delivering loadFailure(1) 3000 ms
                // later.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(1);
                        timer.cancel();
                    }
                }, 3000);
                bLoadFinish = false;
            }
        }, true);

        // For a game id "u1" and a code id "c9", this builds "u1|1200641495|c9".
        String user = Constants.USER_GAME_ID + "|1200641495|" + codeId;

        ServerSideVerificationOptions ver = new ServerSideVerificationOptions.Builder().setUserId(user).build();
        mRewardVideoAD.setServerSideVerificationOptions(ver);
        // Loading starts only after the verification options are set, so the request carries that
        // user id.
        mRewardVideoAD.loadAD();

    }

    /**
     * Only the first Activity is kept; later calls are ignored.
     */
    public static void onCreate(Activity a) {
        if (mActivity == null) {
            mActivity = a;
        }
    }

    public static void playJili() {
        if (Verification()) {
            mRewardVideoAD.showAD(mActivity);
            Constants.GameLog(TAG + "激励视频ApkInfoUrl" + mRewardVideoAD.getApkInfoUrl());
            if (mRewardVideoAD.getApkInfoUrl() != null && !mRewardVideoAD.getApkInfoUrl().isEmpty()) {
                // Takes the third "&"-separated field and drops its first 8 characters, so
                // "x&y&12345678abc" yields "abc".
                packName = mRewardVideoAD.getApkInfoUrl().split("&")[2].substring(8);
            }
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key, "YLH", "1200641495", codeId);
            AppActivity.UserWatckClickDown(1);
        } else {
            // When no valid ad is ready, the failure is reported at once, and VideoLoading hears
            // of it after 3000 ms.
            AppActivity.VideoFailure();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //要执行的任务
                    VideoLoading.loadFailure(1);
                    timer.cancel();
                }
            }, 3000);
        }
        // Cleared in both branches, so each loaded ad can be shown once.
        bLoadFinish = false;
    }
}
