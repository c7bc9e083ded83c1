// Stand-in for the GroMore mediation SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.msdk.api;

/** What an ad fetched: its code id and its price (ecpm). The stand-in is its only network. */
public class GMAdEcpmInfo {
    private final String adNetworkRitId;
    private final String preEcpm;

    public GMAdEcpmInfo(String adNetworkRitId, String preEcpm) {
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return null;
    }
}
