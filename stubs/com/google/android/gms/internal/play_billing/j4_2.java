// Stand-in for the billing library's log context message.
package com.google.android.gms.internal.play_billing;

public final class j4_2 extends Message {
    static final j4_2 D = new j4_2();

    public static void w(j4_2 m, int code) {
        m.f.put("code", code);
    }

    public i4_2 t(int method) {
        return new i4_2(D);
    }
}
