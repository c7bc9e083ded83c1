// Stand-in for the GroMore mediation SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.msdk.api.v2.slot;

/** Options for the networks under GroMore; the stand-in has none and uses none. */
public class GMAdOptionUtil {

    public static Builder getGMAdSlotGDTOption() {
        return new Builder();
    }

    public static Builder getGMAdSlotBaiduOption() {
        return new Builder();
    }

    public static class Builder {
        public Option build() {
            return new Option();
        }
    }

    public static class Option {
    }
}
