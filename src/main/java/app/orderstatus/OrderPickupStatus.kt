/*
 * Lists pick-up order statuses from booking through store stock allocation, arrival and receipt to
 * item return. Each status is paired with a string in apiVal that matches its name, except
 * UNDEFINED.
 */
package app.orderstatus

enum class OrderPickupStatus(val apiVal: String){
    BOOKING_AWAIT("BOOKING_AWAIT"),
    BOOKING_STATED("BOOKING_STATED"),
    // 在庫引当 未稼働
    STORE_INVENTORY_ALLOCATION_NOT_OPERATED("STORE_INVENTORY_ALLOCATION_NOT_OPERATED"),
    // 在庫引当 ピッキング中
    STORE_INVENTORY_ALLOCATION_PICKING("STORE_INVENTORY_ALLOCATION_PICKING"),
    // 在庫引当 ピッキング完了
    STORE_INVENTORY_ALLOCATION_PICKED("STORE_INVENTORY_ALLOCATION_PICKED"),
    // 在庫引当 在庫引当不可
    STORE_INVENTORY_ALLOCATION_BOOKING_UNAVAILABLE("STORE_INVENTORY_ALLOCATION_BOOKING_UNAVAILABLE"),
    // 在庫引当 在庫引当確定
    STORE_INVENTORY_ALLOCATION_CONFIRMED("STORE_INVENTORY_ALLOCATION_CONFIRMED"),
    // 在庫引当 在庫引当返却
    STORE_INVENTORY_ALLOCATION_RETURN("STORE_INVENTORY_ALLOCATION_RETURN"),
    /**
     * BOOKING_FAILED and BOOKING_COMPLETED come after the store allocation states in declaration
     * order, and ordinal and values() follow that order.
     */
    BOOKING_FAILED("BOOKING_FAILED"),
    BOOKING_COMPLETED("BOOKING_COMPLETED"),
    ARRIVE_WAIT("ARRIVE_WAIT"),
    PARTLY_RECEIVED_COMPLETE("PARTLY_RECEIVED_COMPLETE"),
    RECEIVABLE("RECEIVABLE"),
    RECEIVED_COMPLETE("RECEIVED_COMPLETE"),
    RETURNING_ITEM_PICKUP("RETURNING_ITEM_PICKUP"),
    RETURNING_ITEM_COMPLETE("RETURNING_ITEM_COMPLETE"),
    PARTLY_RETURNING_ITEM_PICKUP("PARTLY_RETURNING_ITEM_PICKUP"),
    PARTLY_RETURNING_ITEM_COMPLETE("PARTLY_RETURNING_ITEM_COMPLETE"),
    NONE("NONE"),
    /**
     * NONE's apiVal is "NONE" but UNDEFINED's is empty, so the two stay distinct.
     */
    UNDEFINED("");

    companion object
}
