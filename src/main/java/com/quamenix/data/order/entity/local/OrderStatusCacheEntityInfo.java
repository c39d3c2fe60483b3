/*
 * Describes OrderStatusCache to ObjectBox through constants: the names, model id 13, the cursor
 * factory, the id getter and two properties. OrderStatusCacheCursor reads the shared id getter and
 * instance from here.
 */
package com.quamenix.data.order.entity.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class OrderStatusCacheEntityInfo implements EntityInfo<OrderStatusCache> {
  @Override
  public final String getDbName() {
    return "OrderStatusCache";
  }

  @Override
  public final int getEntityId() {
    return 13;
  }

  @Override
  public final String getEntityName() {
    return "OrderStatusCache";
  }

  @Override
  public final Class<OrderStatusCache> getEntityClass() {
    return OrderStatusCache.class;
  }

  public static final OrderStatusCacheCursor.OrderStatusCacheCursorFactory cursorFactory = new OrderStatusCacheCursor.OrderStatusCacheCursorFactory();

  @Override
  public final CursorFactory<OrderStatusCache> getCursorFactory() {
    return cursorFactory;
  }

  public static final OrderStatusCacheIdGetter idGetter = new OrderStatusCacheIdGetter();

  @Override
  public final IdGetter<OrderStatusCache> getIdGetter() {
    return idGetter;
  }

  public static final class OrderStatusCacheIdGetter implements IdGetter<OrderStatusCache> {
    @Override
    public final long getId(OrderStatusCache object) {
      return object.getId();
    }
  }

  /**
   * Declared before allProperties because static fields initialize in text order; otherwise the
   * Property constructors below would receive null.
   */
  public static final OrderStatusCacheEntityInfo instance = new OrderStatusCacheEntityInfo();

  /**
   * The orders entry declares String as its stored type and PreviousOrderStatusCacheConverter for
   * mapping to and from List. Its property id 2 must match ordersId in OrderStatusCacheCursor.
   */
  @SuppressWarnings("unchecked")
  public static final Property<OrderStatusCache>[] allProperties = new Property[] {
      new Property<OrderStatusCache>(instance, 0, 1, long.class, "id", true, "id"),
      new Property<OrderStatusCache>(instance, 1, 2, String.class, "orders", false, "orders",
          PreviousOrderStatusCacheConverter.class, List.class)};

  @Override
  public final Property<OrderStatusCache>[] getAllProperties() {
    return allProperties;
  }

  /**
   * Depends on the id property staying at index 0 of allProperties.
   */
  @Override
  public final Property<OrderStatusCache> getIdProperty() {
    return allProperties[0];
  }
}
