package homedata

import androidx.lifecycle.ViewModel

/** The activity-wide view model the home screen attaches for the login check; it holds no state of its own yet. */
class VerifyLoginDataViewModel : ViewModel()
