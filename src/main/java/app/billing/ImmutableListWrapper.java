/*
 * Copies the elements of a HashSet into a list field. Their order follows the set's iteration
 * order, not insertion order.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class ImmutableListWrapper {
    public final ArrayList items;

    public ImmutableListWrapper(HashSet hashSet) {
        this.items = new ArrayList(Collections.unmodifiableList(new ArrayList(hashSet)));
    }
}
