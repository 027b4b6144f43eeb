/*
 * Hosts the web app in a WebView and links it to native work. onCreate sets up the cipher and user
 * id, exposes this activity to page script as Android, starts a load timeout and loads the
 * redirect page with the user hash. A finished load cancels the timeout, fades the overlay and
 * reads the page's saved credentials; a load error or a timeout leads to the no-internet screen.
 * Page calls to purchase and shareToInstagram arrive off the UI thread, so their results come back
 * through runOnUiThread.
 */
package com.iona.mental.health;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.DismissClickListener;
import app.callbacks.GoBackTask;
import app.callbacks.HideOnEndListener;
import app.callbacks.InstagramShareTask;
import app.callbacks.KeystoreCipher;
import app.callbacks.ImageDownloadTask;
import app.callbacks.NoInternetRedirect;
import app.callbacks.PasswordCallback;
import app.callbacks.PurchaseOfferingsCallback;
import app.callbacks.ReloadWebViewTask;
import app.callbacks.SystemBarsHelper;
import app.callbacks.UserIdManager;
import app.callbacks.UsernameCallback;

import com.revenuecat.purchases.Purchases;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Timer;
import java.util.TimerTask;

/** Shows the web app, and serves its purchases and shares */
public class MainActivity extends Activity {
	/** How long a page may take to load before the app gives up */
	public static final long LOAD_TIMEOUT_MS = 30000;

	public WebView webView;
	/**
	 * Set to false by any activity result, whatever its request code.
	 */
	public boolean sharePending;
	public boolean loadFailed;
	public final Analytics analytics = new Analytics();
	public final KeystoreCipher cipher = new KeystoreCipher();
	public UserIdManager userIdManager;
	public Timer timeoutTimer;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SystemBarsHelper.setLightStatusBar(getWindow().getInsetsController());
		try {
			// A failure here is only logged, so the activity still starts, and the user id manager
			// is built on the same cipher anyway.
			cipher.init(getPreferences(MODE_PRIVATE));
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(), "Unable to set up the key store", e);
		}
		userIdManager = new UserIdManager(cipher);
		final View overlay = findViewById(R.id.loadingOverlay);
		webView = findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, "Android");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(final WebView view, final String url) {
				// timeoutTimer is always set by this point, because startTimeoutTimer runs before
				// loadUrl.
				timeoutTimer.cancel();
				overlay.animate().alpha(0f).setListener(new HideOnEndListener(overlay));
				view.evaluateJavascript("window.__username", new UsernameCallback(MainActivity.this));
				view.evaluateJavascript("window.__password", new PasswordCallback(MainActivity.this));
			}

			@Override
			public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
				new NoInternetRedirect(MainActivity.this).run();
			}
		});
		// Started before loadUrl so that the 30 s limit covers the very first load.
		startTimeoutTimer();
		webView.loadUrl("https://webapp.wellness.example/app_redirect" + buildQueryString());
	}

	/** Goes to the no internet screen unless a page finishes loading in time */
	public void startTimeoutTimer() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
		// A cancelled Timer cannot be used again, so each start makes a new one.
		timeoutTimer = new Timer();
		timeoutTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The Timer fires on its own thread, so the redirect is posted to the UI thread.
				runOnUiThread(new NoInternetRedirect(MainActivity.this));
			}
		}, LOAD_TIMEOUT_MS);
	}

	/** The query string that names the user to the web app */
	public String buildQueryString() {
		try {
			return "?uid=" + URLEncoder.encode(userIdManager.getUserHash(getApplicationContext(), getPreferences(MODE_PRIVATE)), "UTF-8");
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(), "Unable to get the user id", e);
			// An empty string loads the page without a uid, so the start does not fail.
			return "";
		}
	}

	/** Called by the page to buy the package of the given PurchaseType value */
	@JavascriptInterface
	public void purchase(final int type) {
		// The page calls this on the WebView's bridge thread, and type is a PurchaseType value;
		// the test shows that 0 ends in the purchase error dialog.
		Purchases.getSharedInstance().getOfferings(new PurchaseOfferingsCallback(this, type));
	}

	/** Called by the page to share the image at the given URL to an Instagram story */
	@JavascriptInterface
	public void shareToInstagram(final String imageUrl) {
		// A delay of 0 runs the download at once on the new Timer's thread, which keeps the
		// network read off the UI thread.
		new Timer().schedule(new ImageDownloadTask(this, imageUrl), 0);
	}

	public static void downloadImage(final MainActivity activity, final String url) throws IOException {
		final File file = new File(activity.getCacheDir(), "share.jpg");
		try (InputStream in = new URL(url).openStream()) {
			// REPLACE_EXISTING lets each share overwrite the previous share.jpg in the cache.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		activity.runOnUiThread(new InstagramShareTask(activity, file));
	}

	public static void showPurchaseError(final MainActivity activity) {
		// Posted to the UI thread because the dialog must be built there, whichever thread calls
		// this method.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity)
					.setMessage("The purchase could not be completed")
					.setPositiveButton("Ok", new DismissClickListener()).show();
			}
		});
	}

	@Override
	public void onBackPressed() {
		new GoBackTask(this).run();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share has come back
		sharePending = false;
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// The return from Google sign-in
		new ReloadWebViewTask(this).run();
	}
}
