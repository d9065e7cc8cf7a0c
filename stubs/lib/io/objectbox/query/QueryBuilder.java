// Stand-in for ObjectBox's QueryBuilder (in-memory ObjectBox stand-in): collects conditions (all
// of which must hold) and an optional sort order; build() makes a Query that applies them to the
// box's objects whenever it is run. String conditions ignore case, as ObjectBox's do by default.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    interface Condition<T> {
        boolean matches(T object);
    }

    private final Box<T> box;
    private final List<Condition<T>> conditions = new ArrayList<>();
    private Comparator<T> comparator;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        conditions.add(object -> {
            Object v = PropertyValues.of(property, object);
            return v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> equal(final Property<T> property, final String value) {
        conditions.add(object -> {
            Object v = PropertyValues.of(property, object);
            return v instanceof String && value != null && ((String) v).equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(final Property<T> property, final double value, final double tolerance) {
        conditions.add(object -> {
            Object v = PropertyValues.of(property, object);
            return v instanceof Number && Math.abs(((Number) v).doubleValue() - value) <= tolerance;
        });
        return this;
    }

    public QueryBuilder<T> contains(final Property<T> property, final String value) {
        conditions.add(object -> {
            Object v = PropertyValues.of(property, object);
            return v instanceof String && value != null
                    && ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
        });
        return this;
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), comparator);
    }
}
