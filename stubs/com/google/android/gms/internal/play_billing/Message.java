// Stand-in for the billing library's generated log message base: fields by name, mutable until built.
package com.google.android.gms.internal.play_billing;

import java.util.Map;
import java.util.TreeMap;

public abstract class Message {
    public final Map<String, Object> f = new TreeMap<>();
    boolean mutable;

    public final boolean s() {
        return mutable;
    }

    final Message copy() {
        try {
            Message c = getClass().getConstructor().newInstance();
            c.f.putAll(f);
            c.mutable = true;
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && f.equals(((Message) o).f);
    }

    @Override
    public int hashCode() {
        return f.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + f;
    }
}
