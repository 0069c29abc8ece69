// Stand-in for the ByteDance (Pangle) ad SDK's TTAdConfig: the app id and name given at init,
// which the stand-in does not read.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        /**
         * Keeps neither the app id nor the name, unlike the real config.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
