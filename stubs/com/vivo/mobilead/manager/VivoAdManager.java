// Stand-in for the vivo ad SDK (no registry serves it): only what this project calls.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VivoAdManager {
    private static VivoAdManager instance;
    private String mediaId;

    public static VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    /**
     * Keeps only the media id; the application is unused here, though the vivo SDK initialises
     * with it.
     */
    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    /** Why an ad can't load now, or null when it can. */
    public String loadError(Context context) {
        if (mediaId == null || mediaId.isEmpty()) {
            return "VivoAdManager.init has not run with a media id";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return "no active network";
        }
        return null;
    }
}
