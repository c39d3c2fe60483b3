package com.dorritor.ja.catalogue.ext

import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController
import navigation.FragNavControllerHolder
import app.injection.TrackerProvider

/**
 * The fragnav controller of the activity that hosts this fragment (the host activities hand it
 * out as their TrackerProvider's tracker); null when the host has none.
 */
fun Fragment.getFragNavController(): FragNavController? =
    (activity as? FragNavControllerHolder)?.getFragNavController() ?: (activity as? TrackerProvider)?.getTracker()

/** [getFragNavController] under the name the web screen calls. */
fun Fragment.navController(): FragNavController? = getFragNavController()
