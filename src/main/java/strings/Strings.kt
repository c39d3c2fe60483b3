package strings

import app.oblanex.StringUtils

/** True when [text] holds something other than blanks ([StringUtils.hasText] under the name the maintenance screen imports). */
fun hasText(text: CharSequence?): Boolean = StringUtils.hasText(text)

/** The text trimmed, or null when nothing is left ([StringUtils.normalize] under the name the product cache mapper imports). */
fun String.trimToNull(): String? = StringUtils.normalize(this)
