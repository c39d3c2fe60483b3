/*
 * Intent helpers. describeIntent renders an Intent as multi-line text with its flags in hex, the
 * names of set flags found in FLAG_NAMES, and every extra. getBottomSheetExtra reads the
 * bottom-sheet parcelable on old and new API levels, and LabelMaps exposes the same flag-name
 * table.
 */
package com.dorritor.ja.catalogue.ext

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.home.banner.OrderAndPickBottomSheetParameter as OrderAndPickParameter

internal fun Intent.describeIntent(): String {
   return StringBuilder().apply {
        append("${this@describeIntent}\n")

        val flags = flags
        append("[flags] (0x${Integer.toHexString(flags)})\n")
        // Names follow FLAG_NAMES order on one line; flags 0x10008000 print "CLEAR_TASK(0x8000)"
        // then "NEW_TASK(0x10000000)". Set bits missing from the map appear only in the hex total.
        FLAG_NAMES.forEach { (flag, name) ->
            if (flags and flag != 0) {
                append("  $name(0x${Integer.toHexString(flag)})")
            }
        }
        appendLine()

        // Write out all extras if there are any.
        extras?.let { extras ->
            appendLine("[extras]")
            // Without an extras bundle there is no [extras] section; a null value prints as
            // "null".
            for (key in extras.keySet()) {
                append("  $key: ")
                appendLine(extras.get(key))
            }
        }
    }.toString()
}

private val FLAG_NAMES: Map<Int, String> = mapOf(
    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT to "BROUGHT_TO_FRONT",
    Intent.FLAG_ACTIVITY_CLEAR_TASK to "CLEAR_TASK",
    Intent.FLAG_ACTIVITY_CLEAR_TOP to "CLEAR_TOP",
    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS to "EXCLUDE_FROM_RECENTS",
    Intent.FLAG_ACTIVITY_FORWARD_RESULT to "FORWARD_RESULT",
    Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY to "LAUNCHED_FROM_HISTORY",
    Intent.FLAG_ACTIVITY_MULTIPLE_TASK to "MULTIPLE_TASK",
    Intent.FLAG_ACTIVITY_NEW_DOCUMENT to "NEW_DOCUMENT",
    Intent.FLAG_ACTIVITY_NEW_TASK to "NEW_TASK",
    Intent.FLAG_ACTIVITY_NO_ANIMATION to "NO_ANIMATION",
    Intent.FLAG_ACTIVITY_NO_HISTORY to "NO_HISTORY",
    Intent.FLAG_ACTIVITY_NO_USER_ACTION to "NO_USER_ACTION",
    Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP to "PREVIOUS_IS_TOP",
    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT to "REORDER_TO_FRONT",
    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED to "RESET_TASK_IF_NEEDED",
    Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS to "RETAIN_IN_RECENTS",
    Intent.FLAG_ACTIVITY_SINGLE_TOP to "SINGLE_TOP",
    Intent.FLAG_ACTIVITY_TASK_ON_HOME to "TASK_ON_HOME",
)

fun Intent.getBottomSheetExtra(): Parcelable? {
    // From API 33 the typed overload returns null for a value that is not an
    // OrderAndPickBottomSheetParameter; older versions use the untyped, deprecated call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(
            "showBopBottomSheet",
            OrderAndPickParameter::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra("showBopBottomSheet")
    }
}

/** The intent flag names by flag, as [describeIntent] prints them. */
object LabelMaps {
    val labelsById: Map<Int, String> get() = FLAG_NAMES
}
