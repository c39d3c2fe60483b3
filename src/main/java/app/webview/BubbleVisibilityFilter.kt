/*
 * Predicate that passes a tooltip event only when it asks to be shown and has non-empty text.
 */
package app.webview

import app.jsbridge.TooltipEvent

object BubbleVisibilityFilter : (TooltipEvent) -> Boolean {
    override fun invoke(event: TooltipEvent): Boolean {
        return event.showTooltip && event.text.isNotEmpty()
    }
}
