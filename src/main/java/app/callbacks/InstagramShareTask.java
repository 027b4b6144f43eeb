/*
 * Offers an image file to Instagram's add-to-story intent through a FileProvider content URI, or
 * tells the user the app is missing. The activity's sharePending flag gates the work, and this
 * class never clears it, so only the first run shares.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.iona.mental.health.MainActivity;

import java.io.File;

/** Shares an image file to an Instagram story */
public final class InstagramShareTask implements Runnable {
	public final void run() { 
		try {
			if (!activity.sharePending) {
				activity.sharePending = true;
				Uri contentUri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.iona.mental.health.fileprovider", file);
				Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
				intent.setDataAndType(contentUri, "image/jpeg");
				// Grants the receiving app temporary read access to the content URI, since it
				// cannot open the file path directly.
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// resolveActivity returns null when no installed app handles this action, which is
				// the not-installed case below.
				if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
					activity.startActivityForResult(intent, 0);
					// File can be deleted once shared
					file.deleteOnExit();
				} else {
					// If we can't share don't save the file
					file.delete();
					// Instagram is not installed on this phone
					(new AlertDialog.Builder(activity))
						.setMessage("Instagram is not installed on this phone")
						.setPositiveButton("Ok",  new DismissClickListener()).show();
				}
				
			}
		} catch (Exception e) {
			// Any failure is only logged, including getUriForFile rejecting a file outside the
			// provider's configured paths. sharePending stays true in that case.
			Log.e(MainActivity.class.getName(), "Unexpected error during share : ", e);
		}
    }

	public InstagramShareTask(final MainActivity activity, final File theImage) {
		super();
		this.activity = activity;
		this.file = theImage;
	}
	public final File file;
	public final MainActivity activity;
}
