// Stand-in for ObjectBox's io.objectbox.Cursor: the generated *Cursor classes hand an entity's values to the
// collect calls by property id; here those calls gather the values into the in-memory store's row, and the call
// that completes a put assigns the id (0 takes the table's next id) that the generated code writes back.
package io.objectbox;

import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> pending;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    static long nextHandle() {
        return NEXT_HANDLE.incrementAndGet();
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** Puts the entity through the generated put and keeps the object under the id it got. */
    public long putEntity(T entity) {
        initRelations(entity, entityInfo);
        long id = put(entity);
        tx.store.table(entityInfo.getEntityClass()).objects.put(id, entity);
        tx.changed.add(entityInfo.getEntityClass());
        return id;
    }

    /**
     * ObjectBox's build plugin gives each entity its ToOne/ToMany fields; here a null one is set from the
     * RelationInfo that the entity's EntityInfo declares for that target type.
     */
    public static void initRelations(Object entity, EntityInfo<?> info) {
        try {
            for (java.lang.reflect.Field f : entity.getClass().getFields()) {
                boolean many = f.getType() == ToMany.class;
                if ((many || f.getType() == ToOne.class) && f.get(entity) == null) {
                    java.lang.reflect.Type target = ((java.lang.reflect.ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    for (java.lang.reflect.Field r : info.getClass().getFields()) {
                        RelationInfo<?, ?> rel = r.getType() == RelationInfo.class ? (RelationInfo<?, ?>) r.get(null) : null;
                        if (rel != null && rel.isBacklink() == many && rel.targetInfo.getEntityClass() == target) {
                            f.set(entity, many ? new ToMany<>(entity, rel) : new ToOne<>(entity, rel));
                            break;
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.store.cursorFor(tx, targetClass);
    }

    protected <TARGET> void checkApplyToManyToDb(List<TARGET> orders, Class<TARGET> targetClass) {
        if (orders instanceof ToMany) {
            Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
            try {
                ((ToMany<TARGET>) orders).internalApplyToDb(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
    }

    private static long collect(long handle, long key, int flags, Object... idsAndValues) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) {
            throw new IllegalStateException("Cursor is closed");
        }
        return c.collectValues(key, flags, idsAndValues);
    }

    private long collectValues(long key, int flags, Object[] idsAndValues) {
        if ((flags & PUT_FLAG_FIRST) != 0 || pending == null) {
            pending = new HashMap<>();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) {
                Object value = idsAndValues[i + 1];
                if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                    value = ((Number) value).longValue();
                } else if (value instanceof Float) {
                    value = ((Float) value).doubleValue();
                }
                pending.put(id, value);
            }
        }
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> row = pending;
        pending = null;
        BoxStore.Table table = tx.store.table(entityInfo.getEntityClass());
        // Any non-zero key is kept as given and raises the table's last id, whatever Id.assignable
        // says; ObjectBox rejects a non-zero id above its id sequence unless the id is assignable.
        long id = table.assignId(key);
        row.put(entityInfo.getIdProperty().id, id);
        table.rows.put(id, row);
        return id;
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idStr4, valueStr4);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBytes1, valueBytes1, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat1, valueFloat1,
                idDouble1, valueDouble1);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collect(cursor, keyIfComplete, flags, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idLong4, valueLong4);
    }
}
