// Stand-in for the sign-in library's result status.
package com.google.android.gms.common.api;

public final class Status {
    public final int code;
    public final String message;

    public Status(int code, String message, Object third, Object fourth) {
        this.code = code;
        this.message = message;
    }
}
