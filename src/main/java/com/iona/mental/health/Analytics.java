/*
 * Logs each event name with an "Event : " prefix at info level under this class's name.
 */
package com.iona.mental.health;

import android.util.Log;

/** Tracks the app's events in the log */
public final class Analytics {
	public final void trackEvent(final String event) {
		Log.i(Analytics.class.getName(), "Event : " + event);
	}
}
