/*
 * Rebuilds a StringParcel by reading field headers up to the object's end position. It keeps the
 * string under id 1 and skips any other field.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeaderEnd(parcel);
        String textParam = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Only the low 16 bits of a header identify the field. For example, a header of
            // 0x00080001 masks to 1.
            switch (header & 0xffff) {
				default:
					ParcelReader.skipField(parcel, header);
					break;
				case 1:
					textParam = ParcelReader.readString(parcel, header);
					break;
			}
        }
        ParcelReader.checkEnd(parcel, end);
        // If field 1 never appeared, textParam is still null when it reaches the constructor's
        // non-empty check.
        return new StringParcel(textParam);
    }

    @Override
    public final Object[] newArray(final int i) {
        return new StringParcel[i];
    }
}
