package app.injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/** Marker interface for activities and fragments that should be injected with dependency injection. */
interface Injectable {

    /** Takes a fragment's dependencies from the injector; the screens call it first thing in onAttach. */
    fun E2() = AndroidSupportInjection.inject(this as Fragment)
}
