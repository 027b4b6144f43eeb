// Stand-in for the billing library's immutable map factory.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class q_2 {
    public static Map<Object, Object> a(int n, Object[] keysAndValues, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
