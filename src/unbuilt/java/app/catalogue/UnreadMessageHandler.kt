package app.catalogue

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import io.flutter.plugin.common.MethodChannel

internal class UnreadMessageHandler(private val model: FlutterSingleContainerViewModel,
                                    private val result: MethodChannel.Result) : (Boolean) -> Unit {
  /**
   * Unread messages are handled first; the caller gets true only when there were none.
   */
  override fun invoke(hasUnreadMessage: Boolean) {
    if (hasUnreadMessage) {
      model.useCase4.handleUnreadMessage()
    }
    result.success(hasUnreadMessage.not())
  }
}
