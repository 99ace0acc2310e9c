// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/** Shows a placeholder ad over the activity for a few seconds, or until skipped. */
public class VivoSplashAd {
    private static final long DISPLAY_MILLIS = 5000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;
    private View adView;
    private boolean dismissed;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * In this stub loadAd only checks the media id and the network, then builds a local
     * placeholder view and reports onADPresent; the vivo SDK fetches a real ad from its servers.
     */
    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(activity);
        if (error != null) {
            listener.onNoAD(new AdError(error));
            return;
        }
        FrameLayout ad = new FrameLayout(activity);
        ad.setBackgroundColor(0xFF1565C0);
        ad.setOnClickListener(v -> listener.onADClicked());
        TextView text = new TextView(activity);
        text.setText(params.appTitle + "\n" + params.appDesc);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        ad.addView(text, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        Button skip = new Button(activity);
        skip.setText("跳过");
        skip.setOnClickListener(v -> dismiss());
        ad.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(ad, new ViewGroup.LayoutParams(-1, -1));
        adView = ad;
        handler.postDelayed(dismiss, DISPLAY_MILLIS);
        listener.onADPresent();
    }

    private void dismiss() {
        handler.removeCallbacks(dismiss);
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }

    public void close() {
        handler.removeCallbacks(dismiss);
        if (adView != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }
    }
}
