package home

import com.dorritor.ja.catalogue.screen.home.HomeViewModel

internal class HomeTitleSelector(
  private val viewModel: HomeViewModel
) : (Triple<List<String>, Int, *>) -> Pair<List<String>, Int> {
  /**
   * Returns the titles together with the position actually used; the position becomes 0 only in
   * the fallback branch.
   */
  override fun invoke(selection: Triple<List<String>, Int, *>): Pair<List<String>, Int> {
    val originalTabTitles = selection.first.toMutableList()
    var activeTabTitlePosition = selection.second

    // If the selected tab position is valid and original tab titles contain it,
    // just use it.
    // Otherwise check the original tab titles, if any of them is empty, don't use a title for this
    // segment, else activate first one.
    val notEmptyTitle: String? = when {
      // A position of -1 or one past the last index falls through to the checks below.
      activeTabTitlePosition in 0..originalTabTitles.lastIndex ->
        originalTabTitles[activeTabTitlePosition]
      originalTabTitles.isNotEmpty() -> {
        // One empty title is enough to clear the selected title, and the position is then left as
        // given.
        if (originalTabTitles.any { title -> title.isEmpty() }) {
          null
        } else {
          activeTabTitlePosition = 0
          originalTabTitles[activeTabTitlePosition]
        }
      }
      else -> {
        null
      }
    }

    // Both the stored title and the observable get the same value, including null.
    viewModel.lastTitle = notEmptyTitle
    viewModel.titleObservable.set(notEmptyTitle)
    return Pair(originalTabTitles.toList(), activeTabTitlePosition)
  }
}
