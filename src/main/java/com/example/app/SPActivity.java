/*
 * Pass-through activity: on creation it starts MainActivity and finishes itself, so pressing back
 * from the game does not return here.
 */
package com.example.app;

import android.content.Intent;

/**
 * Opened after the splash ad: hands over to the game's entry, MainActivity.
 */
public class SPActivity extends BaseActivity {

	@Override
	protected void doInit() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
