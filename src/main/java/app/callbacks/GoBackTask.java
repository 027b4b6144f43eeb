/*
 * Steps the MainActivity web view back one history entry, but refuses when that entry's URL
 * contains any of a fixed set of substrings.
 */
package app.callbacks;

import android.util.Log;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import com.iona.mental.health.MainActivity;

/** Goes back a page in the web view unless the previous page should not be revisited */
public final class GoBackTask implements Runnable {
	public final void run() { 
		if (activity.webView.canGoBack()) {
			final WebBackForwardList webBackForwardList = activity.webView.copyBackForwardList();
			// The item one before the current index is the page goBack would reach. canGoBack
			// guarantees that this index is at least zero.
			final WebHistoryItem history = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
			String historyUrl = history.getUrl();
			// Hard coded list of pages that must not be navigated back to
			if (
				(historyUrl.contains("http://192.168.2.206:3000/app_redirect")) ||
				(historyUrl.contains("https://webapp.wellness.example/app_redirect")) ||
				(historyUrl.contains("disconnect")) ||
				(historyUrl.contains("determine_user_type")) ||
				(historyUrl.contains("episodicchat")) ||
				(historyUrl.contains("signin")) ||
				(historyUrl.contains("privacy1")) ||
				(historyUrl.contains("privacy0")) ||
				(historyUrl.contains("score_report")) ||
				(historyUrl.contains("spinner_interim_page"))
			) {
				// Matching is by substring, so a URL containing one of these fragments anywhere,
				// even inside a query parameter, blocks the step. The view then stays on the
				// current page.
				Log.i(MainActivity.class.getName(), "Going back too far");
			} else {
				Log.i(MainActivity.class.getName(), "Going back to : "+historyUrl);
				activity.webView.goBack();
			}
		}
	}
	
	public GoBackTask(final MainActivity activity) {
		super();
		this.activity = activity;
	}
	public final MainActivity activity;
}
