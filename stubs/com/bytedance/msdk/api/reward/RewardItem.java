// Stand-in for the GroMore mediation SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.msdk.api.reward;

import java.util.HashMap;
import java.util.Map;

/** A reward verified on the client side, by the SDK. */
public class RewardItem {

    public Map<String, Object> getCustomData() {
        Map<String, Object> data = new HashMap<>();
        data.put("isGroMoreServerSideVerify", false);
        return data;
    }

    public boolean rewardVerify() {
        return true;
    }
}
