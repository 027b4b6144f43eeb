/*
 * Runs on a Timer thread and downloads a shared image through MainActivity.downloadImage, away
 * from the UI thread. Any failure, including an IOException, is caught and logged here, because an
 * exception escaping a TimerTask would end its Timer's thread.
 */
package app.callbacks;

import android.util.Log;

import com.iona.mental.health.MainActivity;

import java.util.TimerTask;

/** Timer task that hands the given image URL to MainActivity.downloadImage */
public final class ImageDownloadTask extends TimerTask {
	public ImageDownloadTask(final MainActivity activity, final String imageUrl) {
		super();
		this.activity = activity;
		this.imageUrl = imageUrl;
	}
	
	public final MainActivity activity;
	public final String imageUrl;
	@Override
	public final void run() {
		try {
			MainActivity.downloadImage(activity, imageUrl);
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(), "Unexpected error : ", e);
		}
	}
}
