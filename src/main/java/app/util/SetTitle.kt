/*
 * Sets a TextView's text to the two strings joined with no separator.
 */
package app.util

import android.widget.TextView

/** Shows a title made of its [message] followed by the [option] note (such as "multiple choice"). */
fun setTitle(view: TextView, message: String, option: String) {
    view.text = message + option
}
