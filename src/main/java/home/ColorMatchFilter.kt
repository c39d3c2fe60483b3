/*
 * Tests each selectable option's label against the target name through hv.k_2.M1.
 */
package home

import search.Selectable
class ColorMatchFilter(private val targetName: String) : Function1<Selectable.SelectableOption, Boolean> {
  override fun invoke(option: Selectable.SelectableOption): Boolean {
    return hv.k_2.M1(option.label, targetName, true)
  }
}
