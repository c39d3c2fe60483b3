/*
 * Writes StoreCache entities through an ObjectBox cursor, storing only the data string and letting
 * the store assign the id. Factory creates the cursor, and put writes the assigned id back into
 * the entity.
 */
package com.quamenix.data.store.entity.local;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class StoreCacheCursor extends Cursor {
    public static final StoreCacheInfo.StoreCacheIdGetter ID_GETTER = StoreCacheInfo.__ID_GETTER;

    public static final int data;

    static {
        Factory factory = StoreCacheInfo.__CURSOR_FACTORY;
        // 2 matches the number StoreCacheInfo gives the data column, and put passes it as that
        // column's id.
        data = 2;
    }

    public StoreCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StoreCacheInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Object entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Object object) {
        StoreCache entity = (StoreCache) object;
        String data = entity.getData();

        // A zero column id leaves the slot unused, so a null data string is skipped rather than
        // written. For example, "x" gives 2 and null gives 0.
        int __json_data = data != null ? StoreCacheCursor.data : 0;

        long __assignedPk = Cursor.collect313311(cursor, entity.getId(), 3,
                __json_data, data,
                0, null,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);

        // Writing the assigned key back means the entity's getId returns the store's key once put
        // finishes.
        entity.setId(__assignedPk);
        return __assignedPk;
    }

    public static final class Factory implements CursorFactory<StoreCache> {
        @Override
        public final Cursor<StoreCache> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StoreCacheCursor(tx, cursor, boxStore);
        }
    }
}
