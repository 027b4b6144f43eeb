package app.callbacks;

import android.util.Log;

import com.iona.mental.health.MainActivity;

import java.util.TimerTask;

/** Timer task that hands the given text to MainActivity.downloadImage */
public final class MainActivityTimerTask extends TimerTask {
	public MainActivityTimerTask(final MainActivity activity, final String text) {
		super();
		this.activity = activity;
		this.text = text;
	}
	
	public final MainActivity activity;
	public final String text;
	@Override
	public final void run() {
		try {
			MainActivity.downloadImage(activity, text);
		} catch (Exception e) {
			Log.e(MainActivity.class.getName(), "Unexpected error : ", e);
		}
	}
}
