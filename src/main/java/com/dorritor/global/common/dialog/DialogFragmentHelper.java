/*
 * Shows DialogFragments through a host fragment's child FragmentManager under one fixed tag. The
 * show is skipped while any fragment with that tag is present.
 */
package com.dorritor.global.common.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class DialogFragmentHelper {

	/**
	 * 本フィールドに対するsaveはコンストラクタの中でだけ行う
	 */
	private final Fragment fragment_;
	private final String fragmentTag_;

	/**
	 * このクラスを活用し、DialogFragmentsを追加して表示管理する
	 *
	 * @param fragment 表示の起動主 Fragment
	 * @param fragmentTag 本dialogのtagを設定する
	 */
	public DialogFragmentHelper(final Fragment fragment, final String fragmentTag) {
		fragment_ = fragment;
		fragmentTag_ = fragmentTag;
	}

	/**
	 * class名をfragmentTagとする
	 */
	public DialogFragmentHelper(final Fragment fragment, final Class clazz) {
		// Uses the fully qualified class name as the tag.
		this(fragment, clazz.getName());
	}

	/**
	 * fragmentのchildFragmentManagerでdialogFragmentを表示する。同じtagのものが既にあれば表示しない。
	 * @return 表示した場合true
	 */
	public final boolean show(final DialogFragment dialogFragment) {
		final FragmentManager fragmentManager = fragment_.getChildFragmentManager();
		// show() commits a transaction rather than adding the fragment at once, so this lookup
		// sees a dialog only after that transaction has run.
		final Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag_);
		if (null == fragment) {
			dialogFragment.show(fragmentManager, fragmentTag_);
			return true;
		}
		return false;
	}
}
