// Stand-in for the billing library's log record message: context plus event or status.
package com.google.android.gms.internal.play_billing;

public final class q4_2 extends Message {
    static final q4_2 D = new q4_2();

    public static y0_2 y() {
        return new y0_2(D);
    }

    public static void v(q4_2 m, j4_2 context) {
        m.f.put("context", context);
    }

    public static void w(q4_2 m, w3_2 event) {
        m.f.put("event", event);
    }

    public static void x(q4_2 m, z3 status) {
        m.f.put("status", status);
    }
}
