/*
 * Forwards each new value of the watched ObservableBoolean into the screen's value subject,
 * unchanged.
 */
package app.callbacks

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ObservableValueListener(
  private val holder: ObservableBoolean,
  private val screen: FlutterSingleContainerFragment
) : Observable.OnPropertyChangedCallback() {
  override fun onPropertyChanged(sender: Observable, propertyId: Int) {
    // check throws IllegalStateException when the sender is not an ObservableBoolean, and its
    // message names the sender's class and the holder.
    check(sender is ObservableBoolean) { "onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $holder" }
    screen.valueSubject.onNext(sender.get())
  }

}
