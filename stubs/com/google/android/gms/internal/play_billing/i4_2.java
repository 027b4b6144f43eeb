// Stand-in for a billing library generated message builder.
package com.google.android.gms.internal.play_billing;

public final class i4_2 extends y0_2 {
    i4_2(Message d) {
        super(d);
    }
}
