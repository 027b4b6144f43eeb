/*
 * Reads headed objects. readHeaderEnd checks the object header and returns where the object ends.
 * The caller then reads each field header int and passes it to readString or skipField. Finally,
 * checkEnd confirms that the reads stopped exactly at that end.
 */
package reader;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Reads what app.callbacks.ParcelWriter writes */
public final class ParcelReader {
    /** Reads the object header and returns the position where the object ends */
    public static int readHeaderEnd(final Parcel parcel) {
        final int header = parcel.readInt();
        // Only the object id 20293, which ParcelTest writes with beginHeader, is accepted.
        if ((header & 0xffff) != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        final int size = readSize(parcel, header);
        final int end = parcel.dataPosition() + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid: " + size);
        }
        return end;
    }

    private static int readSize(final Parcel parcel, final int header) {
        // For example, header 0x000C0001 gives size 12 with no extra read, while 0xFFFF0001 takes
        // the size from the next int.
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }

    public static String readString(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        final String value = parcel.readString();
        // Jumping to start plus size skips any padding or extra bytes that follow the string.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipField(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Refuses a parcel whose read ran past the object's end */
    public static void checkEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
