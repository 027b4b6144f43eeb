/*
 * Keeps two objects and returns them through i7, each cast to bf: a() gives first and b() gives
 * second.
 */
package app.billing;

import com.google.android.gms.internal.firebase_auth_api.bf;
import com.google.android.gms.internal.firebase_auth_api.i7;

import java.util.ArrayList;

public final class ByteStringPair implements i7 {
    public final Object second;
    public final Object first;

    /**
     * bArr goes to second and bArr2 goes to first, each converted by bf.a.
     */
    public ByteStringPair(byte[] bArr, byte[] bArr2) {
        this.second = bf.a(bArr);
        this.first = bf.a(bArr2);
    }

    /**
     * Here first holds the BillingResult and second holds the list, stored as given.
     */
    public ByteStringPair(com.android.billingclient.api.BillingResult billingResult, ArrayList arrayList) {
        this.second = arrayList;
        this.first = billingResult;
    }

    @Override
    public final bf a() {
        return (bf) this.first;
    }

    @Override
    public final bf b() {
        return (bf) this.second;
    }
}
