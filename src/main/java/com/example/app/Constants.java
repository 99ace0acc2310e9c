/*
 * Holds IDs read elsewhere: App_ID and MediaID by MyApplication, SPLASH_POSITION_ID by
 * BaseSplashActivity, INTERSTITIAL_POSITION_ID by chaping, and youmeng by MainActivity's analytics
 * setup.
 */
package com.example.app;

/**
 * 示例常量定义
 */

public final class Constants {
    /**
     * 应用 ID
     */
    public static final String App_ID = "YOUR_VIVO_APP_ID";

    /**
     * 开屏广告位 ID
     */
    public static final String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";

    /**
     * 插屏广告 ID
     */
    public static final String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
    
    public static final String youmeng = "YOUR_UMENG_APP_KEY";

    /**
     * 原生广告 ID
     */
    public static  String NATIVE_POSITION_ID= "";

    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";

}
