/*
 * Public enum of four arrow gravity values: start, end, top, bottom.
 */
package balloon

enum class ArrowGravity { START, END, TOP, BOTTOM }
