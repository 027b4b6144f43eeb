/*
 * Gives every subclass a describeContents of 0, which leaves subclasses to supply writeToParcel.
 */
package app.parcel;

import android.os.Parcelable;

/** Base of the app's Parcelables, which hold no file descriptors */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
