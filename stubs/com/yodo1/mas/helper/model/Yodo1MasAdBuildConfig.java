/*
 * Stand-in for the Yodo1 MAS ad SDK's build configuration (com.yodo1.mas.helper.model).
 */
package com.yodo1.mas.helper.model;

public class Yodo1MasAdBuildConfig {

    private final boolean userPrivacyDialog;

    private Yodo1MasAdBuildConfig(Builder builder) {
        this.userPrivacyDialog = builder.userPrivacyDialog;
    }

    public static class Builder {
        private boolean userPrivacyDialog;

        public Builder enableUserPrivacyDialog(boolean enable) {
            this.userPrivacyDialog = enable;
            return this;
        }

        public Yodo1MasAdBuildConfig build() {
            return new Yodo1MasAdBuildConfig(this);
        }
    }
}
