/*
 * Tooltip callback that sets tooltipVisible true in the fragment's GlobalNavViewModel.
 */
package app.flutter

class ShowBottomNavAction(private val fragment: FlutterNavigationFragment) :
    () -> Unit {
        override fun invoke() {
            fragment.globalNavigationViewModel.tooltipVisible.set(true)
        }
    }
