package paging

/**
 * The state of a paged list, as handed to PagingAdapter.applyStatus: the first page loading
 * (ItemState), a further page loading (Loading), content loaded, empty, reset, or failed
 * (CellStatus, with the error's code).
 */
abstract class ItemEvent

/** The first page is loading: the list shows placeholders. */
class ItemState : ItemEvent()

/** Nothing is loading. */
class IdleState : ItemEvent()

/** The item is hidden (its shown counterpart is ItemState). */
class ItemStateHidden : ItemEvent()

/** Nothing is loading and nothing has been asked yet. */
class ItemStateDefault : ItemEvent()

/** A further page is loading. */
class Loading : ItemEvent()

/** The list starts over: loaded items are dropped and placeholders shown. */
class Reset : ItemEvent()

/** Content arrived; replace tells whether it replaces what the list shows. */
class ContentLoaded(val replace: Boolean) : ItemEvent()

/** Loading finished with no content. */
class Empty : ItemEvent()

/** Loading failed; code is the error's type value (ErrorInfo.Type / ConnectionState). */
class CellStatus(val code: Int?) : ItemEvent()
