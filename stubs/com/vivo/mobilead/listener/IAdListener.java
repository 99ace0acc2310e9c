// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError adError);

    void onAdClosed();

    void onAdShow();

    void onAdClick();
}
