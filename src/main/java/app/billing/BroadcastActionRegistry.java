/*
 * Interface whose field initializers run a one-time registration when the interface is first
 * initialized. DEFAULT_ZERO is always 0 and comes from a method call, so reading it triggers that
 * initialization.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.e4_2;
import com.google.android.gms.internal.play_billing.q_2;

public interface BroadcastActionRegistry {
    int DEFAULT_ZERO = initDefaultZero();

    static int initDefaultZero() {
        return 0;
    }

    // Builds the broadcast action table when the interface is first initialized
    boolean ACTIONS_REGISTERED = registerActions();

    static boolean registerActions() {
        // The count 3 matches the three string-and-constant pairs that alternate in the
        // six-element array.
        q_2.a(3, new Object[]{"com.android.vending.billing.PURCHASES_UPDATED", e4_2.PURCHASES_UPDATED_ACTION, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", e4_2.LOCAL_PURCHASES_UPDATED_ACTION, "com.android.vending.billing.ALTERNATIVE_BILLING", e4_2.ALTERNATIVE_BILLING_ACTION}, null);
        return true;
    }
}
