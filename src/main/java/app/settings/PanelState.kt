package app.settings

/**
 * Mutable display state holder.
 */
class PanelState {
    /**
     * Defaults: collapsed, visible, unselected, unchecked, no error, empty texts, position 0.
     */
    var isExpanded: Boolean = false
    var isVisible: Boolean = true
    var isSelected: Boolean = false
    var title: String = ""
    var subtitle: String = ""
    var hasError: Boolean = false
    var isChecked: Boolean = false
    var position: Int = 0
}
