// Stand-in for the support library's FileProvider, not served here: it gives content Uris for
// files in the app's cache dir.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileProvider {
    private final String authority;

    private FileProvider(final String authority) {
        this.authority = authority;
    }

    public static FileProvider a(final Context context, final String authority) {
        return new FileProvider(authority);
    }

    /** The content Uri of a file in the cache dir */
    public Uri b(final File file) {
        return new Uri.Builder().scheme("content").authority(authority).path("cache/" + file.getName()).build();
    }
}
