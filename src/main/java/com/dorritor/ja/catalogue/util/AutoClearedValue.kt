/*
 * Fragment property delegate whose value lives only as long as the fragment's current view. When
 * the fragment is created, it watches viewLifecycleOwnerLiveData. For each view lifecycle that
 * appears, it clears the value when that view is destroyed, so reads then fail until the value is
 * set again.
 */
package com.dorritor.ja.catalogue.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.reflect.KProperty

/**
 * Property delegate for a fragment whose value is cleared when the fragment's view is destroyed.
 */
class AutoClearedValue<T : Any>(private val fragment: Fragment) {

    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so each recreated view gets its own destroy
                // hook.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Late-init reference cleanup
                            _value = null
                        }
                    })
                })
            }
        })
    }

    /**
     * Throws IllegalStateException if read before the first set or after the view was destroyed.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>)
            = _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

}
