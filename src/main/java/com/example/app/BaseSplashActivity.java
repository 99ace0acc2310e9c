/*
 * Shows a splash ad at launch and then moves on to SPActivity. doInit starts the flow. On Android
 * 6.0 and later it first checks two runtime permissions, and only when both are held does it fill
 * the request parameters in fetchSplashAd and start loading in loadAd. If either is missing it
 * asks for it, and opens the app's settings page when any is refused. The ad callbacks and
 * onPause/onResume share the canJump flag, so the jump to the next screen waits until this
 * activity is in the foreground.
 */
package com.example.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

public class BaseSplashActivity extends BaseActivity {
	private static final String TAG = "SplashActivity";

	protected SplashAdParams.Builder builder;
	/**
	 * Set in onResume, or by next when the ad is dismissed while the activity is paused, and
	 * cleared in onPause; a call to next while it is already set performs the jump.
	 */
	public boolean canJump = false;
	protected VivoSplashAd vivoSplashAd;
	
	@Override
	protected void doInit() {
		// Runtime permission requests exist only from API 23; below that the ad is requested
		// straight away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			fetchSplashAd(this);
			// fetchSplashAd must run first, because loadAd builds its parameters from the builder
			// field that fetchSplashAd creates.
			loadAd(this, mSplashAdListener);
		}
	}
	/**
	 * android 6.0以上需要动态申请权限
	 */
	private void checkAndRequestPermission() {
		// Collects only the permissions not yet granted, so an empty list means nothing needs
		// asking.
		List<String> lackedPermission = new ArrayList<String>();
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		// 权限都已经有了，那么直接调用SDK
		if (lackedPermission.size() == 0) {
		    fetchSplashAd(this);
		    loadAd(this, mSplashAdListener);
		}else{
		    // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
		    String[] requestPermissions = new String[lackedPermission.size()];
		    lackedPermission.toArray(requestPermissions);
		    // The same code 1024 is checked in onRequestPermissionsResult, and the ad loads from
		    // there once the user answers.
		    requestPermissions(requestPermissions, 1024);
		}
	}

	/**
	 * Returns true only if no entry is PERMISSION_DENIED, so an empty array also counts as
	 * granted.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A different request code, or any single refusal, takes the else branch: the user is sent
		// to this app's settings page and the splash closes without an ad.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
		    fetchSplashAd(this);
		    loadAd(this, mSplashAdListener);
		} else {
		    // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
		    Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
		    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		    // The package: URI selects this app's own details page in system settings.
		    intent.setData(Uri.parse("package:" + getPackageName()));
		    startActivity(intent);
		    finish();
		}
	}

	/**
	 * builder must already be filled by fetchSplashAd, or builder.build() fails on null; each call
	 * replaces vivoSplashAd with a new ad object.
	 */
	protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
		vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
		vivoSplashAd.loadAd();
	}

	/**
	 * Only fills the shared builder field; nothing is requested until loadAd runs.
	 */
	protected void fetchSplashAd(Activity activity) {
		//1. 构造开屏广告请求的参数类
		builder = new SplashAdParams.Builder(Constants.SPLASH_POSITION_ID);

		//2. 设置拉取广告超时时间
		builder.setFetchTimeout(3000);

		//3. 设置底部文案标题
		builder.setAppTitle("越野摩托车竞赛");

		//4. 设置底部文案
		builder.setAppDesc("娱乐休闲首选游戏");

		//5. 配置背景链接信息
		BackUrlInfo info = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test");
		builder.setBackUrlInfo(info);
		
		//6. 开屏广告方向
		builder.setSplashOrientation(2);
	}


	// 处理应用广告的回调
	private SplashAdListener mSplashAdListener = new SplashAdListener() {

		// Trace: if the ad is dismissed while this activity is in front, canJump is true from
		// onResume, so next jumps at once. If the user left through the ad, onPause cleared the
		// flag, so next only sets it and the jump happens in onResume.
		@Override
		public void onADDismissed() {
			VADLog.d(TAG, "onADDismissed");
			next();
		}

		@Override
		public void onNoAD(AdError adError) {
			VADLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
			// Closes the ad object if one was created; unlike dismissal, a failed load jumps at
			// once without checking canJump.
			if(vivoSplashAd != null){
				vivoSplashAd.close();
			}
			toNextActivity();
		}

		@Override
		public void onADPresent() {
			VADLog.d(TAG, "onADPresent");
		}

		@Override
		public void onADClicked() {
			VADLog.d(TAG, "onADClicked");
		}

	};

	//下面的next方法和toNextActivity 均表示跳过广告 进入下个activity
	private void next() {
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity() {
		Intent intent = new Intent(this,SPActivity.class);
		startActivity(intent);
		// finish takes the splash off the back stack, so Back from SPActivity does not return
		// here.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared so that a dismissal arriving while in the background only arms the flag instead
		// of starting an activity.
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A true flag here means the ad was dismissed while paused, so the deferred jump is made
		// now.
		if (canJump) {
			next();
		}
		canJump = true;
	}

	// 监听到按下返回键或者home键的时候 必须消耗掉 防止用户在广告拉起之后退回到应用的情况
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the key as handled, so Back does not close the activity while the
		// ad is up.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
