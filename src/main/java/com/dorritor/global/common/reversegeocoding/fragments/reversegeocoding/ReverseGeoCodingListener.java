/*
 * Callbacks an owner supplies: one shows a progress dialog as a lookup starts, the other receives
 * the found Address, or null.
 */
package com.dorritor.global.common.reversegeocoding.fragments.reversegeocoding;

import android.location.Address;
import android.support.v4.app.DialogFragment;

public interface ReverseGeoCodingListener {

	/**
	 * 都道府県
	 * 
	 * @param address
	 *            アドレス。
	 */
	public void setPrefecture(Address address);

	/**
	 * プログレスダイアログを表示します。
	 * 
	 * @return ダイアログ。
	 */
	public DialogFragment showProgressDialog();
}
