/*
 * Loads and shows an interstitial ad on request. One shared instance comes from getInstance, and
 * MainActivity gives it the host activity through initActivity. Posting message 0 to handler runs
 * chapingAD, which builds the request and starts loading. Loading is asynchronous: the ad is shown
 * only from the onAdReady callback, and a failed load is only logged.
 */
package com.example.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

public class chaping extends BaseActivity implements IAdListener, View.OnClickListener {

	private Activity activity;

	/**
	 * Created on the first getInstance call and kept for the life of the process, so the activity
	 * set by initActivity stays in place between requests.
	 */
	private static chaping cp; //定义自己类的实例对象
	//插屏vivo
	private VivoInterstitialAd mVivoInterstialAd;
	private VivoVideoAd mVivoVideoAd;
	private ActivityBridge mActivityBridge;


	public static chaping getInstance() {
		if (cp == null) {
			cp = new chaping();
		}
		return cp;
	}
	Handler handler = new Handler()
	{
		//重写handleMessage方法
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 0 starts a load.
			if (msg.what == 0) {
				chapingAD();
			}
		}
	};

	public void chapingAD() {
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constants.INTERSTITIAL_POSITION_ID);
		//1. 设置背景链接信息
		BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
		builder.setBackUrlInfo(info);
		//2. 设置自己的区服编号
		builder.setGameId("123456896");
		//3. 生成InterstialAdParams对象构造插屏广告
		InterstitialAdParams interstitialAdParams = builder.build();
		// activity must already be set through initActivity. Each call replaces the previous ad
		// object, and this instance receives its callbacks.
		mVivoInterstialAd = new VivoInterstitialAd(activity, interstitialAdParams, this);
		//4. 加载广告
		mVivoInterstialAd.load();

	}

	public void initActivity(Activity activity){
		this.activity=activity;
	}


	@Override
	protected void doInit() {
	}

	@Override
	public void onClick(View v) {

	}

	@Override  //成功调用
	public void onAdReady() {
		// Shows the ad object made by the most recent chapingAD call, once the SDK reports it
		// loaded.
		if (mVivoInterstialAd != null) {
			mVivoInterstialAd.showAd();  //进行广告展示
		}
	}

	@Override  //加载失败
	public void onAdFailed(VivoAdError adError) {
		Log.e("interstial", "onAdFailed" + adError);
	}

	@Override  //通知开发者广告已经关闭，允许进行相关操作。
	public void onAdClosed() {

	}

	@Override  //出现
	public void onAdShow() {

	}

	@Override  //点击
	public void onAdClick() {
	}
}
