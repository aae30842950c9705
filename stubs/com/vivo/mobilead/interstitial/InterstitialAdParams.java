package com.vivo.mobilead.interstitial;

/** Stand-in for the vivo ad SDK, not its code (no network): an ad's position id. */
public class InterstitialAdParams {

    final String positionId;

    private InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(positionId);
        }
    }
}
