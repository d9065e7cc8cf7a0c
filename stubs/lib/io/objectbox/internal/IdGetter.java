// Stand-in for ObjectBox's IdGetter (in-memory ObjectBox stand-in): reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
