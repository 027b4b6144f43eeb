/*
 * Once per activity, records a NoInternet analytics event, opens the connection error screen and
 * finishes the MainActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.iona.mental.health.ConnectionErrorActivity;
import com.iona.mental.health.MainActivity;

public final class NoInternetRedirect implements Runnable {
	public final void run() {
		if (!activity.loadFailed) {
			activity.analytics.trackEvent("NoInternet");
			// Setting the flag first turns later runs into no-ops, so repeated load errors open
			// only one error screen.
			activity.loadFailed = true;
			Log.i(MainActivity.class.getName(), "Going to no internet activity");
			activity.startActivity(new Intent(activity, ConnectionErrorActivity.class));
			activity.finish();
		}
	}

	public NoInternetRedirect(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	public final MainActivity activity;
}
