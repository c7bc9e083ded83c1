// Stand-in for the GroMore mediation SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.msdk.api;

public class AdError {
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    public AdError(int thirdSdkErrorCode, String thirdSdkErrorMessage) {
        this.thirdSdkErrorCode = thirdSdkErrorCode;
        this.thirdSdkErrorMessage = thirdSdkErrorMessage;
    }
}
