/*
 * Writes length-prefixed fields into a Parcel. beginHeader reserves a size slot, the content
 * follows, and endHeader patches the real size into that slot. Calls must pair up, with inner
 * fields closed before the object that holds them, and writeString wraps one string field this
 * way.
 */
package app.callbacks;

import android.os.Parcel;

/**
 * Writes objects as headed fields. A header is an int whose low 16 bits are the id and whose
 * high 16 bits are the size, or 0xffff with the size in the next int.
 */
public final class ParcelWriter {
	/** Writes the header of an object or field and returns where its content starts */
	public static int beginHeader(final Parcel out, final int id) {
		// Always uses the long form, with the size in a separate int; an id above 0xffff loses its
		// high bits into the all-ones marker.
		out.writeInt(0xffff0000 | id);
		out.writeInt(0);
		return out.dataPosition();
	}

	public static void writeString(final Parcel out, final int fieldId, final String value) {
		final int start = beginHeader(out, fieldId);
		out.writeString(value);
		endHeader(out, start);
	}

	/** Fills in the size of what started at start */
	public static void endHeader(final Parcel out, final int start) {
		final int end = out.dataPosition();
		out.setDataPosition(start - 4);
		out.writeInt(end - start);
		out.setDataPosition(end);
	}
}
