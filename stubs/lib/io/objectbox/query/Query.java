// Stand-in for ObjectBox's Query (in-memory ObjectBox stand-in): runs the built conditions over
// the box's current objects (in id order, then in the builder's sort order if one was given).
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.objectbox.Box;

public class Query<T> {
    private final Box<T> box;
    private final List<QueryBuilder.Condition<T>> conditions;
    private final Comparator<T> comparator;

    Query(Box<T> box, List<QueryBuilder.Condition<T>> conditions, Comparator<T> comparator) {
        this.box = box;
        this.conditions = conditions;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T object : box.internalGetAll()) {
            if (matches(object)) {
                result.add(object);
            }
        }
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        return result;
    }

    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    private boolean matches(T object) {
        for (QueryBuilder.Condition<T> condition : conditions) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }
}
