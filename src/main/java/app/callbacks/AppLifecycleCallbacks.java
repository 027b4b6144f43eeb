/*
 * Keeps the host application's record of the current MainActivity up to date by listening to
 * activity lifecycle events. When an activity starts or resumes, the record is set to it if it is
 * a MainActivity. When an activity is destroyed, the record is cleared only if it still points at
 * that activity. Every other callback does nothing. Every read and write of currentActivity
 * happens while holding the lock on the App object, so code that locks the same App sees a
 * consistent value.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.iona.mental.health.App;
import com.iona.mental.health.MainActivity;

public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	/**
	 * The tracker must be the App instance, because the active callbacks cast it to App.
	 */
	public AppLifecycleCallbacks(final ActivityTracker appParam) {
		super();
		host = appParam;
	}
	
	public final ActivityTracker host;
	
	@Override
	public final void onActivityPreCreated(final Activity activity, final Bundle savedInstanceState) {
	}
	
	@Override
	public final void onActivityPostCreated(final Activity activity, final Bundle savedInstanceState) {
	}
	
	@Override
	public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
	}
	
	@Override
	public final void onActivityPreStarted(final Activity activity) {
	}
	
	@Override
	public final void onActivityPostStarted(final Activity activity) {
	}
	
	@Override
	public final void onActivityStarted(final Activity activity) {
		final App app = ((App) host);
		// Locks on the App itself so this write is ordered with any other code synchronised on the
		// same App.
		synchronized (app) {
			Log.i(App.class.getName(), "App focus detected");
			if (activity instanceof MainActivity) {
				// Save the MainActivity for later use
				app.currentActivity = ((MainActivity) activity);
			}
		}
	}
	
	@Override
	public final void onActivityPreResumed(final Activity activity) {
	}
	
	@Override
	public final void onActivityPostResumed(final Activity activity) {
	}
	
	@Override
	public final void onActivityResumed(final Activity activity) {
		// Repeats the work of onActivityStarted, so the record is restored when a paused
		// MainActivity comes back to the foreground without being restarted.
		final App app = ((App) host);
		synchronized (app) {
			Log.i(App.class.getName(), "App focus detected");
			if (activity instanceof MainActivity) {
				// Save the MainActivity for later use
				app.currentActivity = ((MainActivity) activity);
			}
		}
	}
	
	@Override
	public final void onActivityPrePaused(final Activity activity) {
	}
	
	@Override
	public final void onActivityPostPaused(final Activity activity) {
	}
	
	@Override
	public final void onActivityPaused(final Activity activity) {
	}
	
	@Override
	public final void onActivityPreStopped(final Activity activity) {
	}
	
	@Override
	public final void onActivityPostStopped(final Activity activity) {
	}
	
	@Override
	public final void onActivityStopped(final Activity activity) {
	}
	
	@Override
	public final void onActivityPreSaveInstanceState(final Activity activity, final Bundle outState) {
	}
	
	@Override
	public final void onActivityPostSaveInstanceState(final Activity activity, final Bundle outState) {
	}
	
	@Override
	public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
	}
	
	@Override
	public final void onActivityPreDestroyed(final Activity activity) {
	}
	
	@Override
	public final void onActivityPostDestroyed(final Activity activity) {
	}
	
	@Override
	public final void onActivityDestroyed(final Activity activity) {
		final App app = ((App) host);
		synchronized (app) {
			// The comparison is by identity, so a newer MainActivity stored after this one is left
			// in place. Other activity types never match, because only MainActivity instances are
			// ever stored.
			if (app.currentActivity == activity) {
				// A destroyed MainActivity is no longer kept
				app.currentActivity = null;
			}
		}
	}
}
