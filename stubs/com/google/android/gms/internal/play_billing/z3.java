// Stand-in for the billing library's status log message.
package com.google.android.gms.internal.play_billing;

public final class z3 extends Message {
    static final z3 D = new z3();

    public static y0_2 w() {
        return new y0_2(D);
    }

    public static void v(z3 m, int value) {
        m.f.put("value", value);
    }
}
