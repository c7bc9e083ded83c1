// Stand-in for the Pangle ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    /** The scene in which an ad is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
