// Stand-in for the Pangle ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, String appId) {
        // The app id is ignored here, whereas Pangle's SDK starts under that id.
        adManager = new TTAdManager();
    }

    /** The manager made by init; null before it. */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
