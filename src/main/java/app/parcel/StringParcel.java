/*
 * Immutable holder of one non-empty string. It writes itself to a Parcel as a headed object with a
 * single field, id 1, which StringParcelCreator reads back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ParcelWriter;
import checks.ArgumentChecks;

/** Parcelable holding a single non-empty string */
public final class StringParcel extends ParcelableBase {

    public final String text;

    public StringParcel(final String textParam) {
        super();
        ArgumentChecks.checkNotEmpty(textParam);
        text = textParam;
    }

    @Override
	public final void writeToParcel(final Parcel out, final int flags) {
        // The header value and field id 1 must match StringParcelCreator. endHeader needs the
        // value returned here to close the object.
        final int start = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeString(out, 1, text);
        ParcelWriter.endHeader(out, start);
    }

    public static final Parcelable.Creator<StringParcel> CREATOR = new StringParcelCreator();
}
