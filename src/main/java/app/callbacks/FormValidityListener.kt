/*
 * Recomputes form validity each time the watched ObservableBoolean changes and pushes the result
 * into the screen's validity subject.
 */
package app.callbacks

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class FormValidityListener(
  private val holder: ObservableBoolean,
  private val screen: FlutterSingleContainerFragment
) : Observable.OnPropertyChangedCallback() {
  override fun onPropertyChanged(sender: Observable, field: Int) {
    check(sender is ObservableBoolean) { "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder" }
    // Validity is the flag ANDed with not-loading. For example, a true flag while memberViewModel
    // is loading still emits false.
    screen.validitySubject.onNext(sender.get() && !screen.memberViewModel.isLoading.get())
  }
}
