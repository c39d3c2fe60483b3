/*
 * Click handler that runs one reverse-geocoding request per click and delivers the result to a
 * ReverseGeoCodingListener. Its AsyncTask starts the ReverseGeoCoder and shows the owner's
 * progress dialog in onPreExecute. It then polls in doInBackground until the geocoder callback
 * clears mProcessing. Back on the main thread it dismisses the dialog and passes the Address, or
 * null, to setPrefecture. Owner and adapter are reached through weak references, so a collected
 * owner gets nothing.
 */
package com.dorritor.global.common.reversegeocoding.fragments.reversegeocoding;

import android.content.Context;
import android.location.Address;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dorritor.global.common.reversegeocoding.common.ReverseGeoCoder;

import java.lang.ref.WeakReference;

public class OnReverseGeocodingClickAdapter implements View.OnClickListener {

	/**
	 * Written by onStart and rewritten by the task just before onFinished, so each task dismisses
	 * the dialog it showed.
	 */
	private DialogFragment mDialog;

	private Context mContext;

	private WeakReference<ReverseGeoCodingListener> mOwner;

	public OnReverseGeocodingClickAdapter(Context context, WeakReference<ReverseGeoCodingListener> owner) {
		mContext = context.getApplicationContext();
		mOwner = owner;
	}

	@Override
	public void onClick(View v) {
		ReverseGeoCodingListener owner = mOwner.get();
		if (owner != null) {
			// Each click starts its own task, request and dialog.
			ReverseGeoCodingTask task = new ReverseGeoCodingTask(mContext, this);
			task.execute();
		}
	}

	private void onStart() {
		ReverseGeoCodingListener owner = mOwner.get();
		if (owner != null) {
			mDialog = owner.showProgressDialog();
		}
	}

	private void onFinished(Address address) {
		try {
			// A failed dismiss, such as a null dialog when the owner showed none, is ignored so
			// the result still reaches the owner.
			mDialog.dismiss();
		} catch (Exception e) {
			// ignore
		}
		ReverseGeoCodingListener owner = mOwner.get();
		if (owner != null) {
			owner.setPrefecture(address);
		}
	}

	private static class ReverseGeoCodingTask extends AsyncTask<Void, Void, Void> implements
			ReverseGeoCoder.ReverseGeoCoderListener {

		private WeakReference<OnReverseGeocodingClickAdapter> mOwner;

		private Address mAddress;
		private DialogFragment mDialog;
		private ReverseGeoCoder mReverseGeoCoder;
		private boolean mProcessing;

		public ReverseGeoCodingTask(Context context, OnReverseGeocodingClickAdapter owner) {
			mOwner = new WeakReference<OnReverseGeocodingClickAdapter>(owner);
			mReverseGeoCoder = new ReverseGeoCoder(context);
		}

		@Override
		protected void onPreExecute() {
			OnReverseGeocodingClickAdapter owner = mOwner.get();
			if (owner != null) {
				// Set before the geocoder starts: with the provider off, the callback runs inside
				// getFromCurrentLocation and clears it at once.
				mProcessing = true;
				mReverseGeoCoder.getFromCurrentLocation(this);
				// Cleared so only the dialog opened by this onStart, not one from an earlier
				// click, is copied into this task.
				owner.mDialog = null;
				owner.onStart();
				mDialog = owner.mDialog;
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Polls every 500 ms until onReverseGeoCoded clears mProcessing.
			while (mProcessing || isCancelled()) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			OnReverseGeocodingClickAdapter owner = mOwner.get();
			if (owner != null) {
				// Restores this task's dialog, since a later click may have replaced
				// owner.mDialog.
				owner.mDialog = mDialog;
				owner.onFinished(mAddress);
			}
		}

		@Override
		protected void onCancelled() {
			OnReverseGeocodingClickAdapter owner = mOwner.get();
			if (owner != null) {
				owner.mDialog = mDialog;
				// A cancelled task reports null to the owner.
				owner.onFinished(null);
			}
		}

		@Override
		public void onReverseGeoCoded(Address address) {
			mAddress = address;
			// Written on the geocoder's own thread (the main thread when the provider is off) and
			// read in doInBackground without synchronization.
			mProcessing = false;
		}

	}
}
