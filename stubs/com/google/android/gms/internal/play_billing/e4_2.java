// Stand-in for the billing library's broadcast action kinds.
package com.google.android.gms.internal.play_billing;

public enum e4_2 {
    PURCHASES_UPDATED_ACTION, LOCAL_PURCHASES_UPDATED_ACTION, ALTERNATIVE_BILLING_ACTION
}
