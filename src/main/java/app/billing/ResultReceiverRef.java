/*
 * Holds a weakly referenced callback next to a ResultReceiver. The callback can be
 * garbage-collected while this object lives, so get() may return null.
 */
package app.billing;

import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.c5_2;

import java.lang.ref.WeakReference;

public final class ResultReceiverRef extends c5_2 {
    public final WeakReference callbackRef;
    public final ResultReceiver resultReceiver;

    public ResultReceiverRef(WeakReference weakReference, ResultReceiver resultReceiver) {
        this.callbackRef = weakReference;
        this.resultReceiver = resultReceiver;
    }
}
