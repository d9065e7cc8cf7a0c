// Part of the in-memory ObjectBox stand-in (not an ObjectBox class): reads a property's value from
// an entity through reflection on the entity's field of the property's name.
package io.objectbox.query;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import io.objectbox.Property;

final class PropertyValues {
    private static final Map<String, Field> FIELDS = new HashMap<>();

    private PropertyValues() {
    }

    static Object of(Property<?> property, Object object) {
        try {
            return field(object.getClass(), property.name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read property " + property.name + " of " + object.getClass(), e);
        }
    }

    private static synchronized Field field(Class<?> cls, String name) throws NoSuchFieldException {
        String key = cls.getName() + "#" + name;
        Field field = FIELDS.get(key);
        if (field == null) {
            for (Class<?> c = cls; c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            if (field == null) {
                throw new NoSuchFieldException(name);
            }
            field.setAccessible(true);
            FIELDS.put(key, field);
        }
        return field;
    }
}
