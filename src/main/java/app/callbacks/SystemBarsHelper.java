/*
 * Holds one static helper for the status bar appearance.
 */
package app.callbacks;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
	
	/** Switches the status bar to its light appearance */
	public static void setLightStatusBar(final WindowInsetsController win) {
		// Passing the flag as both value and mask sets only the light status bar bit and leaves
		// the other appearance bits unchanged.
		win.setSystemBarsAppearance(
			WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
			WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
		);
	}
}
