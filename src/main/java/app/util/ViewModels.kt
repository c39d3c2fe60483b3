/*
 * Two inline reified lookups over ViewModelProvider, one scoped to the activity and one to a given
 * fragment.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.catalogue.Gender

/**
 * The view model of type [T] held by this fragment's activity, created by [factory] when there is
 * none yet; with a [gender] each gender has its own instance.
 */
inline fun <reified T : ViewModel> Fragment.getActivityViewModel(
    factory: ViewModelProvider.Factory,
    gender: Gender? = null
): T {
    // requireActivity throws IllegalStateException when the fragment isn't attached.
    val provider = ViewModelProvider(requireActivity(), factory)
    // With a gender, the key is the class name, a colon and the gender's name, so each gender gets
    // its own instance, while the call without one uses the provider's default key.
    return if (gender == null) provider.get(T::class.java)
    else provider.get("${T::class.java.name}:${gender.name}", T::class.java)
}

/** The view model of type [T] held by [fragment], created by [factory] when there is none yet. */
inline fun <reified T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory): T =
    ViewModelProvider(fragment, factory).get(T::class.java)
