/*
 * Mutable holder for a single string, null until assigned.
 */
package app.billing;

public final class TextHolder {
    public String text;
}
