/*
 * Three wrappers, each bound to one Groupie Section, each exposing a single clear() that calls a
 * different removal on that section.
 */
package paging

import com.xwray.groupie.Section

/** Clears a paged list's section of its content items. */
class ClearItems(private val section: Section) {
    fun clear() = section.clear()
}

/** Clears a paged list's section of its placeholder. */
class ClearPlaceholders(private val section: Section) {
    fun clear() = section.removePlaceholder()
}

/** Clears a paged list's section of its header. */
class ClearHeaders(private val section: Section) {
    fun clear() = section.removeHeader()
}
