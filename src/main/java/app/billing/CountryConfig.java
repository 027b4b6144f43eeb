/*
 * Immutable config whose name is copied once from a mutable Builder at construction.
 */
package app.billing;

public final class CountryConfig {
    public final String name;

    public static final class Builder {
        public String name;
    }

    public CountryConfig(Builder builder) {
        this.name = builder.name;
    }
}
