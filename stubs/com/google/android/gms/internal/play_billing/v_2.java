// Stand-in for the billing library's logger: warnings go to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class v_2 {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void g(String tag, String msg, Throwable th) {
        Log.w(tag, msg, th);
    }
}
