// Stand-in for the billing library's log payload message.
package com.google.android.gms.internal.play_billing;

public final class w3_2 extends Message {
    static final w3_2 D = new w3_2();

    public static v3_2 y() {
        return new v3_2(D);
    }

    public static void x(w3_2 m, int value) {
        m.f.put("value", value);
    }
}
