/*
 * Immutable pair of non-empty strings. It writes itself to a Parcel as a headed object with
 * numbered string fields, and StringPairParcelCreator reads it back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ParcelWriter;
import checks.ArgumentChecks;

/** Parcelable holding a pair of non-empty strings */
public final class StringPairParcel extends ParcelableBase {

    public final String first;

    public final String second;

    public StringPairParcel(final String firstParam, final String secondParam) {
        super();
        ArgumentChecks.checkNotEmpty(firstParam);
        first = firstParam;
        ArgumentChecks.checkNotEmpty(secondParam);
        second = secondParam;
    }

    @Override
	public final void writeToParcel(final Parcel out, final int flags) {
        // The header value and the field ids 1 and 2 must stay in step with
        // StringPairParcelCreator, which picks fields by these ids. The value returned here is
        // what endHeader needs to close the object.
        final int start = ParcelWriter.beginHeader(out, 20293);
		ParcelWriter.writeString(out, 1, first);
        ParcelWriter.writeString(out, 2, second);

        ParcelWriter.endHeader(out, start);
    }

    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();
}
