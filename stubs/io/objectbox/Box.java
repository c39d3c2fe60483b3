// Stand-in for ObjectBox's io.objectbox.Box: puts, reads, removes and queries one entity type of the in-memory
// BoxStore; a put goes through the entity's generated Cursor, which assigns the id (0 takes the next one) and writes
// it back.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    public long put(T entity) {
        return store.inTx(tx -> {
            Cursor<T> cursor = store.cursorFor(tx, getEntityClass());
            try {
                return cursor.putEntity(entity);
            } finally {
                cursor.close();
            }
        });
    }

    public void put(Collection<T> entities) {
        // A null collection throws NullPointerException here, unlike ObjectBox, which returns
        // without doing anything for a null or empty collection.
        store.inTx(tx -> {
            Cursor<T> cursor = store.cursorFor(tx, getEntityClass());
            try {
                for (T entity : entities) {
                    cursor.putEntity(entity);
                }
            } finally {
                cursor.close();
            }
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    public T get(long id) {
        synchronized (store) {
            return (T) store.table(getEntityClass()).objects.get(id);
        }
    }

    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        synchronized (store) {
            return new ArrayList<>((Collection<T>) store.table(getEntityClass()).objects.values());
        }
    }

    public long count() {
        synchronized (store) {
            return store.table(getEntityClass()).rows.size();
        }
    }

    public boolean remove(long id) {
        return store.inTx(tx -> {
            BoxStore.Table table = store.table(getEntityClass());
            table.objects.remove(id);
            boolean removed = table.rows.remove(id) != null;
            if (removed) {
                tx.changed.add(getEntityClass());
            }
            return removed;
        });
    }

    public void remove(Collection<T> entities) {
        // A null collection throws NullPointerException here, unlike ObjectBox, which returns at
        // once for a null or empty collection.
        List<Long> ids = new ArrayList<>();
        for (T entity : entities) {
            ids.add(entityInfo.getIdGetter().getId(entity));
        }
        removeByIds(ids);
    }

    public void removeByIds(Collection<Long> ids) {
        store.inTx(tx -> {
            for (long id : ids) {
                remove(id);
            }
            return null;
        });
    }

    public boolean remove(T entity) {
        return remove(entityInfo.getIdGetter().getId(entity));
    }

    public void removeAll() {
        store.inTx(tx -> {
            BoxStore.Table table = store.table(getEntityClass());
            table.objects.clear();
            table.rows.clear();
            tx.changed.add(getEntityClass());
            return null;
        });
    }

    /** Attaches the entity to this box's store, so its relations can resolve their targets. */
    public void attach(T entity) {
        store.attach(entity);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    // Bridges for the query classes in io.objectbox.query (internal to the stand-in).

    /** The stored rows (id to collected property values) in id order; call while holding the store's lock. */
    public java.util.Map<Long, java.util.Map<Integer, Object>> internalRows() {
        return store.table(getEntityClass()).rows;
    }

    public Object internalObject(long id) {
        return store.table(getEntityClass()).objects.get(id);
    }

    public Runnable internalSubscribe(Runnable observer) {
        return store.subscribe(getEntityClass(), observer);
    }
}
