/*
 * Turns a list of search history entries into a list of string-keyed maps, one per entry and in
 * the same order, and returns that list as the success value of a Flutter method channel call.
 */
package app.callbacks

import app.oblanex.StringUtils
import app.search2.SearchHistory as SearchHistory2
import app.search2.SearchType2
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Lambda

class CategoryListConverter(
  private val result: MethodChannel.Result,
  private val screen: FlutterSingleContainerFragment
) : Lambda<Unit>(1), Function1<List<SearchHistory2>, Unit> {
  override fun invoke(p1: List<SearchHistory2>) {
    result.success(p1.map { history ->
      val isNewCategory = history.type == SearchType2.NEWCATEGORY
      // Only KEYWORD and FEATURE keep their own labels; every other type, NEWCATEGORY included, is
      // reported as "category".
      val type = when (history.type) {
        SearchType2.KEYWORD -> "keyword"
        SearchType2.FEATURE -> "feature"
        else -> "category"
      }
      // An empty keyword falls back to the normalized secondary label, and an empty url is sent as
      // null rather than a blank string.
      val title = history.keyword.ifEmpty { StringUtils.normalize(history.secondaryLabel) }
      val url = history.url.ifEmpty { null }
      val l1Id = history.genderTaxonomy?.id
      val l1Name = history.genderTaxonomy?.name?.let { name -> StringUtils.normalize(name) }
      // NEWCATEGORY entries swap the two taxonomies, so their category becomes level 2 and their
      // class becomes level 3. Other types put the class at level 2. A missing taxonomy gives a
      // null id and a null name.
      val l2 = if (isNewCategory) history.categoryTaxonomy else history.classTaxonomy
      val l3 = if (isNewCategory) history.classTaxonomy else history.categoryTaxonomy
      val l2Id = l2?.id
      val l2Name = l2?.name?.let { name -> StringUtils.normalize(name) }
      val l3Id = l3?.id
      val l3Name = l3?.name?.let { name -> StringUtils.normalize(name) }
      return@map mapOf(
        "type" to type,
        "title" to title,
        "url" to url,
        "l1Id" to l1Id,
        "l1Name" to l1Name,
        "l2Id" to l2Id,
        "l2Name" to l2Name,
        "l3Id" to l3Id,
        "l3Name" to l3Name
      )
    })
  }
}
