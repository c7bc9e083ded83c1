/*
 * Loads and shows a GroMore mediated rewarded video for one shared activity, keeping all state in
 * static fields. onCreate must store the activity before loadJiLiAd builds the ad. The load
 * callback sets loadSuccess and reports success or failure to VideoLoading and AppActivity under
 * provider index 2. playJili shows the ad only when loadSuccess is set and the SDK says the ad is
 * ready, clears the flag, and attaches the shared listener, whose close event calls
 * VideoLoading.playFinish(2). When nothing is ready, or a load fails, loadFailure(2) is called
 * after a 5 second timer.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

import static org.cocos2dx.javascript.AppActivity.UserWatckClickDown;
import static org.cocos2dx.javascript.AppActivity.VideoFailure;
import static org.cocos2dx.javascript.Constants.Current_Video_Key;
import static org.cocos2dx.javascript.Constants.GameLog;
import static org.cocos2dx.javascript.Constants.VideoKeyPingJie;
import static org.cocos2dx.javascript.VideoLoading.setVideoPrice;

public class GroMoreActivty {

    private static final String TAG = "GroMoreActivty :";
    /**
     * Set by onCreate; once it is non-null, later onCreate calls leave it as it is. It is used
     * both to build each GMRewardAd and to show it.
     */
    static  Activity activity ;
    /**
     * Replaced on every loadJiLiAd call; the load callbacks and playJili read this field rather
     * than a captured copy.
     */
    private static GMRewardAd mttRewardAd;
    /**
     * True from a cached load until the next play attempt or a load failure.
     */
    private static boolean loadSuccess = false;
    private static String mPid = "" ;
    private static String codeId = "" ;
    /**
     * Generated per load, embedded in the slot's user ID and passed with the shown price to
     * setVideoPrice, which ties the price report to that load.
     */
    private static String randomString = "" ;

    /**
     * Shared listener, attached in playJili just before showing. Only a click and the close event
     * change game state; the other callbacks only log.
     */
    private static GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map<String, Object> customData = rewardItem.getCustomData();
            if (customData != null) {
                // The value is null when the key is absent, and then the SDK-verified branch below
                // is taken.
                Boolean isServerSideVerify = (Boolean) customData.get("isGroMoreServerSideVerify");
                if (isServerSideVerify != null && isServerSideVerify) {
                    //服务端验证
                    rewardItem.rewardVerify();
                    GameLog(TAG+"onRewardVerify: " + customData.get("transId"));

                } else {
                    //sdk验证
                    String adnName = (String) customData.get("adnName");
                    if (!TextUtils.isEmpty(adnName)) {
                        switch (adnName) {
                            case "gdt": {
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
            }
            GameLog(TAG+"onRewardVerify");

        }

        @Override
        public void onRewardClick() {
            GameLog(TAG+"onRewardClick");
            GameLog(TAG+"激励onRewardClick！");
            // The click is recorded on AppActivity, the same call the Kuaishou listener makes.
            AppActivity.setUserClickDownload() ;
        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onVideoComplete() {
            GameLog(TAG+"onVideoComplete");
            GameLog(TAG+"激励onVideoComplete！");
        }

        @Override
        public void onVideoError() {
            GameLog(TAG+"onVideoError");
            GameLog(TAG+"激励onVideoError！");
        }

        @Override
        public void onRewardedAdShow() {
            GameLog(TAG+"onRewardedAdShow");

        }

        @Override
        public void onRewardedAdShowFail(AdError error) {
            // These defaults keep the log line well formed when the SDK passes no error; only the
            // third-party code and message are reported.
            int errCode = 0;
            String errMsg = "";
            if (error != null) {
                errCode = error.thirdSdkErrorCode;
                errMsg = error.thirdSdkErrorMessage;
            }
            GameLog(TAG+"激励onRewardedAdShowFail！ errCode: " + errCode + ", errMsg: " + errMsg);
            GameLog(TAG+"onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
        }

        @Override
        public void onRewardedAdClosed() {
            GameLog(TAG+"GM关闭视频");
            // Closing is the only event here that ends the play flow; 2 identifies GroMore to
            // VideoLoading, matching the load callbacks.
            VideoLoading.playFinish(2);
        }
    };
    /**
     * Reports whether a cached ad is waiting; it returns false once playJili has consumed the ad.
     */
    public static boolean Verification(){
        return  loadSuccess ;
    }

    /**
     * mPid is logged after it is assigned, so this line prints this load's pid.
     */
    public static void loadJiLiAd(String codeIds , String mPids){

        mPid = mPids ;
        GameLog(TAG + "Gmpid" + mPid);
        codeId = codeIds ;
        // A new ad object is built on every call, so the previous one is dropped; activity must
        // already be set by onCreate.
        mttRewardAd = new GMRewardAd(activity, codeIds);
        randomString = Constants.getRandomString() ;
        // For example, game user 42, code 9001 and random string abc give
        // 42|GROMORE_APP_ID|9001|abc; GROMORE_APP_ID is literal text here.
        String userId =Constants.USER_GAME_ID+"|GROMORE_APP_ID|"+codeId+"|"+ randomString ;

        // The slot starts muted at half volume in portrait, with default GDT and Baidu options
        // from GMAdOptionUtil.
        GMAdSlotRewardVideo rewardVideoModel = new GMAdSlotRewardVideo.Builder()

                .setMuted(true)
                .setVolume(0.5f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(userId)
                .setUseSurfaceView(true)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .build();
        GameLog(TAG + "UserID = " + userId);

        mttRewardAd.loadAd(rewardVideoModel, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoCached() {
                GameLog(TAG+"onRewardVideoCached...."+"缓存成功"+mttRewardAd.isReady());
                // The ready flag is set here, once the material is cached, and not in
                // onRewardVideoAdLoad, which only logs.
                loadSuccess = true ;
                VideoLoading.VideoloadSuccess(2);
                GameLog(TAG +"激励视频素材缓存成功！");
                // Status 1 reports success and 2 reports failure for this pid; ReqCSJADLoadState
                // receives "1" or "0" to match.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM", "GROMORE_APP_ID" ,mPid , 1));
                AppActivity.ReqCSJADLoadState("1");
                GameLog(TAG+"---------->！ GM加载成功"+"mPid"+mPid);

            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                GameLog("GM视频加载失败----11111");
                loadSuccess = false ;

                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("GM", "GROMORE_APP_ID" ,mPid , 2));
                AppActivity.ReqCSJADLoadState("0");
                GameLog("GM视频加载失败----222222");
                // The failure reaches VideoLoading after 5 seconds, on the Timer's background
                // thread; the task cancels its timer after its single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        GameLog("GM视频加载失败----33333");
                        VideoLoading.loadFailure(2);
                        timer.cancel();

                    }
                }, 5000);
            }

            @Override
            public void onRewardVideoAdLoad() {
                // This callback only logs the bidding, best-price and cache-pool details; it
                // changes no state.
                List<GMAdEcpmInfo> cpmInfos = mttRewardAd.getMultiBiddingEcpm();
                if (cpmInfos != null) {
                    for (GMAdEcpmInfo ad : cpmInfos) {
                        GameLog(TAG+"***多阶+client相关信息*** AdNetworkPlatformId" + ad.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ad.getAdNetworkRitId() +
                                "  ReqBiddingType:" + ad.getReqBiddingType() + "  PreEcpm:" + ad.getPreEcpm() + "  LevelTag:" +
                                ad.getLevelTag() + "  ErrorMsg:" + ad.getErrorMsg());
                    }
                }
                GMAdEcpmInfo ad= mttRewardAd.getBestEcpm();
                if(ad != null){
                    GameLog(TAG+"***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + ad.getAdNetworkPlatformId()  + "  AdNetworkRitId:" + ad.getAdNetworkRitId() +
                            "  ReqBiddingType:" + ad.getReqBiddingType() + "  PreEcpm:" + ad.getPreEcpm() + "  LevelTag:" +
                            ad.getLevelTag() + "  ErrorMsg:" + ad.getErrorMsg());
                }
                List<GMAdEcpmInfo> cacheInfos = mttRewardAd.getCacheList();
                if(cacheInfos != null){
                    for (GMAdEcpmInfo cacheInfo : cacheInfos) {
                        GameLog(TAG+"***缓存池的全部信息*** AdNetworkPlatformId" + cacheInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + cacheInfo.getAdNetworkRitId() +
                                "  ReqBiddingType:" + cacheInfo.getReqBiddingType() + "  PreEcpm:" + cacheInfo.getPreEcpm() + "  LevelTag:" +
                                cacheInfo.getLevelTag() + "  ErrorMsg:" + cacheInfo.getErrorMsg());
                    }
                }
                GameLog(TAG+"load RewardVideo ad success !"+mttRewardAd.isReady());
                if (mttRewardAd != null) {

                    GameLog(TAG+"reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());

                }

            }

        }) ;
    }
    public static void onCreate(Activity activitys){
        if(activity == null){
            activity = activitys ;
        }
    }
    public static void playJili(){
        GameLog(TAG+" GM0000000000000000000播放");
        // All three checks must pass: the flag set in onRewardVideoCached, an existing ad object,
        // and the SDK's own isReady.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            // Cleared before showing, so a repeat call falls to the else branch until another load
            // is cached.
            loadSuccess = false ;
            // The listener is set before showRewardAd so that click and close events are caught.
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);


            mttRewardAd.showRewardAd(activity);
            // Appends this provider and codeId to the running Current_Video_Key.
            Current_Video_Key = VideoKeyPingJie(Current_Video_Key,"GM", "GROMORE_APP_ID", codeId);
            UserWatckClickDown(1);
            GMAdEcpmInfo info = mttRewardAd.getShowEcpm();
            // getPreEcpm is parsed as a double. With no show info yet, or a price that is empty or
            // not a number, no price is reported and the ad already shown goes on.
            if (info != null) {
                try {
                    setVideoPrice(Double.parseDouble(info.getPreEcpm()), info.getAdNetworkRitId(), randomString);
                } catch (NullPointerException | NumberFormatException e) {
                    GameLog(TAG + "PreEcpm = " + info.getPreEcpm());
                }
                GameLog("getShowEcpm =  " + mttRewardAd.getShowEcpm()+" randomString = "+ randomString +" info.getAdNetworkRitId()"+info.getAdNetworkRitId());
            }

        } else {
            GameLog(TAG+"loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null && mttRewardAd.isReady())+" mttRewardAd = "+(mttRewardAd != null));
            GameLog("GM视频缓存失效-----重新加载");
            // The flag is cleared, VideoFailure is reported at once, and loadFailure(2) follows 5
            // seconds later, as it does after a failed load.
            loadSuccess = false ;
            VideoFailure();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VideoLoading.loadFailure(2);
                    timer.cancel();

                }
            }, 5000);
        }
    }

}
