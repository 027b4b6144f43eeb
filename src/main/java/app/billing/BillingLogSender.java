/*
 * Accepts billing log payloads and writes each one's String.valueOf form, or "null" for a null
 * payload, to the info log under the BillingLogger tag.
 */
package app.billing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.q4_2;

public final class BillingLogSender {
    public BillingLogSender(Context context) {
    }

    // No log server here: each payload goes to the Android log.
    public void send(q4_2 payload) {
        Log.i("BillingLogger", String.valueOf(payload));
    }
}
