/*
 * Internal four-value arrow side enum, declared with BOTTOM first, plus an empty companion.
 */
package balloon

internal enum class ArrowSide {

    BOTTOM, TOP, START, END;

    companion object
}
