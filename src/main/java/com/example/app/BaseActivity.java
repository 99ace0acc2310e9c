/*
 * Base activity whose onCreate runs the platform's onCreate first and then the subclass's doInit,
 * so each subclass sets up its screen in doInit.
 */
package com.example.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the project's activities: onCreate hands over to doInit.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doInit();
	}

	protected abstract void doInit();
}
