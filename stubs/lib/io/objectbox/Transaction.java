// Stand-in for ObjectBox's Transaction (in-memory ObjectBox stand-in): the in-memory store has no
// transactions of its own; this only ties the cursors a box makes to their store.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
