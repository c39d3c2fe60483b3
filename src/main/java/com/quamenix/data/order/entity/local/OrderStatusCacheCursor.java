/*
 * Writes OrderStatusCache objects to the ObjectBox store; besides the id, each object holds only a
 * list of PreviousOrderStatusCache. put converts the list with PreviousOrderStatusCacheConverter
 * and sends it through a string slot in one native call. It then copies the returned id back onto
 * the object. The entity info and id getter come from OrderStatusCacheEntityInfo.
 */
package com.quamenix.data.order.entity.local;

import app.order.cache.PreviousOrderStatusCache;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class OrderStatusCacheCursor extends Cursor<OrderStatusCache> {

  public static final OrderStatusCacheEntityInfo.OrderStatusCacheIdGetter idGetter =
      OrderStatusCacheEntityInfo.idGetter;

  // property id of "orders"
  public static final int ordersId = 2;

  @Override
  public final long getId(final OrderStatusCache entity) {
    return idGetter.getId(entity);
  }

  public OrderStatusCacheCursor(final Transaction tx, final long cursor,
      final BoxStore boxStore) {
    super(tx, cursor, OrderStatusCacheEntityInfo.instance, boxStore);
  }

  /**
   * One converter per cursor instance, called only for a non-null list.
   */
  public final PreviousOrderStatusCacheConverter converter = new PreviousOrderStatusCacheConverter();

  @Override
  public final long put(final OrderStatusCache entity) {
    List<PreviousOrderStatusCache> orders = entity.getOrders();
    int __id = orders != null ? ordersId : 0;
    // A null list gets id 0 and a null value, so nothing is written and the converter is not
    // called; otherwise the converted value fills the first string slot. Flags 3 makes this one
    // call both first and complete, with the current id as key, where 0 means a new object.
    long __id1 = collect313311(this.cursor, entity.getId(), 3, __id, __id != 0 ? converter.convertToDatabaseValue(orders) : null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
    entity.setId(__id1);
    return __id1;
  }

  public static final class OrderStatusCacheCursorFactory implements CursorFactory<OrderStatusCache> {
    @Override
    public final Cursor<OrderStatusCache> createCursor(Transaction tx, long cursor,
                                                       BoxStore boxStore) {
      return new OrderStatusCacheCursor(tx, cursor, boxStore);
    }
  }
}
