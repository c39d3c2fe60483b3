/*
 * Renders one color option in a filter list as a swatch filled from the item's hex code, with a
 * check icon tinted for contrast. bind copies the Color2 into the binding's listener with a
 * reformatted filter code, attaches the shared isSelected flag, then paints the swatch and routes
 * clicks to the view model's clickColor. Diffing treats two items as the same entry when their
 * filter codes match, and as unchanged only when the whole Color2 values are equal.
 */
package search.filter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.CardActionBinding
import androidx.core.content.ContextCompat
import app.favorite.bridge.FilterViewModel2
import app.recycler.AdapterItem
import com.dorritor.ja.catalogue.R
import java.util.Locale
import app.catalogue.model.ProductAggregations2.Color2
import androidx.databinding.ObservableBoolean
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.GroupieViewHolder

class FilterColorCheckboxItem(
  val filterItem: Color2,
  val isSelected: ObservableBoolean,
  @JvmField val clickListener: FilterViewModel2?,
) : AdapterItem() {

  /**
   * Set to false on every click and never read in this class.
   */
  @JvmField var checked = false

  override fun getLayoutId(): Int {
    return R.layout.cell_filter_color_checkbox
  }

  override fun areContentsTheSame(other: Item<*>): Boolean {
    return other is FilterColorCheckboxItem && filterItem == other.filterItem
  }

  override fun areItemsTheSame(other: Item<*>): Boolean {
    // Matching on filterCode alone lets a color whose hex or name changed be updated in place
    // instead of removed and re-added.
    return other is FilterColorCheckboxItem && filterItem.filterCode == other.filterItem.filterCode
  }

  override fun bind(binding: ViewDataBinding, position: Int) {
    val binding = binding as CardActionBinding
    // Lowercases the code and then capitalizes its first character, so "LIGHT_BLUE" becomes
    // "Light_blue".
    val filterCodeRef = filterItem.filterCode.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
    val baseColorCode = filterItem.colorHex
    val font = filterItem.textColorHex
    val filterName = filterItem.name
    val uniqIconUrl = filterItem.code
    binding.listener =
      Color2(
        filterCode = filterCodeRef,
        textColorHex = font,
        colorHex = baseColorCode,
        name = filterName,
        code = uniqIconUrl
      )
    binding.setItemModel(isSelected)
    with(binding) {
      with(root) {
        // Throws if colorHex is null, so any Color2 reaching bind must carry a hex code; an empty
        // code is handled below.
        val colorCode = filterItem.colorHex!!
        var border = actionButton

        if (colorCode.isNotEmpty()) {
          // Expand shorthand "#RGB" to "#RRGGBB"
          val processedColorCode = with(if (colorCode.startsWith("#")) colorCode else "#$colorCode") {
              // The length is checked after a missing "#" is added, so "F0A" becomes "#F0A" and
              // then "#FF00AA"; parseColor throws on a code it cannot read.
              if(length == 4)
                  removeRange(0,1).map { "$it$it" }.joinToString(prefix = "#", separator = "")
              else
                  this
          }
          border.setBackgroundColor(android.graphics.Color.parseColor(processedColorCode))
        } else {
          border.setBackgroundColor(context.getColor(R.color.zxing_transparent))
        }

        // White and empty codes, compared case-insensitively, get a bordered drawable in place of
        // the flat fill so the swatch stays visible on a light background.
        if ((colorCode.uppercase(Locale.ENGLISH) == "#FFFFFF") ||
          (colorCode.uppercase(Locale.ENGLISH) == "#FFF") ||
                  colorCode.isEmpty()
        ) {
          border.background = ContextCompat.getDrawable(context, R.drawable.white_checkbox_border)
        }

        val nonWhiteFilters = listOf("WHITE", "GRAY", "PINK", "ORANGE", "BEIGE", "YELLOW", "OTHER")
        val filterCode = filterItem.filterCode.uppercase()
        // Light swatches get a black check mark and all others a white one; "yellow" uppercases to
        // "YELLOW" and so takes primary_black.
        val checkColor = if (filterCode in nonWhiteFilters) R.color.primary_black else R.color.primary_white
        thumbnail.setColorFilter(context.getColor(checkColor))

        setOnClickListener {
          // Passes the original filterItem, not the copy with the reformatted code, and does not
          // change the shown selection itself.
          clickListener?.clickColor(filterItem)
          checked = false
        }

      }
    }
  }

  override fun createViewHolder(itemView: View): GroupieViewHolder<ViewDataBinding> {
      // Holders are not put back in the recycled pool, so each bind starts on a fresh view.
      return super.createViewHolder(itemView).apply { setIsRecyclable(false) }
  }

  companion object {
    const val VIEW_TYPE = 0
  }
}
