// Stand-in for the billing library's logged billing result message.
package com.google.android.gms.internal.play_billing;

public final class c4_2 extends Message {
    static final c4_2 D = new c4_2();

    public static a4_2 y() {
        return new a4_2(D);
    }

    public static void u(c4_2 m, int code) {
        m.f.put("code", code);
    }

    public static void v(c4_2 m, String message) {
        m.f.put("message", message);
    }

    public static void x(c4_2 m, int extra) {
        m.f.put("extra", extra);
    }
}
