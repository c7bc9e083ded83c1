// Stand-in for the Pangle ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
