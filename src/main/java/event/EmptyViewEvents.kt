package event

import paging.ItemEvent

/** The product list became empty: its empty view is shown. */
class EmptyViewShownEvent : ItemEvent()

/** The product list has items again: its empty view is hidden. */
class EmptyViewHiddenEvent : ItemEvent()
