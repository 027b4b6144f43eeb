/*
 * Receives the result of a JavaScript evaluation in the web view and keeps an encrypted copy of
 * the username in the activity's private preferences. A usable value is written only when it
 * differs from the decrypted saved one. An empty or placeholder value instead hands the saved
 * username back to the page. Every failure is logged and swallowed.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.ValueCallback;

import com.iona.mental.health.MainActivity;

/** Callback for evaluation of javascript containing the username, which is stored encrypted */
public final class UsernameCallback implements ValueCallback {
	@Override
	public final void onReceiveValue(final Object tempValue) {
		// evaluateJavascript reports results as JSON text, so the literal words null and undefined
		// below mean that no value was returned.
		final String username = ((String)tempValue);
		
		final SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
		final String saved;
		try {
			// A stored value of another type makes getString throw, and the callback then stops
			// here.
			saved = sharedPref.getString("username01", null);
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(), "Unexpected exception while updating secrets", e);
			return;
		}
		final KeystoreCipher cipher = activity.cipher;
			try {
				// Decrypted saved username
				final String savedUsername;
		        if (saved != null) {
					savedUsername = cipher.decrypt(saved);
		        } else {
					savedUsername = null;
		        }
				// Don't overwrite the username with a blank one
				if ((username == null) || (username.length() <= 0) || (username.equals("null")) || (username.equals("undefined"))) {
					// Nothing to save; hand the saved value back to the page
					if (savedUsername != null) {
						activity.webView.evaluateJavascript("window.__lastUsername = "+savedUsername, null);
					}
				} else {
					// Don't save if it hasn't changed
					if (savedUsername != null) {
						if (savedUsername.equals(username)) {
							// Don't save, username is the same
							return;
						}
					}
					// Username has changed so write
					final SharedPreferences.Editor editor = sharedPref.edit();
					// A decrypt that returned null counts as no saved value, so an entry that can
					// no longer be read is overwritten.
					editor.putString("username01", cipher.encrypt(username)).commit();
				}
			} catch (Exception e) {
				Log.e(MainActivity.class.getName(), "Unexpected exception while updating secrets", e);
			}
		}
		
	public UsernameCallback(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	public final MainActivity activity;
}
