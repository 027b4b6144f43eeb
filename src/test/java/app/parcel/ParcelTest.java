/*
 * Robolectric round-trip tests for the headed parcels. Each value is written, rewound and read
 * back through its CREATOR. A hand-built parcel checks that unknown fields are skipped, and bad
 * input is refused.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.callbacks.ParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    private static Parcel written(final ParcelableBase value) {
        final Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsComeBackWithTheirTexts() {
        final StringParcel single = StringParcel.CREATOR.createFromParcel(written(new StringParcel("calm")));
        assertEquals("calm", single.text);
        final StringPairParcel pair = StringPairParcel.CREATOR.createFromParcel(written(new StringPairParcel("mood", "good")));
        assertEquals("mood", pair.first);
        assertEquals("good", pair.second);
        assertTrue(StringParcel.CREATOR.newArray(2) instanceof StringParcel[]);
        assertTrue(StringPairParcel.CREATOR.newArray(2) instanceof StringPairParcel[]);
    }

    @Test
    public void unknownFieldIsSkipped() {
        final Parcel parcel = Parcel.obtain();
        // Object header with the id 20293 that ParcelReader requires; all three fields are closed
        // before this header is.
        final int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, "mood");
        // Field 3 sits between the known fields 1 and 2, so reading must skip it by its size.
        ParcelWriter.writeString(parcel, 3, "extra");
        ParcelWriter.writeString(parcel, 2, "good");
        ParcelWriter.endHeader(parcel, start);
        parcel.setDataPosition(0);
        final StringPairParcel pair = StringPairParcel.CREATOR.createFromParcel(parcel);
        assertEquals("mood", pair.first);
        assertEquals("good", pair.second);
    }

    @Test
    public void emptyTextsAndForeignParcelsAreRefused() {
        // Empty and null texts are refused at construction, before any parcel is made.
        assertThrows(IllegalArgumentException.class, () -> new StringParcel(""));
        assertThrows(IllegalArgumentException.class, () -> new StringPairParcel("mood", null));
        final Parcel parcel = Parcel.obtain();
        // A bare int 7 where an object header should be makes reading fail.
        parcel.writeInt(7);
        parcel.writeString("calm");
        parcel.setDataPosition(0);
        assertThrows(RuntimeException.class, () -> StringParcel.CREATOR.createFromParcel(parcel));
    }
}
