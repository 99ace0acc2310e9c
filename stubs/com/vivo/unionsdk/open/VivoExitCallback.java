// Stand-in for the vivo union (game centre) SDK (no registry serves it): only what this project calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
