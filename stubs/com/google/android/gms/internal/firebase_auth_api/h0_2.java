// Stand-in for the sign-in library's pattern split strategy.
package com.google.android.gms.internal.firebase_auth_api;

import app.billing.PurchaseEventLogger;

import java.util.Arrays;
import java.util.Iterator;

public final class h0_2 implements w1_2 {
    public final uf separator;

    public h0_2(uf separator) {
        this.separator = separator;
    }

    @Override
    public Iterator<String> b(PurchaseEventLogger splitter, CharSequence input) {
        return Arrays.asList(separator.d.split(input, -1)).iterator();
    }
}
