// Stand-in for the billing library's base of result receiver holders.
package com.google.android.gms.internal.play_billing;

public abstract class c5_2 {
}
