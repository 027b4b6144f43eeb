/*
 * Two purchase kinds. ordinal maps a page value to an index, so 2 gives ANNUAL's index 1.
 */
package types;

/** The kinds of purchase; the page names one by ordinal + 1, 0 being none */
public enum PurchaseType {
	MONTHLY,
	ANNUAL;

	/** The ordinal of the type with the given value */
	public static int ordinal(final int value) {
		return value - 1;
	}
}
