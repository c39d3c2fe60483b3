/*
 * On a non-double click, reloads data for the current page and pushes a toggle into
 * toggleOnEvents. The fragment combines that stream with iqUrlSource to open the URL. It then logs
 * a bubble click labelled by page route.
 */
package app.flutter

import jsbridge.IqPageInfo
import app.settings.SingletonHolder
import ui.DoubleClickGuard

class TrackNavigationAction(private val fragment: FlutterNavigationFragment) :
    () -> Unit {
        override fun invoke() {
            val viewModel = fragment.globalNavigationViewModel
            if (!DoubleClickGuard.isDoubleClick()) {
                viewModel.loadIqData(
                    viewModel.currentPageInfo, viewModel.iqPage, viewModel.abPatternName, true, false
                )
                viewModel.toggleOnEvents.onNext(SingletonHolder.instance)

                val currentPageInfo = viewModel.currentPageInfo
                // Only the three routes are logged; any other currentPageInfo logs nothing.
                when (currentPageInfo){
                    is IqPageInfo.HomeRoute -> viewModel.firebaseAnalyticsManager.logIxtaVoBubbleClick(
                        "l2"
                    )
                    is IqPageInfo.PlpRoute -> viewModel.firebaseAnalyticsManager.logIxtaVoBubbleClick("l3")
                    is IqPageInfo.PdpRoute -> viewModel.firebaseAnalyticsManager.logIxtaVoBubbleClick("l4")
                }
            }
        }
    }
