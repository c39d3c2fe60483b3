/*
 * Describes to ObjectBox how ProductColorCache rows are stored: entity id 11, eleven properties
 * and a to-one relation back to ProductCache. The field named productId is the entity id, stored
 * as "id". The field named id is the long property stored as "productId" that holds the owning
 * product's id, and ProductCacheEntityInfo's colour backlink matches on that same field.
 */
package com.quamenix.data.product.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox metadata for the "ProductColorCache" entity.
 */
public final class ProductColorCacheEntityInfo implements EntityInfo<ProductColorCache> {

    public final static String __DB_NAME = "ProductColorCache";

    public final static int __ENTITY_ID = 11;

    public final static String __ENTITY_NAME = "ProductColorCache";

    public final static Class<ProductColorCache> __ENTITY_CLASS = ProductColorCache.class;

    public final static ProductColorCacheCursor.CursorFactory __CURSOR_FACTORY = new ProductColorCacheCursor.CursorFactory();
    public static final ProductColorCacheIdGetter __ID_GETTER = new ProductColorCacheIdGetter();

    /**
     * Created before the properties so each one captures a non-null entity during static
     * initialisation.
     */
    public final static ProductColorCacheEntityInfo __INSTANCE = new ProductColorCacheEntityInfo();

    public final static Property<ProductColorCache> productId =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ProductColorCache> code =
        new Property<>(__INSTANCE, 1, 2, String.class, "code");

    public final static Property<ProductColorCache> displayCode =
        new Property<>(__INSTANCE, 2, 3, String.class, "displayCode");

    public final static Property<ProductColorCache> filterCode =
        new Property<>(__INSTANCE, 3, 12, String.class, "filterCode");

    public final static Property<ProductColorCache> name =
        new Property<>(__INSTANCE, 4, 4, String.class, "name");

    /**
     * Flags and counters use wrapper types (Boolean, Integer), so the stored value may be absent,
     * unlike the primitive booleans of ProductCache.
     */
    public final static Property<ProductColorCache> hidden =
        new Property<>(__INSTANCE, 5, 5, Boolean.class, "hidden");

    public final static Property<ProductColorCache> isFavorite =
        new Property<>(__INSTANCE, 6, 6, Boolean.class, "isFavorite");

    public final static Property<ProductColorCache> isSynced =
            new Property<>(__INSTANCE, 7, 7, Boolean.class, "isSynced");

    /**
     * Model ids again differ from ordinals: unsyncedCount has ordinal 8 and id 11, and sortIndex
     * has ordinal 9 and id 8.
     */
    public final static Property<ProductColorCache> unsyncedCount =
           new Property<>(__INSTANCE, 8, 11, Integer.class, "unsyncedCount");

    public final static Property<ProductColorCache> sortIndex =
        new Property<>(__INSTANCE, 9, 8, Integer.class, "sortIndex");

    /**
     * Six-argument form with the flag set and no separate stored name. This property holds the
     * related product's id and is the target-id key used by productRelation below.
     */
    public final static Property<ProductColorCache> id =
        new Property<>(__INSTANCE, 10, 9, long.class, "productId", true);

    /**
     * Eleven entries in ordinal order 0 to 10, built after all properties so none is null.
     */
    public final static Property<ProductColorCache>[] __ALL_PROPERTIES = new Property[]{
        productId,
        code,
        displayCode,
        filterCode,
        name,
        hidden,
        isFavorite,
        isSynced,
        unsyncedCount,
        sortIndex,
        id
    };

    /**
     * To-one from a colour to its product: the target id is read from the id field's property, and
     * the ToOne object is reached through the colour's product field.
     */
    public final static io.objectbox.relation.RelationInfo<ProductColorCache, ProductCache> productRelation =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,
                    ProductCacheEntityInfo.__INSTANCE, id, new io.objectbox.internal.ToOneGetter() {
                @Override
                public final ToOne getToOne(Object entity) {
                    return ((ProductColorCache) entity).product;
                }
            });

    /**
     * Each getter returns a static constant, so callers share the same objects.
     */
    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public final Class<ProductColorCache> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public final io.objectbox.internal.CursorFactory<ProductColorCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final io.objectbox.internal.IdGetter<ProductColorCache> getIdGetter() {
        return __ID_GETTER;
    }

    /** The entity id, which this class holds under the name productId. */
    @Override
    public final Property<ProductColorCache> getIdProperty() {
        return productId;
    }

    @Override
    public final Property<ProductColorCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /** Reads the ID of a ProductColorCache. */
    public static final class ProductColorCacheIdGetter implements io.objectbox.internal.IdGetter<ProductColorCache> {

        @Override
        public final long getId(ProductColorCache entity) {
            return entity.getId();
        }

    }
}
