// Stand-in for the sign-in library's sign-in callbacks.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import credential.PhoneCredential;

public class zg {
    public interface Remote {
        void b(Status status, PhoneCredential credential) throws RemoteException;
    }

    public interface Log {
        void b(String message, Throwable error, Object... args);
    }

    public final Remote a;
    public final Log b;

    public zg(Remote a, Log b) {
        this.a = a;
        this.b = b;
    }

    public void a(xf failure) {
        b(new Status(1, failure.a, null, null));
    }

    public void b(Status status) {
        try {
            a.b(status, null);
        } catch (RemoteException e) {
            b.b("RemoteException when sending failure result.", e);
        }
    }
}
