/*
 * Application that registers AppLifecycleCallbacks with itself at creation; MainActivityTest shows
 * this leaves currentActivity set to the started MainActivity.
 */
package com.iona.mental.health;

import android.app.Application;

import app.callbacks.ActivityTracker;
import app.callbacks.AppLifecycleCallbacks;

public class App extends Application implements ActivityTracker {
	/** The MainActivity last started or resumed, until it is destroyed */
	public MainActivity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
	}
}
