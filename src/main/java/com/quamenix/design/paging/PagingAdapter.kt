/*
 * Drives a Groupie GroupAdapter split into header, content, footer and trailing sections, choosing
 * content, placeholder, loading, empty or error rows from a CellFactory. The choice depends on the
 * last ItemEvent given to applyStatus. setContents maps values to rows and then reports Empty or
 * ContentLoaded. attachToRecyclerView installs a ScrollControlLayoutManager and a scroll listener.
 * Near the list end, that listener emits ItemContent.loadNext on eventSubject, unless the status
 * field blocks it.
 */
package com.quamenix.design.paging

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paging.CellFactory
import paging.CellStatus
import paging.ClearHeaders
import paging.ClearItems
import paging.ClearPlaceholders
import paging.ContentLoaded
import paging.Empty
import paging.ItemContent
import paging.ItemEvent
import paging.ItemState
import paging.Loading
import paging.PagingHost
import paging.Placeholder
import paging.Reset
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.subjects.PublishSubject

@Suppress("MemberVisibilityCanBePrivate")
open class PagingAdapter<T> : com.xwray.groupie.GroupAdapter<GroupieViewHolder>, PagingHost {

    private val pagingEnabled = false
    private val pageSize = 20
    /**
     * Holds the last event applyStatus accepted, or null before the first call.
     */
    private var status: ItemEvent? = null
    /**
     * Set while the last downward scroll ended near the list end, so loadNext is not sent again
     * until a scroll ends outside that zone.
     */
    private var loadingMore = false
    private var nextLoadPosition = 0
    var placeholderCount: Int

    val eventSubject = PublishSubject.create<ItemContent>()

    private val contentSection: com.xwray.groupie.Section = com.xwray.groupie.Section()
    /** The content rows' section, which a screen edits in place. */
    val section: com.xwray.groupie.Section get() = contentSection
    private val footerSection: com.xwray.groupie.Section = com.xwray.groupie.Section()
    private val headerSection: com.xwray.groupie.Section = com.xwray.groupie.Section()
    private val trailingSection: com.xwray.groupie.Section = com.xwray.groupie.Section()

    var headerItems: List<com.xwray.groupie.Section> = listOf()

    var contentItems: List<Item<*>> = listOf()
        private set

    var footerItems: List<Item<*>> = listOf()
        private set

    private val dataSource: CellFactory<T>

    @Suppress("UNUSED")
    constructor() : this(null as CellFactory<T>) {
    }

    constructor(dataSource: CellFactory<T>) {
        this.dataSource = dataSource

        placeholderCount = dataSource.placeholderCount()
        // span count
        r = 24
        y(headerSection)
        y(contentSection)
        y(footerSection)
        y(trailingSection)
    }

    /**
     * Each flag, when true, calls clear() on the matching wrapper: keepData on ClearItems,
     * keepPlaceholder on ClearPlaceholders and keepHeader on ClearHeaders. With every flag false,
     * nothing is cleared.
     */
    private fun resetSections(
        section: com.xwray.groupie.Section,
        keepData: Boolean = false,
        keepPlaceholder: Boolean = false,
        keepHeader: Boolean = false
    ) {
        val clearItems = ClearItems(section)
        if (keepData) clearItems.clear()
        val clearPlaceholders = ClearPlaceholders(section)
        if (keepPlaceholder) clearPlaceholders.clear()
        val clearHeaders = ClearHeaders(section)
        if (keepHeader) clearHeaders.clear()
    }

    open fun isContentEmpty() = contentItems.isEmpty()

    fun setLoadingState(reload: Boolean) {
        // reload reaches applyStatus only inside ContentLoaded; the second argument is always
        // true.
        applyStatus(if (isContentEmpty()) Empty() else ContentLoaded(reload), true)
    }

    fun applyStatus(status: ItemEvent, reload: Boolean) {
        // A Loading event that arrives while a CellStatus is held is dropped, so the CellStatus
        // stays in force.
        if (status is Loading && this.status is CellStatus) {
            return
        }
        this.status = status
        // The branches are tested in order and the first matching type wins.
        if (status is ItemState) {
            resetSections(headerSection, keepData = true, keepPlaceholder = true)
            resetSections(contentSection, keepData = true)
            resetSections(footerSection, keepData = true)

            if (contentItems.isEmpty()) {
                buildPlaceholders()
                resetSections(contentSection, keepPlaceholder = true)
            } else {
                resetSections(contentSection, keepHeader = true)

                // The factory's loading row is added only past 4 content rows: 5 rows get one, 4
                // rows do not.
                if (contentItems.size > 4) {
                    contentSection.x(dataSource.loadingItem())
                }
            }
        } else if (status is Reset) {
            resetSections(contentSection, keepData = true, keepPlaceholder = true)
            resetSections(footerSection, keepData = true, keepPlaceholder = true)

            if (headerSection.k() > 0) {
                headerSection.v(headerItems)
            }
            // Content and footer lists are passed on and then emptied, so a second Reset with no
            // setContents in between passes empty lists.
            contentSection.v(contentItems)
            contentItems = listOf()

            trailingSection.v(footerItems)
            footerItems = listOf()
            buildPlaceholders()
        } else if (status is Loading) {
            resetSections(headerSection, false, true, true)
            resetSections(contentSection, false, true, true)
        } else if (status is ContentLoaded) {
            resetSections(headerSection, keepData = true, keepPlaceholder = true)
            resetSections(contentSection, keepData = true, keepPlaceholder = true, keepHeader = true)
            resetSections(footerSection, keepData = true, keepPlaceholder = true)

            val append = status.replace
            headerSection.z(headerItems, append)
            contentSection.z(contentItems, append)
            // When the factory gives no trailing row, footerItems keeps its old value.
            dataSource.trailingItem()?.also {
                footerItems = listOf(it)
                trailingSection.z(footerItems, append)
            }
        } else if (status is Empty) {
            restoreItems()
        } else if (status is CellStatus) {
            // With reload, nothing happens unless content is empty, in which case the status
            // becomes Empty. Without reload, the factory's error row for this status is passed to
            // footerSection.
            if (reload) {
                if (isContentEmpty()) {
                    this.status = Empty()
                    restoreItems()
                }
            } else {
                headerSection.z(headerItems, true)
                resetSections(contentSection, keepData = true, keepHeader = true)

                val item = dataSource.errorItem(status)
                footerSection.x(item)
            }
        }
    }

    fun attachToRecyclerView(view: RecyclerView) {
        view.adapter = this

        val layoutManager = ScrollControlLayoutManager(r)
        layoutManager.canScroll = true

        view.layoutManager = layoutManager
        // share the adapter's span size lookup with the layout manager
        layoutManager.spanSizeLookup = u
        view.itemAnimator = null

        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls and zero deltas neither request loading nor hide the keyboard.
                if (dy <= 0) return

                val lastVisibleItemIndex = layoutManager.findLastVisibleItemPosition()
                // With paging on, nextLoadPosition 0 and last visible row 0 give 0 > -4, so the
                // mark moves to 20, and then to 40 once row 17 shows.
                val needLoadNextPage = pagingEnabled &&
                        lastVisibleItemIndex > (nextLoadPosition - 4)
                if (needLoadNextPage) {
                    nextLoadPosition += pageSize
                }

                // Here a j() of 30 counts as the bottom from row 26 on.
                val isScrollToBottom = needLoadNextPage ||
                        lastVisibleItemIndex >= (j() - 4)

                if (loadingMore && isScrollToBottom) return

                loadingMore = isScrollToBottom

                if (isScrollToBottom) {
                    if (status !is ItemState && status !is CellStatus) {
                        eventSubject.onNext(ItemContent.loadNext)
                    }
                }

                // The keyboard is hidden only for scrolls over 10 pixels, and only when the
                // context is a FragmentActivity whose focused view has a window token.
                if (dy > 10) {
                    @Suppress("NAME_SHADOWING") val view = recyclerView.context
                    (view as? FragmentActivity)?.currentFocus?.also { v ->

                        val token = v.windowToken ?: return

                        val imm = view.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.hideSoftInputFromWindow(token, 0)
                    }
                }
            }
        })

    }

    fun restoreItems() {
        headerSection.z(headerItems, true)
        resetSections(contentSection, keepPlaceholder = true, keepHeader = true)
        contentSection.z(contentItems, true)
        trailingSection.v(footerItems)
        footerSection.y(dataSource.emptyItem())
    }

    /**
     * Builds placeholderCount rows, so a count of 0 gives an empty group.
     */
    fun buildPlaceholders() {
        val items = mutableListOf<Item<*>>()
        for (index in 0 until placeholderCount) {
            items.add(dataSource.placeholderItem())
        }

        // swap in the new placeholder group and refresh the section
        val placeholder = com.xwray.groupie.Section(items)
        val section = contentSection
        val current = section.d
        if (current != null) {
            if (section.t) {
                section.t = false
                section.n(section.s(), section.d.j())
            }
            section.d = null
        }
        section.d = placeholder
        section.u()
    }

    fun setContents(contents: List<T>, reload: Boolean) {
        contentItems = contents.map { dataSource.contentItem(it) }
        setLoadingState(reload)
    }

    final override fun getSpanIndex(i: Int): Int? {
        val item = contentItems.getOrNull(i)
        return (item as? Placeholder)?.spanIndex()
    }

    override fun getEmptyView(parent: RecyclerView): View? = null

    final override fun isPlaceholderAt(i: Int): Boolean {
        if (contentItems.size <= i) return false

        return contentItems[i] is Placeholder
    }

    /**
     * Walks down from i itself: with rows [Placeholder, A, B] and i = 2 the result is 0. Returns
     * -1 when nothing is found or when i is past the end.
     */
    final override fun findPreviousPlaceholder(i: Int): Int {
        if (contentItems.size <= i) return -1
        var current = i
        while (current > -1) {
            if (isPlaceholderAt(current)) {
                return current
            }
            current--
        }
        return -1
    }

    /**
     * When canScroll is false, both directions report no scrolling, whatever GridLayoutManager
     * itself answers.
     */
    class ScrollControlLayoutManager(spanCount: Int) : GridLayoutManager(null, spanCount) {
        var canScroll = true

        override fun canScrollHorizontally(): Boolean {
            return super.canScrollHorizontally() && canScroll
        }

        override fun canScrollVertically(): Boolean {
            return super.canScrollVertically() && canScroll
        }
    }
}
