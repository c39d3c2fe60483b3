package strings

import app.oblanex.StringUtils

/** True when [text] holds something other than blanks ([StringUtils.hasText] under the name the maintenance screen imports). */
fun hasText(text: CharSequence?): Boolean = StringUtils.hasText(text)
