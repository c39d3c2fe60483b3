/*
 * Given a loaded search history, finds the entry at a fixed index and deletes it through the
 * model's use case, answering the Flutter call only after the delete completes or fails.
 */
package app.catalogue

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import app.search2.SearchHistoryBusinessModel
import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

internal class FindSearchIdAndDelete(private val index: Int,
                                     private val model: FlutterSingleContainerViewModel,
                                     private val result: MethodChannel.Result) : (SearchHistoryBusinessModel) -> Unit {
  override fun invoke(historyModel: SearchHistoryBusinessModel) {
    // getOrNull turns an out-of-range or negative index into null instead of throwing; e.g. index
    // 3 on a two-entry list gives null.
    val id = historyModel.searchHistories.getOrNull(index)?.id

    if (id != null) {
      model.useCase.deleteEntry(id = id)
              .subscribeBy(ErrorDeleteSearchHistory(result), EmitNullSuccess(result))
              .addTo(model.disposables)
    } else {
      result.error("", "Can't find id in deleting search history", "")
    }
  }
}
