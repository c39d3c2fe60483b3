/*
 * Internal four-value arrow orientation enum; its empty companion object can host extensions.
 */
package balloon

internal enum class ArrowOrientation {

    START, END, TOP, BOTTOM;

    companion object
}
