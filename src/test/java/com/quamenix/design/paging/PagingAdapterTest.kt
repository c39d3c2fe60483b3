/*
 * Tests PagingAdapter's rows through a CellFactory whose status rows are distinct LoadingCell
 * instances, so rows can be compared by identity. Its content rows are given 100 plus the content
 * value as their layout. rows() lists the item at every position from 0 below adapter.j(). The
 * tests cover empty content, content followed by its trailing row, errors with and without a
 * reload, and placeholder lookups.
 */
package com.quamenix.design.paging

import com.xwray.groupie.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.CellFactory
import paging.CellStatus
import paging.LoadingCell
import paging.PlaceholderCell

/** The paged list's status rows: empty, content with its trailing row, and the error row. */
@RunWith(RobolectricTestRunner::class)
class PagingAdapterTest {

    private val empty = LoadingCell(1)
    private val trailing = LoadingCell(2)
    private val error = LoadingCell(3)
    private val loading = LoadingCell(4)

    /**
     * The numbers passed to LoadingCell only tell the rows apart; content 3, for example, becomes
     * layout 103.
     */
    private val factory = object : CellFactory<Int> {
        override fun placeholderCount() = 2
        override fun loadingItem(): Item<*> = loading
        override fun trailingItem(): Item<*>? = trailing
        override fun errorItem(status: CellStatus): Item<*>? = error
        override fun emptyItem(): Item<*>? = empty
        override fun placeholderItem(): Item<*> = PlaceholderCell(5, 2)
        override fun contentItem(content: Int): Item<*> = LoadingCell(100 + content)
    }

    private fun rows(adapter: PagingAdapter<Int>) = (0 until adapter.j()).map { adapter.getItem(it) }

    @Test
    fun noContentShowsTheEmptyRowOnly() {
        val adapter = PagingAdapter(factory)
        adapter.setContents(emptyList(), false)

        // With no content and no reload, exactly one row shows: the empty row.
        assertTrue(adapter.isContentEmpty())
        assertEquals(listOf<Item<*>>(empty), rows(adapter))
    }

    @Test
    fun contentShowsItsRowsThenTheTrailingRow() {
        val adapter = PagingAdapter(factory)
        adapter.setContents(listOf(1, 2, 3), false)

        val shown = rows(adapter)
        // Three content rows plus the trailing row make four.
        assertEquals(4, shown.size)
        assertEquals(101, shown[0].getLayout())
        assertEquals(103, shown[2].getLayout())
        assertSame(trailing, shown[3])
    }

    @Test
    fun errorWithoutReloadShowsTheErrorRow() {
        val adapter = PagingAdapter(factory)
        adapter.setContents(listOf(1, 2), false)
        // Not a reload and content exists, so the error row shows and the empty row does not.
        adapter.applyStatus(CellStatus(500), false)

        assertTrue(rows(adapter).contains(error))
        assertFalse(rows(adapter).contains(empty))
    }

    @Test
    fun errorOnReloadWithNoContentShowsTheEmptyRow() {
        val adapter = PagingAdapter(factory)
        // A null code is accepted, and with a reload and nothing loaded only the empty row shows.
        adapter.applyStatus(CellStatus(null), true)

        assertEquals(listOf<Item<*>>(empty), rows(adapter))
    }

    @Test
    fun placeholderLookupsWalkBackToTheNearestPlaceholder() {
        // Delegates everything to the shared factory but turns content 0 into a placeholder, so
        // position 1 of [1, 0, 2, 3] is a placeholder.
        val adapter = PagingAdapter(object : CellFactory<Int> by factory {
            override fun contentItem(content: Int): Item<*> =
                if (content == 0) PlaceholderCell(5, 2) else LoadingCell(100 + content)
        })
        adapter.setContents(listOf(1, 0, 2, 3), false)

        assertTrue(adapter.isPlaceholderAt(1))
        assertFalse(adapter.isPlaceholderAt(2))
        // A position past the end gives false rather than an error.
        assertFalse(adapter.isPlaceholderAt(9))
        // From position 3 the search walks back past position 2 and stops at the placeholder at 1.
        assertEquals(1, adapter.findPreviousPlaceholder(3))
        // -1 means no placeholder was found; position 4, the trailing row, also gives -1 rather
        // than walking back to 1.
        assertEquals(-1, adapter.findPreviousPlaceholder(0))
        assertEquals(-1, adapter.findPreviousPlaceholder(4))
    }
}
