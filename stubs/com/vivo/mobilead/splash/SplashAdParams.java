package com.vivo.mobilead.splash;

/** Stand-in for the vivo ad SDK, not its code (no network): an ad's position id. */
public class SplashAdParams {

    final String positionId;

    private SplashAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /**
         * This stub ignores the timeout, unlike the vivo SDK, which uses it to limit the splash
         * fetch.
         */
        public Builder setFetchTimeout(int timeoutMs) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(positionId);
        }
    }
}
