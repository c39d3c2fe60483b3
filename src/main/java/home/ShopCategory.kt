/*
 * Lists four shop categories, each tied to a header string resource id.
 */
package home

import com.dorritor.ja.catalogue.R

internal enum class ShopCategory(val label: Int) {
  WOMEN(R.string.text_app_header_women),
  MEN(R.string.text_app_header_men),
  KIDS(R.string.text_app_header_kids),
  BABY(R.string.text_app_header_baby);

  companion object {

  }
}
