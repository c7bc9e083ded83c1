// Stand-in for the GroMore mediation SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardVerify(RewardItem rewardItem);

    void onRewardClick();

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError();

    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError error);

    void onRewardedAdClosed();
}
