/*
 * Initializes the game SDK with App_ID and the ad SDK with MediaID once per process, before any
 * activity starts.
 */
package com.example.app;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import io.dcloud.application.DCloudApplication;

public class MyApplication extends DCloudApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        //vivo SDK初始化
        VivoUnionSDK.initSdk(this, Constants.App_ID, false);
        //广告SDK 初始化
        VivoAdManager.getInstance().init(this, Constants.MediaID);
    }

}
