/*
 * Robolectric tests that start MainActivity from the launch intent and drive it as the page would,
 * through the WebView shadow's client, the Android interface and the history. Each test gets a
 * fresh key store provider and FileProvider path cache. tearDown cancels the load timeout so its
 * Timer cannot fire after the test. Background work such as the image download is awaited by
 * polling while idling the main looper, and dialogs are checked and dismissed through
 * ShadowAlertDialog.
 */
package com.iona.mental.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.callbacks.UserIdManager;
import app.callbacks.UsernameCallback;

import com.revenuecat.purchases.Purchases;

import keystore.AndroidKeyStoreProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.Security;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Prefix of every URL the tests expect the web view to load.
	 */
	private static final String SITE = "https://webapp.wellness.example/";

	private App app;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ShadowWebView web;

	@Before
	public void setUp() throws Exception {
		// The device has its key store before the app starts
		Security.addProvider(new AndroidKeyStoreProvider());
		// FileProvider keeps the paths of the first cache dir it saw, and each test has its own
		final Field paths = FileProvider.class.getDeclaredField("sCache");
		// sCache is private, so reflection must open it before the map can be cleared.
		paths.setAccessible(true);
		((Map<?, ?>) paths.get(null)).clear();
		app = (App) RuntimeEnvironment.getApplication();
		start();
	}

	@After
	public void tearDown() {
		// Without this, the 30 s Timer stays scheduled after the test ends.
		activity.timeoutTimer.cancel();
	}

	/** Starts the launcher activity that the manifest names */
	private void start() {
		final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher is not MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup runs create, start and resume, so onCreate has already loaded the first URL.
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
		web = shadowOf(activity.webView);
	}

	private MainActivity page() {
		// The object that page script sees as Android, which is the activity itself.
		return (MainActivity) web.getJavascriptInterface("Android");
	}

	private static void waitFor(final BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s, idling the main looper each time so that
		// runOnUiThread posts run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static void assertDialogThenDismiss(final String message) {
		final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// Clicks Ok and idles the looper so the dismiss runs before the dialog is checked as
		// closed.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void startLoadsTheRedirectWithTheUserAndHidesTheOverlayOnceLoaded() {
		assertSame(activity, app.currentActivity);
		assertEquals(SITE + "app_redirect" + activity.buildQueryString(), web.getLastLoadedUrl());
		assertTrue(activity.buildQueryString().startsWith("?uid="));
		final View overlay = activity.findViewById(R.id.loadingOverlay);
		// Finishing the load by hand cancels the timeout and starts the overlay fade; idling 2 s
		// lets the animation end so the overlay is left invisible.
		web.getWebViewClient().onPageFinished(activity.webView, web.getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, overlay.getVisibility());
	}

	@Test
	public void userHashStaysAcrossStartsAndTheStoredIdIsEncrypted() throws Exception {
		final String first = web.getLastLoadedUrl();
		// Each start creates its own Timer, so the old one is cancelled before restarting.
		activity.timeoutTimer.cancel();
		start();
		// The same stored id gives the same URL on the second start.
		assertEquals(first, web.getLastLoadedUrl());
		final String stored = activity.getPreferences(Context.MODE_PRIVATE).getString("uid", null);
		final String rawId = activity.cipher.decrypt(stored);
		assertNotEquals(rawId, stored);
		// The uid is the URL-encoded SHA-256 hash of a fixed prefix followed by the decrypted raw
		// id.
		assertTrue(first.endsWith(URLEncoder.encode(UserIdManager.hashSha256("UID_HASH_SALT_PLACEHOLDER" + rawId), "UTF-8")));
		// Once the key is lost, a new id is made and stored
		activity.cipher.keyStore.deleteEntry("ionamind");
		activity.timeoutTimer.cancel();
		start();
		assertNotEquals(first, web.getLastLoadedUrl());
		// The new query still carries a non-empty uid.
		assertTrue(activity.buildQueryString().length() > "?uid=".length());
	}

	@Test
	public void backGoesBackUnlessThePreviousPageIsBlocked() {
		web.pushEntryToHistory(SITE + "journal");
		web.pushEntryToHistory(SITE + "mood");
		activity.onBackPressed();
		assertEquals(SITE + "journal", activity.webView.copyBackForwardList().getCurrentItem().getUrl());
		web.pushEntryToHistory(SITE + "signin");
		web.pushEntryToHistory(SITE + "home");
		// Back from home would reach signin, which is blocked, so the page stays on home.
		activity.onBackPressed();
		assertEquals(SITE + "home", activity.webView.copyBackForwardList().getCurrentItem().getUrl());
	}

	@Test
	public void credentialsAreStoredEncryptedAndHandedBackWhenBlank() throws Exception {
		final SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		web.getWebViewClient().onPageFinished(activity.webView, SITE + "signin");
		// onPageFinished evaluates the username script and then the password one, so the last
		// script evaluated is the password one.
		assertEquals("window.__password", web.getLastEvaluatedJavascript());
		final String[][] cases = {
			{"password01", "window.__lastPassword = "},
			{"username01", "window.__lastUsername = "},
		};
		for (final String[] c : cases) {
			// The password case uses the callback the web view last got, while the username case
			// builds a new UsernameCallback.
			final android.webkit.ValueCallback<String> callback = c[0].startsWith("password")
				? web.getLastEvaluatedJavascriptCallback() : new UsernameCallback(activity);
			// The value arrives as evaluateJavascript gives it, JSON quotes included, and is
			// stored encrypted.
			callback.onReceiveValue("\"alice\"");
			final String stored = prefs.getString(c[0], null);
			assertNotEquals("\"alice\"", stored);
			assertEquals("\"alice\"", activity.cipher.decrypt(stored));
			// An unchanged value is not written again (a write would bring back the trailing newline)
			prefs.edit().putString(c[0], stored.trim()).commit();
			callback.onReceiveValue("\"alice\"");
			assertEquals(stored.trim(), prefs.getString(c[0], null));
			// A JSON null result makes the callback put the saved value back into the page's
			// matching window field.
			callback.onReceiveValue("null");
			assertEquals(c[1] + "\"alice\"", web.getLastEvaluatedJavascript());
			// Once the key is lost, a new key is made and the next value is saved under it
			activity.cipher.keyStore.deleteEntry("ionamind");
			// init runs again so that the cipher has a key before the next value arrives.
			activity.cipher.init(prefs);
			callback.onReceiveValue("\"bob\"");
			assertEquals("\"bob\"", activity.cipher.decrypt(prefs.getString(c[0], null)));
		}
		// Each value is encrypted with its own IV
		assertNotEquals(activity.cipher.encrypt("\"alice\""), activity.cipher.encrypt("\"alice\""));
	}

	@Test
	public void shareStartsInstagramWithTheImage() throws Exception {
		final ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.Share");
		// Registers an Instagram activity that accepts ADD_TO_STORY for JPEG images, so the share
		// intent can resolve.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(instagram);
		final IntentFilter filter = new IntentFilter("com.instagram.share.ADD_TO_STORY");
		filter.addDataType("image/jpeg");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(instagram, filter);
		final File image = File.createTempFile("image", ".jpg");
		// Three arbitrary bytes; the test checks only where the copy lands, not its content.
		Files.write(image.toPath(), new byte[] {1, 2, 3});
		page().shareToInstagram(image.toURI().toString());
		// The download runs on a Timer thread, so the test polls until the share activity has
		// started.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		final Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The share URI points at share.jpg in the cache through the app's FileProvider authority.
		assertEquals("content://com.iona.mental.health.fileprovider/cache/share.jpg", share.getData().toString());
		assertEquals("image/jpeg", share.getType());
	}

	@Test
	public void shareWithoutInstagramSaysSo() throws Exception {
		final File image = File.createTempFile("image", ".jpg");
		page().shareToInstagram(image.toURI().toString());
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
		// With no activity to take the share intent, a dialog says so and nothing is started.
		assertDialogThenDismiss("Instagram is not installed on this phone");
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void purchaseNeedsPaymentAndLoadsSuccessWhenBoughtOrOwned() {
		final String success = SITE + "purchasesuccess" + activity.buildQueryString();
		page().purchase(1);
		// Before setPaid(true), the purchase fails and shows the error dialog.
		assertDialogThenDismiss("The purchase could not be completed");
		Purchases.getSharedInstance().setPaid(true);
		page().purchase(2);
		// A paid purchase loads purchasesuccess with the same uid query.
		assertEquals(success, web.getLastLoadedUrl());
		// Loading a blank page first shows that the next success load is a new one.
		activity.webView.loadUrl("about:blank");
		// Already owned: the customer info is fetched, then success
		page().purchase(2);
		assertEquals(success, web.getLastLoadedUrl());
		// Value 0 names no PurchaseType, so it also ends in the error dialog.
		page().purchase(0);
		assertDialogThenDismiss("The purchase could not be completed");
	}

	@Test
	public void loadErrorOpensTheConnectionErrorScreenOnce() {
		final WebView webView = activity.webView;
		web.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE);
		final Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ConnectionErrorActivity.class.getName(), next.getComponent().getClassName());
		// An error starts ConnectionErrorActivity, finishes this activity and logs a NoInternet
		// event.
		assertTrue(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag(Analytics.class.getName()).get(0).msg.contains("NoInternet"));
		web.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", SITE);
		// A second error starts nothing more.
		assertNull(shadowOf(activity).getNextStartedActivity());
		final ConnectionErrorActivity error = Robolectric.buildActivity(ConnectionErrorActivity.class, next).setup().get();
		assertEquals(app.getString(R.string.no_internet), ((TextView) error.findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void signInDeepLinkReloadsTheReentryPage() {
		final Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.iona.mental.health://signin?code=1"));
		// The manifest routes the sign-in deep link to MainActivity.
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		// newIntent calls onNewIntent, which reloads the reentry page with the uid query.
		controller.newIntent(link);
		assertEquals(SITE + "google_sign_in_reentry" + activity.buildQueryString(), web.getLastLoadedUrl());
	}
}
