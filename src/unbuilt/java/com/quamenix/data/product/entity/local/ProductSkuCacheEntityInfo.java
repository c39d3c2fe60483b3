package com.quamenix.data.product.entity.local;

import com.quamenix.data.inventory.entity.InventoryStockStatus;
import com.quamenix.data.product.entity.LimitedPurchase;
import com.quamenix.data.product.entity.ProductColor;
import com.quamenix.data.product.entity.ProductPld;
import com.quamenix.data.product.entity.ProductSalesPrice;
import com.quamenix.data.product.entity.ProductSize;
import com.quamenix.data.search.entity.StockStatus;

import internal.CursorFactory;
import internal.IdGetter;
import internal.ToOneGetter;

import io.objectbox.c_2;
import io.objectbox.f_2;
import io.objectbox.relation.ToOne;

import relation.RelationInfo;

import java.util.List;

/**
 * Static schema description of ProductSkuCache: its property descriptors, the product relation,
 * the cursor factory and the id getter, all tied to __INSTANCE.
 */
public final class ProductSkuCacheEntityInfo implements c_2<ProductSkuCache> {
    public static final int __ENTITY_ID = 12;

    public static final String __DB_NAME = "ProductSkuCache";

    public static final ProductSkuCacheCursor.ProductSkuCacheCursorFactory __CURSOR_FACTORY = new ProductSkuCacheCursor.ProductSkuCacheCursorFactory();

    public static final ProductSkuCacheIdGetter __ID_GETTER = new ProductSkuCacheIdGetter();

    /**
     * Keep this above the static block. Static fields initialise in textual order, so every
     * descriptor below receives this instance; declared later, they would receive null.
     */
    public static final ProductSkuCacheEntityInfo __INSTANCE = new ProductSkuCacheEntityInfo();

    public static final f_2<ProductSkuCache> l2Id;

    public static final f_2<ProductSkuCache> isFavorite;

    public static final f_2<ProductSkuCache> isSynced;

    public static final f_2<ProductSkuCache> unsyncedCount;

    public static final f_2<ProductSkuCache> productId;

    public static final f_2<ProductSkuCache>[] __ALL_PROPERTIES;

    public static final RelationInfo<ProductSkuCache, ProductCache> product;

    static {
        // Properties that are not referenced elsewhere are only kept in __ALL_PROPERTIES.
        f_2<ProductSkuCache> id = new f_2<>(__INSTANCE, 1);

        // The two numbers run independently. The second follows the order of __ALL_PROPERTIES (id
        // and l2Id both use 1), while the third does not (2, 25, 4, 20, ...), so neither can be
        // derived from the other.
        l2Id = new f_2<>(__INSTANCE, 1, 2, "l2Id");

        f_2<ProductSkuCache> alterationGroupId = new f_2<>(__INSTANCE, 2, 25, "alterationGroupId");

        f_2<ProductSkuCache> skuCode = new f_2<>(__INSTANCE, 3, 4, "skuCode");

        f_2<ProductSkuCache> backInStockAvailable = new f_2<>(__INSTANCE, 4, 20, "backInStockAvailable");

        f_2<ProductSkuCache> searchInOtherStoresAvailable = new f_2<>(__INSTANCE, 5, 24, "searchInOtherStoresAvailable");

        // Descriptors of this form name a converter class and the entity-side type it handles;
        // flags declares the raw List type.
        f_2<ProductSkuCache> prices = new f_2<>(__INSTANCE, 6, 5, "prices", false, "prices", ProductSalesPriceConverter.class, ProductSalesPrice.class);

        f_2<ProductSkuCache> color = new f_2<>(__INSTANCE, 7, 8, "color", false, "color", ProductColorConverter.class, ProductColor.class);

        f_2<ProductSkuCache> size = new f_2<>(__INSTANCE, 8, 9, "size", false, "size", ProductSizeConverter.class, ProductSize.class);

        f_2<ProductSkuCache> pld = new f_2<>(__INSTANCE, 9, 10, "pld", false, "pld", ProductPldConverter.class, ProductPld.class);

        f_2<ProductSkuCache> flags = new f_2<>(__INSTANCE, 10, 11, "flags", false, "flags", ProductFragListConverter.class, List.class);

        f_2<ProductSkuCache> salesAvailable = new f_2<>(__INSTANCE, 11, 12, "salesAvailable");

        f_2<ProductSkuCache> displayAvailable = new f_2<>(__INSTANCE, 12, 13, "displayAvailable");

        isFavorite = new f_2<>(__INSTANCE, 13, 14, "isFavorite");

        isSynced = new f_2<>(__INSTANCE, 14, 15, "isSynced");

        unsyncedCount = new f_2<>(__INSTANCE, 15, 16, "unsyncedCount");

        f_2<ProductSkuCache> sortIndex = new f_2<>(__INSTANCE, 16, 17, "sortIndex");

        f_2<ProductSkuCache> limitedPurchase = new f_2<>(__INSTANCE, 17, 22, "limitedPurchase", false, "limitedPurchase", LimitedPurchaseConverter.class, LimitedPurchase.class);

        f_2<ProductSkuCache> isRepresentative = new f_2<>(__INSTANCE, 18, 21, "isRepresentative");

        f_2<ProductSkuCache> onlineStockStatus = new f_2<>(__INSTANCE, 19, 23, "onlineStockStatus", false, "onlineStockStatus", InventoryStockStatus.Converter.class, InventoryStockStatus.class);

        f_2<ProductSkuCache> arrivalDescription = new f_2<>(__INSTANCE, 20, 28, "arrivalDescription");

        f_2<ProductSkuCache> earliestArrivalDate = new f_2<>(__INSTANCE, 21, 29, "earliestArrivalDate");

        f_2<ProductSkuCache> quantity = new f_2<>(__INSTANCE, 22, 30, "quantity");

        f_2<ProductSkuCache> isPreOrder = new f_2<>(__INSTANCE, 23, 31, "isPreOrder");

        f_2<ProductSkuCache> storeStockStatus = new f_2<>(__INSTANCE, 24, 32, "storeStockStatus", false, "storeStockStatus", StockStatus.StockStatusConverter.class, StockStatus.class);

        f_2<ProductSkuCache> storePurchaseFlag = new f_2<>(__INSTANCE, 25, 33, "storePurchaseFlag");

        // This descriptor has no name string; it is the key property the product relation below is
        // built on.
        productId = new f_2<>(__INSTANCE, 26, 19);

        // Entries follow the second constructor argument, starting with id; a new property goes in
        // at its own position in that sequence.
        __ALL_PROPERTIES = new f_2[]{id, l2Id, alterationGroupId, skuCode, backInStockAvailable, searchInOtherStoresAvailable, prices, color, size, pld, flags, salesAvailable, displayAvailable, isFavorite, isSynced, unsyncedCount, sortIndex, limitedPurchase, isRepresentative, onlineStockStatus, arrivalDescription, earliestArrivalDate, quantity, isPreOrder, storeStockStatus, storePurchaseFlag, productId};

        ProductCacheEntityInfo productInfo = ProductCacheEntityInfo.__INSTANCE;
        // Hands the relation the entity's product field, the ToOne that holds the linked
        // ProductCache.
        ToOneGetter productGetter = new ToOneGetter() {
            @Override
            public final ToOne getToOne(Object object) {
                return ((ProductSkuCache) object).product;
            }
        };
        // Links each ProductSkuCache to one ProductCache through productId. Reading
        // ProductCacheEntityInfo.__INSTANCE here initialises that class if it has not been
        // initialised yet.
        product = new RelationInfo<>(__INSTANCE, productInfo, productId, productGetter);
    }

    public static final class ProductSkuCacheIdGetter implements IdGetter {
        @Override
        public final long getId(Object object) {
            return ((ProductSkuCache) object).getId();
        }
    }

    @Override
    public final f_2<ProductSkuCache>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<ProductSkuCache> getEntityClass() {
        return ProductSkuCache.class;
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
