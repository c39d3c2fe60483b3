/*
 * A view model that passes its logout contract to its error-aware base and, on construction, hands
 * DoubleClickGuard.register a pair of the main Flutter channel's name and a new empty deque.
 */
package com.dorritor.ja.catalogue.screen.countryswitcher

import androidx.lifecycle.DefaultLifecycleObserver
import guard.DoubleClickGuard
import jsbridge.FlutterChannel
import app.logout.LogoutContract
import app.viewmodel.ErrorAwareViewModel

class CountrySwitcherViewModel(
    val useCase: LogoutContract
) : ErrorAwareViewModel(useCase), DefaultLifecycleObserver {

    init {
        DoubleClickGuard.register(Pair(FlutterChannel.FLUTTER_MAIN_CHANNEL.channelName, kotlin.collections.ArrayDeque<Any>()))
    }
}
