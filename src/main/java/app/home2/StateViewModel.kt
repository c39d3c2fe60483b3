/*
 * View model holding three bindable flags for the loading, error and empty states, all false at
 * start.
 */
package app.home2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class StateViewModel : ViewModel() {
    val isLoading = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
    val isEmpty = ObservableBoolean(false)
}
