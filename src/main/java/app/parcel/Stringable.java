package app.parcel;

/** Something that can be turned into a string */
public interface Stringable {

    /** Create a String representation of the data */
    public String toText();
}
