// Stand-in for ObjectBox's io.objectbox.Transaction: the in-memory store's transaction that a Cursor is opened in;
// it notes the entity classes it changed so their query observers hear of it once it ends.
package io.objectbox;

import java.util.HashSet;
import java.util.Set;

public class Transaction {
    final BoxStore store;
    final Set<Class<?>> changed = new HashSet<>();

    Transaction(BoxStore store) {
        this.store = store;
    }
}
