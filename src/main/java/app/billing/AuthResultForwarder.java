/*
 * Turns a sign-in response into one of two outcomes. A non-empty response.h reports a failure
 * carrying a phone credential through the holder's e callbacks. Otherwise the response's tokens go
 * to the holder's f completer, and the stored callback receives the later completion result and
 * any error string. The holder is cast to gg, so it must be one.
 */
package app.billing;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.gg;
import com.google.android.gms.internal.firebase_auth_api.kh;
import com.google.android.gms.internal.firebase_auth_api.mi;
import com.google.android.gms.internal.firebase_auth_api.s_2;
import com.google.android.gms.internal.firebase_auth_api.sh;
import com.google.android.gms.internal.firebase_auth_api.zg;

import credential.PhoneCredential;

public final class AuthResultForwarder implements sh {
    public final Object authCallback;
    public final Object authHolder;

    /**
     * The holder comes first and the callback second, which is the reverse of the field order.
     */
    public AuthResultForwarder(Object holder, Object callback) {
        this.authCallback = callback;
        this.authHolder = holder;
    }

    @Override
    public final void d(kh result) {
        s_2 response = (s_2) result;
        // Only a non-empty response.h takes the failure path; a null or empty value falls through
        // to the token path.
        if (!TextUtils.isEmpty(response.h)) {
            // Report a failure that carries a phone credential built from the response
            Status status = new Status(17025, null, null, null);
            gg holder = (gg) this.authHolder;
            zg callbacks = holder.e;
            // The credential carries response.i and response.h; the other slots are null, false or
            // true as written.
            PhoneCredential credential = new PhoneCredential(null, null, false, response.i, true, response.h, null);
            // getClass() throws NullPointerException here if the holder has no callbacks, before
            // any remote call.
            callbacks.getClass();
            try {
                callbacks.a.b(status, credential);
                return;
            } catch (RemoteException e) {
                // A RemoteException is logged through callbacks.b and not rethrown, so the method
                // returns normally on both outcomes.
                callbacks.b.b("RemoteException when sending failure result.", e);
                return;
            }
        }
        // The token pairs response.e and response.d, with response.f boxed as a Long and the type
        // fixed to "Bearer".
        final mi tokenResponse = new mi(response.e, response.d, Long.valueOf(response.f), "Bearer");
        gg holder2 = (gg) this.authHolder;
        // Passes "phone" and response.g so the completer can finish sign-in, then reports to the
        // stored callback.
        holder2.f.completeSignIn(tokenResponse, null, "phone", response.g, null, holder2.e, (sh) this.authCallback);
    }

    @Override
    public final void a(String str) {
        ((sh) this.authCallback).a(str);
    }
}
