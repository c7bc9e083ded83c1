package org.cocos2dx.javascript.SDKInit;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle SDK once for the app and hands out its TTAdManager.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "5312995";

    public static void init(Context context) {
        // AppActivity runs this ahead of every network's start.
        TTAdSdk.init(context, APP_ID);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
