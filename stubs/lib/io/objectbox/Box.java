// Stand-in for ObjectBox's Box (in-memory ObjectBox stand-in): the stored objects of one entity
// class, kept in memory by id (in id order, as ObjectBox returns them). put() writes through the
// entity's generated cursor, which assigns the id of a new object (id 0) and writes it back into
// the object.
package io.objectbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final TreeMap<Long, T> objects = new TreeMap<>();
    private long nextId = 1;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** Called by the cursor: the id an object is stored under (a new one when keyId is 0). */
    synchronized long assignId(long keyId) {
        if (keyId == 0) {
            return nextId++;
        }
        nextId = Math.max(nextId, keyId + 1);
        return keyId;
    }

    public synchronized long put(T entity) {
        Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store), 0, store);
        long id = cursor.put(entity);
        objects.put(id, entity);
        return id;
    }

    public synchronized void put(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized boolean remove(T entity) {
        return objects.remove(entityInfo.getIdGetter().getId(entity)) != null;
    }

    public synchronized void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T entity : entities) {
            remove(entity);
        }
    }

    public synchronized void removeAll() {
        objects.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** A snapshot of the stored objects, in id order (used by queries). */
    public synchronized List<T> internalGetAll() {
        return new ArrayList<>(objects.values());
    }
}
