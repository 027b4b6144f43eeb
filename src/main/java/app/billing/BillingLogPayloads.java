/*
 * Builds billing log payloads, one from a BillingResult plus two ints and one from a single int.
 * Both methods return null rather than throw when building fails.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.a4_2;
import com.google.android.gms.internal.play_billing.c4_2;
import com.google.android.gms.internal.play_billing.v3_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.w3_2;
import com.google.android.gms.internal.play_billing.y0_2;
import com.google.android.gms.internal.play_billing.z3;

public final class BillingLogPayloads {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        // Reading the field initializes the interface, which registers the broadcast actions
        int i = BroadcastActionRegistry.DEFAULT_ZERO;
    }

    /**
     * The inner message gets the result's response code, its debug message and i; the outer
     * payload then gets the inner message and i2.
     */
    public static w3_2 buildLogPayload(int i, int i2, com.android.billingclient.api.BillingResult billingResult) {
        try {
            v3_2 payloadBuilder = w3_2.y();
            a4_2 resultBuilder = c4_2.y();
            // k() runs before every setter on the builder's e message, so that pattern is kept for
            // each field.
            resultBuilder.k();
            c4_2.u((c4_2) resultBuilder.e, billingResult.getResponseCode());
            resultBuilder.k();
            c4_2.v((c4_2) resultBuilder.e, billingResult.getDebugMessage());
            resultBuilder.k();
            c4_2.x((c4_2) resultBuilder.e, i);
            payloadBuilder.n(resultBuilder);
            payloadBuilder.k();
            w3_2.x((w3_2) payloadBuilder.e, i2);
            return (w3_2) payloadBuilder.i();
        } catch (Exception e) {
            v_2.g("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Sets one int on a z3 message; a null result is ignored by PurchaseEventLogger.logStatus.
     */
    public static z3 buildStatusPayload(int i) {
        try {
            y0_2 builder = z3.w();
            builder.k();
            z3.v((z3) builder.e, i);
            return (z3) builder.i();
        } catch (Exception e) {
            v_2.g("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
