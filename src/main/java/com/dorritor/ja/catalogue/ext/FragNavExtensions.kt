package com.dorritor.ja.catalogue.ext

import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController
import navigation.FragNavControllerHolder

/** The fragnav controller of the activity that hosts this fragment; null when the host has none. */
fun Fragment.getFragNavController(): FragNavController? =
    (activity as? FragNavControllerHolder)?.getFragNavController()

/** [getFragNavController] under the name the web screen calls. */
fun Fragment.navController(): FragNavController? = getFragNavController()
