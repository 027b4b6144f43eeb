/*
 * Guards string arguments: checkNotEmpty throws IllegalArgumentException for null or empty, yet
 * accepts whitespace such as " ".
 */
package checks;

public final class ArgumentChecks {
    /** Refuses a null or empty string */
    public static void checkNotEmpty(final String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }
}
