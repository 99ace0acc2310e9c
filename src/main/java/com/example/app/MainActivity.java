/*
 * Entry activity that sets up analytics and hands itself to the chaping singleton, then offers
 * static methods to request an interstitial ad, open NativeActivity and exit. yinsi, YinSi,
 * quitGame and tuichu all go through the act field stored in onCreate, so they need onCreate to
 * have run first. handler maps message codes to those methods: 0 exits, 1 requests an
 * interstitial, 3 opens NativeActivity and 4 shows the exit dialog; other codes are ignored.
 * Analytics follows onPause and onResume.
 */
package com.example.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import io.dcloud.PandoraEntryActivity;

public class MainActivity extends PandoraEntryActivity {
	private VivoVideoAd mVivoVideoAd;
	private ActivityBridge mActivityBridge;
	boolean isLoad = false;

	boolean isExit = false;
	int num = 0;
	private static PandoraEntryActivity		mactivity				= null;
	private static MainActivity instance; //返回一个自己对象
	public  static final  int AR_CHECK_UPDATE=1;

	public static MainActivity getInstance() {
		if (instance == null) {
			instance = new MainActivity();
		}
		return instance;
	}

	public void initActivity(PandoraEntryActivity act) {
		mactivity = act;
	}

	private static MainActivity act;  //静态的接收自定义的MainActivity


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		act = this; //接收到传过来的MainActivity
		//友盟配置
		UMConfigure.init(this, Constants.youmeng, "vivo", UMConfigure.DEVICE_TYPE_PHONE,null);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
		UMConfigure.setProcessEvent(true);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, //开启硬件加速
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		// Gives the interstitial helper its host activity, which chapingAD passes to the ad, so
		// this must happen before any chaping() call.
		chaping.getInstance().initActivity(this);
	}
	//插屏
	public static void chaping() {
        Log.d("广告", "调用: ");
		// Message 0 on the helper's handler runs chapingAD, which loads the ad and shows it once
		// it is ready.
		chaping.getInstance().handler.sendEmptyMessage(0);  //拿到静态的类发送
	}

	public static  void yinsi() {
		Intent i =  new Intent();
		i.setClass(act, NativeActivity.class);
		act.startActivity(i);
	}

	//隐私协议，可以弹框
	public static void YinSi(){
		Intent i =  new Intent();
		i.setClass(act, NativeActivity.class);//跳转到隐私协议界面
		act.startActivity(i);
	}

	public static void quitGame() {  //退出调取vivo界面
		// Shows the SDK's exit dialog; cancelling does nothing, and confirming finishes this
		// activity and ends the process.
		VivoUnionSDK.exit(act, new VivoExitCallback() {
			@Override
			public void onExitCancel() {
			}

			@Override
			public void onExitConfirm() {
				act.finish();//结束掉app
				// System.exit(0) stops the whole process, not just this activity.
				System.exit(0);
			}
		});
	}

	public static void tuichu() {
		act.finish();//结束掉app
		System.exit(0);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

		if (mActivityBridge != null) {
			mActivityBridge.onPause();
		}
	}

	@Override
	public void onBackPressed() {
		if (mActivityBridge != null) {
			// If the bridge reports that it handled Back, the default behaviour, which would close
			// the activity, is skipped.
			if (mActivityBridge.onBackPressed()) {
				return;
			}
		}

		super.onBackPressed();
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

		if (mActivityBridge != null) {
			mActivityBridge.onResume();
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the exit dialog, and the key is still passed on to the superclass afterwards.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			quitGame();
		}
		return super.onKeyDown(keyCode, event);
	}

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					tuichu();
					break;
				case 1:
					chaping();
					break;
				case 3:
					yinsi();
					break;
				case 4:
					quitGame();
					break;
				default:
			}
		}
	};

}
