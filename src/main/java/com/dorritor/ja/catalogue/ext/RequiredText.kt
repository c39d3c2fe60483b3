/*
 * Sets a TextView's text to the mark followed by the text, e.g. "*" and "Size" give "*Size".
 */
package com.dorritor.ja.catalogue.ext

import android.widget.TextView

/** Shows [text] as a required-item note, with [mark] (such as an asterisk; empty for none) put before it. */
fun TextView.setRequiredText(text: String, mark: String) {
    this.text = mark + text
}
