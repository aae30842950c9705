package com.vivo.mobilead.video;

/** Stand-in for the vivo ad SDK, not its code (no network): an ad's position id. */
public class VideoAdParams {

    final String positionId;

    private VideoAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {

        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public VideoAdParams build() {
            return new VideoAdParams(positionId);
        }
    }
}
