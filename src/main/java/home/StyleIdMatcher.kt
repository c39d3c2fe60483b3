/*
 * Matches options whose id equals the expected index; a null expected index matches nothing.
 */
package home

import search.Selectable
class StyleIdMatcher(private val expectedIndex: Int?) : Function1<Selectable.SelectableOption, Boolean> {
  override fun invoke(option: Selectable.SelectableOption): Boolean {
    return expectedIndex != null && option.id == expectedIndex
  }
}
