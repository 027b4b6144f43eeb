/*
 * Serves three roles, each chosen by a constructor: a billing log sender with a j4_2 context, a
 * sign-in response handler with a SignInHandler and zg callbacks, and a string splitter built on a
 * w1_2 strategy. delegate and state hold different types in each role. Each method casts them to
 * the types its own constructor stored, so a method only works on an instance built by the
 * matching constructor. The logging methods catch every Throwable and log it instead of
 * propagating.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.di;
import com.google.android.gms.internal.firebase_auth_api.kh;
import com.google.android.gms.internal.firebase_auth_api.mi;
import com.google.android.gms.internal.firebase_auth_api.p3_2;
import com.google.android.gms.internal.firebase_auth_api.sh;
import com.google.android.gms.internal.firebase_auth_api.uf;
import com.google.android.gms.internal.firebase_auth_api.w1_2;
import com.google.android.gms.internal.firebase_auth_api.xf;
import com.google.android.gms.internal.firebase_auth_api.zb;
import com.google.android.gms.internal.firebase_auth_api.zg;
import com.google.android.gms.internal.play_billing.i4_2;
import com.google.android.gms.internal.play_billing.j4_2;
import com.google.android.gms.internal.play_billing.q4_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.w3_2;
import com.google.android.gms.internal.play_billing.y0_2;
import com.google.android.gms.internal.play_billing.z3;

import errors.StatusMapper;
import signin.SignInHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PurchaseEventLogger implements BroadcastActionRegistry, sh {
    /**
     * Holds a BillingLogSender, a SignInHandler or a w1_2, depending on the constructor.
     */
    public final Object delegate;
    /**
     * Holds the log context, the sign-in callbacks or zb.g; logEventWithCode replaces the log
     * context.
     */
    public Object state;

    public PurchaseEventLogger(Context context, j4_2 logContext) {
        this.delegate = new BillingLogSender(context);
        this.state = logContext;
    }

    public PurchaseEventLogger(SignInHandler handler, zg callbacks) {
        this.delegate = handler;
        this.state = callbacks;
    }

    public PurchaseEventLogger(w1_2 strategy) {
        this.delegate = strategy;
        this.state = zb.g;
    }

    /**
     * "[.-]" needs exactly one dot or hyphen, so it cannot match "" and the guard passes; a
     * pattern that matched the empty string would throw IllegalArgumentException.
     */
    public static PurchaseEventLogger create() {
        uf separator = new uf(Pattern.compile("[.-]"));
        Matcher matcher = separator.d.matcher("");
        if (matcher.matches()) {
            throw new IllegalArgumentException(p3_2.b("The pattern may not match the empty string: %s", separator));
        }
        return new PurchaseEventLogger(new com.google.android.gms.internal.firebase_auth_api.h0_2(separator));
    }

    /**
     * A null event, as BillingLogPayloads returns on failure, is dropped silently. Otherwise the
     * current context and the event are wrapped in one q4_2 message and sent.
     */
    public final void logEvent(w3_2 event) {
        if (event == null) {
            return;
        }
        try {
            y0_2 builder = q4_2.y();
            j4_2 logContext = (j4_2) this.state;
            builder.k();
            q4_2.v((q4_2) builder.e, logContext);
            builder.k();
            q4_2.w((q4_2) builder.e, event);
            ((BillingLogSender) this.delegate).send((q4_2) builder.i());
        } catch (Throwable th) {
            v_2.g("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Copies the current context into a builder from t(5), merging it in unless builder.d already
     * equals it. It then sets i and saves the result as the new state.
     */
    public final void logEventWithCode(w3_2 event, int i) {
        try {
            j4_2 logContext = (j4_2) this.state;
            i4_2 builder = (i4_2) logContext.t(5);
            if (!builder.d.equals(logContext)) {
                if (!builder.e.s()) {
                    builder.l();
                }
                y0_2.m(builder.e, logContext);
            }
            builder.k();
            j4_2.w((j4_2) builder.e, i);
            // state is replaced before logEvent, so this event and every later logEvent or
            // logStatus call carry i.
            this.state = (j4_2) builder.i();
            logEvent(event);
        } catch (Throwable th) {
            v_2.g("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public final void a(String str) {
        ((zg) this.state).b(StatusMapper.toStatus(str));
    }

    @Override
    public final void d(kh result) {
        di response = (di) result;
        // A non-empty response.i skips the token exchange and reports an xf built from response.i
        // and response.h.
        if (!TextUtils.isEmpty(response.i)) {
            ((zg) this.state).a(new xf(response.i, response.h, null));
            return;
        }
        // The token pairs response.e and response.d, with response.g boxed as a Long and the type
        // fixed to "Bearer".
        mi tokenResponse = new mi(response.e, response.d, Long.valueOf(response.g), "Bearer");
        SignInHandler handler = (SignInHandler) this.delegate;
        // Passes itself as the callback, so later results come back through d and a on this same
        // instance.
        handler.completeSignIn(tokenResponse, null, null, response.f, null, (zg) this.state, this);
    }

    /**
     * Works like logEvent, but places a status payload in the q4_2 message and drops a null
     * status.
     */
    public final void logStatus(z3 status) {
        if (status == null) {
            return;
        }
        try {
            y0_2 builder = q4_2.y();
            j4_2 logContext = (j4_2) this.state;
            builder.k();
            q4_2.v((q4_2) builder.e, logContext);
            builder.k();
            q4_2.x((q4_2) builder.e, status);
            ((BillingLogSender) this.delegate).send((q4_2) builder.i());
        } catch (Throwable th) {
            v_2.g("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * getClass() throws NullPointerException for null input. The parts come from the w1_2 strategy
     * and are returned as an unmodifiable list.
     */
    public final List splitToList(CharSequence charSequence) {
        charSequence.getClass();
        Iterator parts = ((w1_2) this.delegate).b(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (parts.hasNext()) {
            arrayList.add((String) parts.next());
        }
        return Collections.unmodifiableList(arrayList);
    }
}
