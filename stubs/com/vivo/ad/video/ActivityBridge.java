// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.ad.video;

/** Handed in by the video ad; the project only forwards its activity's lifecycle to it. */
public interface ActivityBridge {
    void onPause();

    void onResume();

    boolean onBackPressed();
}
