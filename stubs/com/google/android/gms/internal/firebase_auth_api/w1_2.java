// Stand-in for the sign-in library's split strategy.
package com.google.android.gms.internal.firebase_auth_api;

import app.billing.PurchaseEventLogger;

import java.util.Iterator;

public interface w1_2 {
    Iterator<String> b(PurchaseEventLogger splitter, CharSequence input);
}
