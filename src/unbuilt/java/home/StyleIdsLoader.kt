package home

/**
 * Loads the styles for one style id when invoked, not when created.
 */
class StyleIdsLoader(private val repository: SearchViewModel, private val styleId: String) : Function0<List<HomeStyle>> {
  override fun invoke(): List<HomeStyle> {
    return repository.messageDataManager.loadStyle(styleId)
  }
}
