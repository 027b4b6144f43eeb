/*
 * Screen opened after a failed load; it only sets its layout, whose message view the test checks
 * shows the no_internet string.
 */
package com.iona.mental.health;

import android.app.Activity;
import android.os.Bundle;

/** Tells the user that there is no internet connection */
public class ConnectionErrorActivity extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connection_error);
	}
}
