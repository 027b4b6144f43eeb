/*
 * Records a ReloadWebView analytics event and loads the sign-in reentry page in the activity's web
 * view, with the activity's query string appended.
 */
package app.callbacks;

import com.iona.mental.health.MainActivity;

public final class ReloadWebViewTask implements Runnable {
	public final void run() {
		activity.analytics.trackEvent("ReloadWebView");
		activity.webView.loadUrl("https://webapp.wellness.example/google_sign_in_reentry"+activity.buildQueryString());
	}
	
	public ReloadWebViewTask(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	public final MainActivity activity;
}
