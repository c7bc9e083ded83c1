// Stand-in for the Pangle ad SDK: a plain replacement that lets the project's code run, not the SDK.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final String userID;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        userID = builder.userID;
    }

    String getCodeId() {
        return codeId;
    }

    String getUserID() {
        return userID;
    }

    public static class Builder {
        private String codeId = "";
        private String userID = "";

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
