package com.dorritor.global.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory class to create a {@link Fragment} instance.
 * 
 */
public class FragmentFactory {
	public static interface FragmentFactoryListener<T extends Fragment> {
		/**
		 * Creates a {@link Fragment} instance.
		 * 
		 * This method should return null if you don't have a custom
		 * implementation.
		 * 
		 * @param fragmentClass
		 * @param arguments
		 * @return the {@link Fragment} instance
		 */
		T createFragment(Class<T> fragmentClass, Bundle arguments);
	}
	
	/**
	 * See {@link FragmentFactoryListener} for details.
	 * 
	 * @param <T>
	 */
	public static interface Creator<T extends Fragment> extends FragmentFactoryListener<T> {
	}
	
	/**
	 * Nothing here sets an instance, so getInstance returns null until setInstance is called.
	 */
	private static FragmentFactory instance_;
	
	public static FragmentFactory getInstance() {
		return instance_;
	}
	
	public static void setInstance(FragmentFactory instance) {
		instance_ = instance;
	}

	private final Map<Class<? extends Fragment>, FragmentFactoryListener> listenerMap_ = 
			new HashMap<Class<? extends Fragment>, FragmentFactoryListener>();
	
	/**
	 * Creates a {@link Fragment} instance.
	 * 
	 * @param fragmentClass the Class instance
	 * @param arguments the argument for this Fragment
	 * @return the fragment instance
	 */
	@SuppressWarnings("unchecked")
	public <T extends Fragment> T createFragment(Class<T> fragmentClass, Bundle arguments) {
		final Fragment f;
		try {
			// A listener that returns null falls back to reflective construction below.
			final FragmentFactoryListener<T> listener = listenerMap_.get(fragmentClass);
			if (listener != null) {
				f = listener.createFragment(fragmentClass, arguments);
			} else {
				f = null;
			}
			if (f == null) {
				// Needs a public no-argument constructor; otherwise the failure is rethrown as
				// IllegalArgumentException.
				final Fragment result = fragmentClass.newInstance();
				result.setArguments(arguments);
				return (T) result;
			}
			return (T) f;
		} catch (InstantiationException ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException(ex);
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException(ex);
		}
	}
	
	/**
	 * Returns the {@link FragmentFactoryListener} instance which is registered
	 * via {@link #setFragmentFactoryListener(Class, FragmentFactoryListener)}.
	 * 
	 * @param fragmentClass the Class instance of the target fragment
	 * @return the registered instance, or null if it's not registered
	 */
	@SuppressWarnings("unchecked")
	public <T extends Fragment> FragmentFactoryListener<T> getFragmentFactoryListener(Class<T> fragmentClass) {
		return listenerMap_.get(fragmentClass);
	}
	
	/**
	 * Registers a listener instance.
	 * 
	 * @param fragmentClass the Class instance of the target fragment
	 * @param listener the listener instance
	 * @return the previously registered instance, or null if there was none
	 */
	@SuppressWarnings("unchecked")
	public <T extends Fragment> FragmentFactoryListener<T> setFragmentFactoryListener(Class<T> fragmentClass, FragmentFactoryListener<T> listener) {
		// Passing null as the listener still stores an entry, and lookup then behaves as if none
		// were registered.
		return listenerMap_.put(fragmentClass, listener);
	}
}
