/*
 * Describes the ProductSkuCache entity to ObjectBox: its name, entity id 12, its cursor factory
 * and id getter, each stored property, and the to-one link to ProductCache. Everything is built
 * once during static initialisation, in declaration order. ObjectBox reads the property array, id
 * property and relation through the EntityInfo getters at the bottom. Some property constants and
 * the product relation are also exposed as public static fields.
 */
package com.quamenix.data.product.entity.local;

import com.quamenix.data.inventory.entity.InventoryStockStatus;
import com.quamenix.data.product.entity.LimitedPurchase;
import com.quamenix.data.product.entity.ProductColor;
import com.quamenix.data.product.entity.ProductPld;
import com.quamenix.data.product.entity.ProductSalesPrice;
import com.quamenix.data.product.entity.ProductSize;
import com.quamenix.data.search.entity.StockStatus;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;

import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class ProductSkuCacheEntityInfo implements EntityInfo<ProductSkuCache> {
    public static final int __ENTITY_ID = 12;

    public static final String __DB_NAME = "ProductSkuCache";

    public static final ProductSkuCacheCursor.ProductSkuCacheCursorFactory __CURSOR_FACTORY = new ProductSkuCacheCursor.ProductSkuCacheCursorFactory();

    public static final ProductSkuCacheIdGetter __ID_GETTER = new ProductSkuCacheIdGetter();

    /**
     * Declared after the factory and id getter but before the static block, so it is already
     * non-null when each Property below receives it as its owning entity.
     */
    public static final ProductSkuCacheEntityInfo __INSTANCE = new ProductSkuCacheEntityInfo();

    public static final Property<ProductSkuCache> l2Id;

    public static final Property<ProductSkuCache> isFavorite;

    public static final Property<ProductSkuCache> isSynced;

    public static final Property<ProductSkuCache> unsyncedCount;

    public static final Property<ProductSkuCache> productId;

    public static final Property<ProductSkuCache> id;
    /**
     * Holds every property in ordinal order: the second constructor argument of each Property
     * equals its index here, from id at 0 to productId at 26.
     */
    public static final Property<ProductSkuCache>[] __ALL_PROPERTIES;

    /**
     * Describes the to-one link from a SKU to its ProductCache, keyed by productId and assigned at
     * the end of the static block.
     */
    public static final RelationInfo<ProductSkuCache, ProductCache> product;

    static {
        // Properties that are not referenced elsewhere are only kept in __ALL_PROPERTIES.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

        l2Id = new Property<>(__INSTANCE, 1, 2, String.class, "l2Id");

        // Constructor arguments run owner, ordinal, property id, type and name. Ordinals follow
        // declaration order but property ids do not; alterationGroupId is ordinal 2 with id 25.
        // Reordering or inserting lines must leave both numbers of every existing property
        // unchanged.
        Property<ProductSkuCache> alterationGroupId = new Property<>(__INSTANCE, 2, 25, String.class, "alterationGroupId");

        Property<ProductSkuCache> skuCode = new Property<>(__INSTANCE, 3, 4, String.class, "skuCode");

        // Wrapper types such as Boolean and Integer let the value be null, unlike the boolean and
        // long primitives used for salesAvailable, isFavorite or productId.
        Property<ProductSkuCache> backInStockAvailable = new Property<>(__INSTANCE, 4, 20, Boolean.class, "backInStockAvailable");

        Property<ProductSkuCache> searchInOtherStoresAvailable = new Property<>(__INSTANCE, 5, 24, Boolean.class, "searchInOtherStoresAvailable");

        // Converter-backed columns store a String in the database and pass it through the named
        // converter class to the Java type given last, here ProductSalesPrice.
        Property<ProductSkuCache> prices = new Property<>(__INSTANCE, 6, 5, String.class, "prices", false, "prices", ProductSalesPriceConverter.class, ProductSalesPrice.class);

        Property<ProductSkuCache> color = new Property<>(__INSTANCE, 7, 8, String.class, "color", false, "color", ProductColorConverter.class, ProductColor.class);

        Property<ProductSkuCache> size = new Property<>(__INSTANCE, 8, 9, String.class, "size", false, "size", ProductSizeConverter.class, ProductSize.class);

        Property<ProductSkuCache> pld = new Property<>(__INSTANCE, 9, 10, String.class, "pld", false, "pld", ProductPldConverter.class, ProductPld.class);

        // flags converts to a raw List, so only ProductFragListConverter decides the element type.
        Property<ProductSkuCache> flags = new Property<>(__INSTANCE, 10, 11, String.class, "flags", false, "flags", ProductFragListConverter.class, List.class);

        Property<ProductSkuCache> salesAvailable = new Property<>(__INSTANCE, 11, 12, boolean.class, "salesAvailable");

        Property<ProductSkuCache> displayAvailable = new Property<>(__INSTANCE, 12, 13, boolean.class, "displayAvailable");

        isFavorite = new Property<>(__INSTANCE, 13, 14, boolean.class, "isFavorite");

        isSynced = new Property<>(__INSTANCE, 14, 15, Boolean.class, "isSynced");

        unsyncedCount = new Property<>(__INSTANCE, 15, 16, Integer.class, "unsyncedCount");

        Property<ProductSkuCache> sortIndex = new Property<>(__INSTANCE, 16, 17, Integer.class, "sortIndex");

        Property<ProductSkuCache> limitedPurchase = new Property<>(__INSTANCE, 17, 22, String.class, "limitedPurchase", false, "limitedPurchase", LimitedPurchaseConverter.class, LimitedPurchase.class);

        Property<ProductSkuCache> isRepresentative = new Property<>(__INSTANCE, 18, 21, boolean.class, "isRepresentative");

        // This column is stored as an Integer and mapped to InventoryStockStatus through its
        // nested Converter. storeStockStatus below does the same with StockStatus.
        Property<ProductSkuCache> onlineStockStatus = new Property<>(__INSTANCE, 19, 23, Integer.class, "onlineStockStatus", false, "onlineStockStatus", InventoryStockStatus.Converter.class, InventoryStockStatus.class);

        Property<ProductSkuCache> arrivalDescription = new Property<>(__INSTANCE, 20, 28, String.class, "arrivalDescription");

        Property<ProductSkuCache> earliestArrivalDate = new Property<>(__INSTANCE, 21, 29, Long.class, "earliestArrivalDate");

        Property<ProductSkuCache> quantity = new Property<>(__INSTANCE, 22, 30, Integer.class, "quantity");

        Property<ProductSkuCache> isPreOrder = new Property<>(__INSTANCE, 23, 31, Boolean.class, "isPreOrder");

        Property<ProductSkuCache> storeStockStatus = new Property<>(__INSTANCE, 24, 32, Integer.class, "storeStockStatus", false, "storeStockStatus", StockStatus.StockStatusConverter.class, StockStatus.class);

        Property<ProductSkuCache> storePurchaseFlag = new Property<>(__INSTANCE, 25, 33, Boolean.class, "storePurchaseFlag");

        // productId carries the target id that the product RelationInfo at the end of this block
        // is keyed on.
        productId = new Property<>(__INSTANCE, 26, 19, long.class, "productId", true);

        __ALL_PROPERTIES = new Property[]{id, l2Id, alterationGroupId, skuCode, backInStockAvailable, searchInOtherStoresAvailable, prices, color, size, pld, flags, salesAvailable, displayAvailable, isFavorite, isSynced, unsyncedCount, sortIndex, limitedPurchase, isRepresentative, onlineStockStatus, arrivalDescription, earliestArrivalDate, quantity, isPreOrder, storeStockStatus, storePurchaseFlag, productId};

        ProductCacheEntityInfo productInfo = ProductCacheEntityInfo.__INSTANCE;
        // Gives the relation access to the ToOne held in a ProductSkuCache's product field; the
        // cast throws ClassCastException for any other object.
        ToOneGetter productGetter = new ToOneGetter() {
            @Override
            public final ToOne getToOne(Object object) {
                return ((ProductSkuCache) object).product;
            }
        };
        // Reading ProductCacheEntityInfo.__INSTANCE above initialises that class first if it has
        // not been already. The relation then ties this entity to it through productId and the
        // getter.
        product = new RelationInfo<>(__INSTANCE, productInfo, productId, productGetter);
    }

    public static final class ProductSkuCacheIdGetter implements IdGetter {
        @Override
        public final long getId(Object object) {
            // Reads the id through the entity's own getter; the cast throws for any object that is
            // not a ProductSkuCache.
            return ((ProductSkuCache) object).getId();
        }
    }

    @Override
    public final Property<ProductSkuCache> getIdProperty() {
        return id;
    }

    @Override
    public final Property<ProductSkuCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<ProductSkuCache> getEntityClass() {
        return ProductSkuCache.class;
    }

    @Override
    public final String getEntityName() {
        // Entity name and database name return the same constant, so changing __DB_NAME changes
        // both.
        return __DB_NAME;
    }

    @Override
    public final String getDbName() {
        return __DB_NAME;
    }

    @Override
    public final int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public final CursorFactory<ProductSkuCache> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<ProductSkuCache> getIdGetter() {
        return __ID_GETTER;
    }
}
