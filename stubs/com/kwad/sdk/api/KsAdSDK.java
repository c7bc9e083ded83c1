// Stand-in for the Kuaishou ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
