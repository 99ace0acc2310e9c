// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/** Shows a placeholder ad dialog. */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    /**
     * params is ignored in this stub, while the vivo SDK requests the ad for its position id.
     */
    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        String error = VivoAdManager.getInstance().loadError(activity);
        if (error != null) {
            listener.onAdFailed(new VivoAdError(error));
        } else {
            listener.onAdReady();
        }
    }

    public void showAd() {
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFFE65100);
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(600);
        ad.setOnClickListener(v -> listener.onAdClick());
        new AlertDialog.Builder(activity)
                .setView(ad)
                .setNegativeButton("关闭", (dialog, which) -> listener.onAdClosed())
                .show();
        listener.onAdShow();
    }
}
