/*
 * Groups API models under caller-defined keys and sends each group as one native request whose
 * body is a JSON array of the models' request JSON. Models must be added for a key with register
 * before asyncRequest is called with that key. A busy flag per key drops overlapping requests. The
 * completion runnable clears that flag and posts the caller's callback to the main looper.
 */
package com.dorritor.global.models;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class AggregateApiRequestManager {
	/**
	 * Marker interface with no methods; instances serve only as HashMap keys, so their equals and
	 * hashCode decide which registrations share a group.
	 */
	public interface Key {
	};

	public interface RequestJob {
		String getRequestJson();

		ApiResponseHandler getApiResponseHandler();

		String getApiKey();
	}

	public interface ApiModel {
		RequestJob getRequestJob();
	}

	private static class RequestDesc {
		public final ArrayList<ApiModel> list;
		private boolean isBusy;

		public RequestDesc() {
			setBusy(false);
			list = new ArrayList<ApiModel>();
		}

		public boolean isBusy() {
			return isBusy;
		}

		public void setBusy(boolean isBusy) {
			this.isBusy = isBusy;
		}
	}

	private final HashMap<Key, RequestDesc> table_;
	private final Handler handler_;

	private AggregateApiRequestManager(Looper mainLooper) {
		table_ = new HashMap<Key, RequestDesc>();
		handler_ = new Handler(mainLooper);
	}

	private static AggregateApiRequestManager inst_;

	/**
	 * Returns the existing instance if there is one, ignoring the new looper; getInstance throws
	 * IllegalStateException until this has run once.
	 */
	public static AggregateApiRequestManager newInstance(Looper mainLooper) {
		if (inst_ != null) {
			return inst_;
		}
		final AggregateApiRequestManager inst = new AggregateApiRequestManager(mainLooper);
		inst_ = inst;
		return inst;
	}

	public static AggregateApiRequestManager getInstance() {
		if (inst_ == null) {
			throw new IllegalStateException();
		}
		return inst_;
	}

	public void register(Key key, ApiModel model) {
		if (!table_.containsKey(key)) {
			table_.put(key, new RequestDesc());
		}
		// Duplicates are not checked, so registering the same model twice includes its JSON twice.
		table_.get(key).list.add(model);
	}

	public void asyncRequest(final Key key, final Runnable r) {
		final RequestDesc desc = table_.get(key);
		// While a request for this key is in flight, the call returns at once and r is never run.
		if (desc.isBusy()) {
			return;
		}
		desc.setBusy(true);
		final ArrayList<ApiModel> list = desc.list;
		// Two models give "[\n{a},\n{b}\n]\n"; an empty list gives "[\n]\n".
		final StringBuilder sb = new StringBuilder();
		sb.append("[");
		boolean isFirst = true;
		for (final ApiModel m : list) {
			if (isFirst) {
				isFirst = false;
				sb.append("\n");
			} else {
				sb.append(",\n");
			}
			sb.append(m.getRequestJob().getRequestJson());
		}
		sb.append("\n]\n");

		final String postData = sb.toString();

		// handlers[i] belongs to list element i, the same order as the JSON entries.
		final ApiResponseHandler[] handlers = new ApiResponseHandler[desc.list.size()];
		for (int i = 0; i < handlers.length; i++) {
			handlers[i] = desc.list.get(i).getRequestJob().getApiResponseHandler();
		}
		nativeAsyncRequest(postData, handlers, new Runnable() {
			@Override
			public void run() {
				// Cleared before r is posted, so an asyncRequest made from r for this key is not
				// rejected as busy.
				desc.setBusy(false);
				handler_.post(r);
			}
		});
	}

	private native void nativeAsyncRequest(String postData, ApiResponseHandler[] handlers, Runnable runnable);
}
