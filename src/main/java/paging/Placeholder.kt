/*
 * One-method contract that PlaceholderCell implements for column placement.
 */
package paging

/** A placeholder cell; spanIndex is the column it stands in, or null to fill the row. */
interface Placeholder {
    fun spanIndex(): Int?
}
