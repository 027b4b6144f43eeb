/*
 * Turns an error message into a Status with code FAILURE, which is 1, and leaves its other two
 * arguments null.
 */
package errors;

import com.google.android.gms.common.api.Status;

public final class StatusMapper {
    public static final int FAILURE = 1;

    private StatusMapper() {
    }

    /** A failure Status carrying the sign-in service's error message. */
    public static Status toStatus(String message) {
        return new Status(FAILURE, message, null, null);
    }
}
