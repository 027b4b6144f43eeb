// Stand-in for the billing library's generated message builder base.
package com.google.android.gms.internal.play_billing;

public class y0_2 {
    public final Message d;
    public Message e;

    public y0_2(Message d) {
        this.d = d;
        this.e = d;
    }

    public final void k() {
        if (!e.s()) {
            l();
        }
    }

    public final void l() {
        e = e.copy();
    }

    public final Message i() {
        e.mutable = false;
        return e;
    }

    public static void m(Message to, Message from) {
        to.f.putAll(from.f);
    }
}
