// Stand-in for the billing client library's purchase.
package com.android.billingclient.api;

public final class Purchase {
}
