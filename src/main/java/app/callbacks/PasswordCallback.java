/*
 * Receives the result of a JavaScript evaluation in the web view and keeps an encrypted copy of
 * the password in the activity's private preferences. A usable value is compared with the
 * decrypted saved one and written only when it differs. An empty or placeholder value instead
 * hands the saved password back to the page. All failures are logged and swallowed, so the page
 * never sees an error.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.ValueCallback;

import com.iona.mental.health.MainActivity;

/** Callback for evaluation of javascript containing the password, which is stored encrypted */
public final class PasswordCallback implements ValueCallback {
	@Override
	public final void onReceiveValue(final Object tempValue) {
		// evaluateJavascript reports results as JSON text, which is why the literal words null and
		// undefined are treated below as no value.
		final String password = ((String)tempValue);
		final SharedPreferences sharedPref = activity.getPreferences(Context.MODE_PRIVATE);
		final String saved;
		try {
			// Reading inside its own try means a stored value of another type, which makes
			// getString throw, ends the callback early.
			saved = sharedPref.getString("password01", null);
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(), "Unexpected exception while updating secrets", e);
			return;
		}
		final KeystoreCipher cipher = activity.cipher;
			try {
				// Decrypted saved password
				final String savedPassword;
		        if (saved != null) {
					savedPassword = cipher.decrypt(saved);
		        } else {
					savedPassword = null;
		        }
				// Don't overwrite the password with a blank password
				// this limits it but still allows password swaps
				if (
					(password == null) || 
					(password.length() <= 0) || 
					(password.equals("null")) || 
					(password.equals("undefined"))
				) {
					// Nothing to save; hand the saved value back to the page
					if (savedPassword != null) {
						activity.webView.evaluateJavascript("window.__lastPassword = "+savedPassword, null);
					}
				} else {
					// Don't save if it hasn't changed
					if (savedPassword != null) {
						if (savedPassword.equals(password)) {
							// Don't save, password is the same
							return;
						}
					}
					// Password has changed so write
					final SharedPreferences.Editor editor = sharedPref.edit();
					// A decrypt that returned null counts as no saved value, so a new password
					// replaces an entry that can no longer be read.
					editor.putString("password01", cipher.encrypt(password)).commit();
				}
			} catch (Exception e) {
				Log.e(MainActivity.class.getName(), "Unexpected exception while updating secrets", e);
			}
		}
	
	public PasswordCallback(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	public final MainActivity activity;
}
