/*
 * Writes ProductSkuCache objects into ObjectBox. put first stores a related product that has no id
 * yet, then streams the SKU's fields to the native cursor in five collect calls. The first call
 * opens the record, the next three add fields, and the last supplies the entity's id, completes
 * the write and returns the assigned id, which is set on the entity before the store is attached.
 * A null value is sent with property id 0 so it is skipped, and structured values pass through the
 * converters held by this cursor.
 */
package com.quamenix.data.product.entity.local;

import com.quamenix.data.inventory.entity.InventoryStockStatus;
import com.quamenix.data.product.entity.LimitedPurchase;
import com.quamenix.data.product.entity.ProductColor;
import com.quamenix.data.product.entity.ProductFlag;
import com.quamenix.data.product.entity.ProductPld;
import com.quamenix.data.product.entity.ProductSalesPrice;
import com.quamenix.data.product.entity.ProductSize;
import com.quamenix.data.search.entity.StockStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ProductSkuCacheCursor extends Cursor<ProductSkuCache> {

    /**
     * Builds a ProductSkuCacheCursor bound to the given transaction, native cursor handle and
     * store.
     */
    public static final class ProductSkuCacheCursorFactory implements io.objectbox.internal.CursorFactory<ProductSkuCache> {
        @Override
        public final Cursor<ProductSkuCache> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {

            return new ProductSkuCacheCursor(tx, cursorHandle, boxStore);
        }
    }

    public static final ProductSkuCacheEntityInfo.ProductSkuCacheIdGetter idGetter = ProductSkuCacheEntityInfo.__ID_GETTER;

    /**
     * Each constant is a property id paired with a value in put, and that pairing, not the name,
     * decides the field. For example, codeIndex (2) carries l2Id, displayCodeIndex (25) carries
     * alterationGroupId and colorFlagIndex (20) carries backInStockAvailable.
     */
    public static final int codeIndex = 2;
    public static final int displayCodeIndex = 25;
    public static final int filterCodeIndex = 4;
    public static final int colorFlagIndex = 20;
    public static final int priceFlagIndex = 24;
    public static final int salesPriceIndex = 5;
    public static final int colorIndex = 8;
    public static final int sizeIndex = 9;
    public static final int pldIndex = 10;
    public static final int flagsIndex = 11;
    public static final int sizeFlagIndex = 12;
    public static final int pldFlagIndex = 13;
    public static final int flagFlagIndex = 14;
    public static final int purchaseFlagIndex = 15;
    public static final int integerIndex = 16;
    public static final int integer1Index = 17;
    public static final int limitedPurchaseIndex = 22;
    public static final int boolFlagIndex = 21;
    public static final int stockStatusIndex = 23;
    public static final int stringIndex = 28;
    public static final int longIndex = 29;
    public static final int integer2Index = 30;
    public static final int preOrderIndex = 31;
    public static final int statusIndex = 32;
    public static final int boolean5Index = 33;
    public static final int productIdIndex = 19;

    /**
     * Converters are created once per cursor and reused on every put; each turns a field object
     * into the string or number that is stored.
     */
    public final ProductSalesPriceConverter salesPriceConverter = new ProductSalesPriceConverter();

    public final ProductColorConverter colorConverter = new ProductColorConverter();

    public final ProductSizeConverter sizeConverter = new ProductSizeConverter();

    public final ProductPldConverter pldConverter = new ProductPldConverter();

    public final ProductFragListConverter flagListConverter = new ProductFragListConverter();

    public final LimitedPurchaseConverter limitedPurchaseConverter = new LimitedPurchaseConverter();

    public final InventoryStockStatus.Converter stockStatusConverter = new InventoryStockStatus.Converter();

    /**
     * Store stock status uses the search StockStatus converter while online stock uses
     * InventoryStockStatus's, so the two fields are encoded separately.
     */
    public final StockStatus.StockStatusConverter searchStockStatusConverter = new StockStatus.StockStatusConverter();

    public ProductSkuCacheCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductSkuCacheEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductSkuCache entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ProductSkuCache entity) {
        ToOne<ProductCache> product = entity.product;
        // Puts the related product first when it is set but has no ID yet
        if (product != null && product.internalRequiresPutTarget()) {
            // The target cursor is closed in finally even if the put throws. This step has to come
            // before the collect calls because the product's target id is written in the third
            // one.
            Cursor<ProductCache> targetCursorProductCache = getRelationTargetCursor(ProductCache.class);
            try {
                product.internalPutTarget(targetCursorProductCache);
            } finally {
                targetCursorProductCache.close();
            }
        }
        String l2Id = entity.getL2Id();
        // A null value gets id 0 so the native side skips that slot: a null l2Id gives __id37 = 0,
        // while any non-null l2Id gives codeIndex, 2.
        int __id37 = l2Id != null ? codeIndex : 0;
        String alterationGroupId = entity.getAlterationGroupId();
        int __id48 = alterationGroupId != null ? displayCodeIndex : 0;
        String skuCode = entity.getSkuCode();
        int __id19 = skuCode != null ? filterCodeIndex : 0;
        ProductSalesPrice prices = entity.getPrices();
        int __id20 = prices != null ? salesPriceIndex : 0;

        // Flag 1 opens a new record; the key is 0 because the id is passed only on the completing
        // call.
        Cursor.collect400000(cursor, 0, 1,
                __id37, l2Id, __id48, alterationGroupId, __id19, skuCode,
                __id20, __id20 != 0 ? salesPriceConverter.convertToDatabaseValue(prices) : null);

        ProductColor color = entity.getColor();
        int __id4 = color != null ? colorIndex : 0;
        ProductSize size = entity.getSize();
        int __id5 = size != null ? sizeIndex : 0;
        ProductPld pld = entity.getPld();
        int __id6 = pld != null ? pldIndex : 0;
        List<ProductFlag> flags = entity.getFlags();
        int __id7 = flags != null ? flagsIndex : 0;

        // A middle call (flag 0); each converter runs only when its value is non-null, and its
        // result fills a string slot.
        Cursor.collect400000(cursor, 0, 0,
                __id4, __id4 != 0 ? colorConverter.convertToDatabaseValue(color) : null,
                __id5, __id5 != 0 ? sizeConverter.convertToDatabaseValue(size) : null,
                __id6, __id6 != 0 ? pldConverter.convertToDatabaseValue(pld) : null,
                __id7, __id7 != 0 ? flagListConverter.convertToDatabaseValue(flags) : null);

        LimitedPurchase limitedPurchase = entity.getLimitedPurchase();
        int __id30 = limitedPurchase != null ? limitedPurchaseIndex : 0;
        String arrivalDescription = entity.getArrivalDescription();
        int __id = arrivalDescription != null ? stringIndex : 0;
        Long earliestArrivalDate = entity.getEarliestArrivalDate();
        int __id2 = earliestArrivalDate != null ? longIndex : 0;
        Integer unsyncedCount = entity.getUnsyncedCount();
        int __id1 = unsyncedCount != null ? integerIndex : 0;
        Integer sortIndex = entity.getSortIndex();
        int __id10 = sortIndex != null ? integer1Index : 0;
        InventoryStockStatus onlineStockStatus = entity.getOnlineStockStatus();
        int __id72 = onlineStockStatus != null ? stockStatusIndex : 0;
        Integer quantity = entity.getQuantity();
        int __id73 = quantity != null ? integer2Index : 0;

        // After three string slots and an unused null slot, the numeric slots carry
        // earliestArrivalDate, the product target id, unsyncedCount, sortIndex, the encoded online
        // stock status and quantity. Checking the id before reading a wrapper keeps a null Integer
        // from being unboxed, which would throw NullPointerException.
        collect313311(cursor, 0, 0,
                __id30, __id30 != 0 ? limitedPurchaseConverter.convertToDatabaseValue(limitedPurchase) : null,
                __id, arrivalDescription, 0, null,
                0, null, __id2, __id2 != 0 ? earliestArrivalDate : 0,
                productIdIndex, entity.product.getTargetId(),
                __id1, __id1 != 0 ? unsyncedCount : 0,
                __id10, __id10 != 0 ? sortIndex : 0,
                __id72, __id72 != 0 ? stockStatusConverter.convertToDatabaseValue(onlineStockStatus) : 0,
                __id73, __id73 != 0 ? quantity : 0,
                0, 0, 0, 0);

        StockStatus storeStockStatus = entity.getStoreStockStatus();
        int __id32 = storeStockStatus != null ? statusIndex : 0;
        Boolean backInStockAvailable = entity.getBackInStockAvailable();
        int __id25 = backInStockAvailable != null ? colorFlagIndex : 0;
        Boolean searchInOtherStoresAvailable = entity.getSearchInOtherStoresAvailable();
        int __id26 = searchInOtherStoresAvailable != null ? priceFlagIndex : 0;

        // Booleans are stored as 1 or 0. The three nullable ones are guarded by their id, while
        // salesAvailable, displayAvailable and isFavorite are written under fixed ids on every
        // put.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __id32, __id32 != 0 ? searchStockStatusConverter.convertToDatabaseValue(storeStockStatus) : 0,
                __id25, __id25 != 0 ? (backInStockAvailable ? 1 : 0) : 0,
                __id26, __id26 != 0 ? (searchInOtherStoresAvailable ? 1 : 0) : 0,
                sizeFlagIndex, entity.getSalesAvailable() ? 1 : 0,
                pldFlagIndex, entity.getDisplayAvailable() ? 1 : 0,
                flagFlagIndex, entity.isFavorite() ? 1 : 0,
                0, 0, 0, 0);

        Boolean synced = entity.isSynced();
        int __id21 = synced != null ? purchaseFlagIndex : 0;
        Boolean preOrder = entity.isPreOrder();
        int __id31 = preOrder != null ? preOrderIndex : 0;
        Boolean storePurchaseFlag = entity.getStorePurchaseFlag();
        int __id33 = storePurchaseFlag != null ? boolean5Index : 0;

        // Flag 2 completes the record under entity.getId(); the store returns the id it used, a
        // newly assigned one when the entity's id is 0.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __id21, __id21 != 0 ? (synced ? 1 : 0) : 0,
                boolFlagIndex, entity.isRepresentative() ? 1 : 0,
                __id31, __id31 != 0 ? (preOrder ? 1 : 0) : 0,
                __id33, __id33 != 0 ? (storePurchaseFlag ? 1 : 0) : 0);
        // Writing the id back lets a later put of the same object update this record instead of
        // adding another.
        entity.setId(__assignedId);

        // Attaching the store lets the entity's relations load through it after the put.
        attachBoxStore(entity);
        return __assignedId;
    }

    public final void attachBoxStore(ProductSkuCache object) {
        object.__boxStore = boxStoreForEntities;
    }
}
