// Stand-in for the billing library's log payload builder.
package com.google.android.gms.internal.play_billing;

public final class v3_2 extends y0_2 {
    v3_2(Message d) {
        super(d);
    }

    public void n(a4_2 result) {
        k();
        e.f.put("result", result.i());
    }
}
