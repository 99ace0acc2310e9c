/*
 * Activity that only shows the activity_native layout, the privacy agreement screen.
 */
package com.example.app;

/**
 * 隐私协议界面: shows the privacy agreement.
 */
public class NativeActivity extends BaseActivity {

	@Override
	protected void doInit() {
		setContentView(R.layout.activity_native);
	}
}
