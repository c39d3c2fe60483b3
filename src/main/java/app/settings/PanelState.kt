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

    /** What the product info row binds: its text and label, their colour and the row's flags. */
    @JvmField var text: String? = null
    @JvmField var label: String? = null
    @JvmField var textColor: Int = 0
    @JvmField var highlighted: Boolean = false
    @JvmField var captionVisible: Boolean = false
    @JvmField var textVisible: Boolean = false
    @JvmField var includeFontPadding: Boolean = false
    @JvmField var showAlternate: Boolean = false
}
