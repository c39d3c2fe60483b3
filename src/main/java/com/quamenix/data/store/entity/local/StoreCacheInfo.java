/*
 * Supplies the StoreCache entity's fixed metadata: its class, one name used as both entity and
 * database name, entity id 8, the cursor factory and id getter from StoreCacheCursor, and a
 * two-entry property array of id and data. The static fields are created in declaration order, so
 * __INSTANCE exists before the f_2 entries that are handed it.
 */
package com.quamenix.data.store.entity.local;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.c_2;
import io.objectbox.f_2;

public final class StoreCacheInfo implements c_2<StoreCache> {
    public static final Class<StoreCache> __ENTITY_CLASS = StoreCache.class;

    public static final String __DB_NAME = "StoreCache";

    public static final StoreCacheCursor.Factory __CURSOR_FACTORY = new StoreCacheCursor.Factory();

    public static final StoreCacheIdGetter __ID_GETTER = new StoreCacheIdGetter();

    public static final StoreCacheInfo __INSTANCE = new StoreCacheInfo();

    public static final f_2<StoreCache> id = new f_2<>(__INSTANCE, 1);

    /**
     * The 2 in the data entry matches StoreCacheCursor.data, which put uses for this column;
     * change the two together.
     */
    public static final f_2<StoreCache>[] __ALL_PROPERTIES = new f_2[]{id, new f_2<>(__INSTANCE, 1, 2, "data")};

    public static final class StoreCacheIdGetter implements IdGetter {
        @Override
        public final long getId(Object object) {
            return ((StoreCache) object).getId();
        }
    }

    @Override
    public final f_2<StoreCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<StoreCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final int getEntityId() {
        return 8;
    }

    @Override
    public final CursorFactory<StoreCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<StoreCache> getIdGetter() {
        return __ID_GETTER;
    }
}
