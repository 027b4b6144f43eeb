/*
 * Holds a single int fixed at construction.
 */
package app.billing;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int i) {
        this.value = i;
    }
}
