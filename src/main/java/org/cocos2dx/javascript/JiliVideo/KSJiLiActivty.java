/*
 * Loads and shows a Kuaishou rewarded video through KsAdSDK, with all state held in static fields.
 * onCreate stores the activity. loadJiLiAd drops the previous ad and requests a new one for
 * codeId; on success it keeps the first ad, sets bLoadFinish and reports provider index 0 to
 * VideoLoading. playJili shows the ad only when bLoadFinish is set, attaching the interaction
 * listener first, and clears the flag on every call. Closing the ad calls playFinish(0), while a
 * failed or empty load calls loadFailure(0) after 3 seconds.
 */
package org.cocos2dx.javascript.JiliVideo;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.VideoLoading;

import static org.cocos2dx.javascript.AppActivity.UserWatckClickDown;
import static org.cocos2dx.javascript.Constants.Current_Video_Key;
import static org.cocos2dx.javascript.Constants.GameLog;
import static org.cocos2dx.javascript.Constants.VideoKeyPingJie;
import static org.cocos2dx.javascript.Constants.VideoKeyPingJieNew;

public class KSJiLiActivty {
    private static final String TAG = "KSRewardVideo";

    private boolean mIsShowPortrait = true;
    public static Activity mActivity ;
    static String codeId = "";
    private static KsRewardVideoAd mRewardVideoAd;
    private static int  screenOrientation;
    public static  boolean bLoadFinish = false ;
    public static KsNativeAd ad;
    /**
     * True from a successful load until the next playJili call or the next load request.
     */
    public static boolean Verification(){
        return bLoadFinish ;
    }
    public static void loadJiLiAd(String cId){
        codeId = cId ;

        // The previous ad is dropped before the request is sent, with its loaded state, so
        // playJili shows nothing until the new list arrives.
        mRewardVideoAd = null;
        bLoadFinish = false ;
        // Long.valueOf throws NumberFormatException when codeId is not a decimal number, before
        // any request is sent.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(codeId))
                .screenOrientation(screenOrientation);
        Map<String, String> hashMap = new HashMap<>();
        // Sent as thirdUserId in the reward callback extra data, for example 42|KS_APP_ID|9001 for
        // game user 42 and code 9001; unlike the GroMore ID, it has no random suffix.
        String  userId = Constants.USER_GAME_ID+"|KS_APP_ID|"+codeId;

        hashMap.put("thirdUserId",userId);
        builder.rewardCallbackExtraData(hashMap);

        KsAdSDK.getLoadManager().loadRewardVideoAd(builder.build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Status 2 marks the failed load; VideoLoading learns of it only after a 3 second
                // Timer delay.
                bLoadFinish = false ;
                AppActivity.ReqGangGaoStatus(VideoKeyPingJieNew("KS","KS_APP_ID",codeId,2));
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        VideoLoading.loadFailure(0);
                        timer.cancel();
                    }
                }, 3000);
            }


            @Override
            public void onRequestResult(int adNumber){
                GameLog("激励视频广告请求结果返回" + adNumber);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // An empty result is reported as a load error.
                if (list == null || list.size() == 0) {
                    onError(0, "no ad");
                    return;
                }
                // Only the first ad in the list is kept.
                mRewardVideoAd = list.get(0);
                bLoadFinish = true ;
                VideoLoading.VideoloadSuccess(0);
                GameLog("---------->！ KS加载成功"+"codeId"+codeId);

                AppActivity.ReqGangGaoStatus(VideoKeyPingJieNew("KS","KS_APP_ID",codeId,1));
            }
        });
    }
    /**
     * Unlike the GroMore class, each call replaces the stored activity.
     */
    public static void onCreate(Activity activity){
        mActivity = activity ;
         GameLog(TAG+ "mRewardVideoAd 初始化");
    }
    public static void playJili(){
        if(bLoadFinish){
            // Playback is configured for portrait, with showLandscape set to false.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // showRewardVideoAd attaches the listener only when the ad reports isAdEnable; the
            // show call on the next line is made either way.
            showRewardVideoAd();
            mRewardVideoAd.showRewardVideoAd(mActivity, videoPlayConfig);
            Current_Video_Key = VideoKeyPingJie(Current_Video_Key,"KS", "KS_APP_ID", codeId);
            UserWatckClickDown(1);
        }
           // Cleared on every call, shown or not, so each loaded ad gets a single play attempt and
           // a new load is needed after it.
           bLoadFinish =false ;
    }
    private static void showRewardVideoAd() {
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            return;
        }

        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                GameLog("快手激励视频广告点击");
                // Records the click on AppActivity.
                AppActivity.setUserClickDownload() ;
            }

            @Override
            public void onPageDismiss() {
                GameLog("快手视频广告关闭");
                // Dismissing the page is the only event that ends the play flow; 0 identifies
                // Kuaishou to VideoLoading.
                VideoLoading.playFinish(0);
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                GameLog("激励视频广告播放出错");

            }

            @Override
            public void onVideoPlayEnd() {
                GameLog("激励视频广告播放完成");

            }

            @Override
            public void onVideoPlayStart() {
                GameLog("激励视频广告播放开始");

            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                GameLog("激励视频广告跳过播放完成");
            }

            @Override
            public void onRewardVerify() {
                // Reward verification only logs; the play result is reported when the page is
                // dismissed.
                GameLog("激励视频广告获取激励");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
            }
        });

    }
}
