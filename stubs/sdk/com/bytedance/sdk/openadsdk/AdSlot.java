// Stand-in for the ByteDance (Pangle) ad SDK's AdSlot: the request settings for an ad code id,
// which the stand-in's ads do not read.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        /**
         * The built slot keeps none of the settings, which the real builder carries into it.
         */
        public AdSlot build() {
            return new AdSlot();
        }
    }
}
