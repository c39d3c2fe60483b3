/*
 * Casts the result to IxtaVoSetting and replies to the Flutter callback with only its value. Other
 * types throw ClassCastException.
 */
package app.catalogue

import com.quamenix.data.preferences.entity.IxtaVoSetting
import io.flutter.plugin.common.MethodChannel

internal class SettingValueHandler(
    private val callback: MethodChannel.Result
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        val settings = it as IxtaVoSetting
        callback.success(settings.value)
    }
}
