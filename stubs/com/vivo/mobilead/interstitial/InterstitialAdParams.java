// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    final String positionId;
    BackUrlInfo backUrlInfo;
    String gameId;

    private InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final InterstitialAdParams params;

        public Builder(String positionId) {
            params = new InterstitialAdParams(positionId);
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
        }

        public void setGameId(String gameId) {
            params.gameId = gameId;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
