/*
 * Collects Intents in a public list tied to a Context and lets callers loop over them directly;
 * the nested interface lets a caller supply a parent-activity Intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStack implements Iterable<Intent> {
	public final ArrayList<Intent> intents = new ArrayList<>();
	public final Context context;

	public IntentStack(Context context) {
		this.context = context;
	}

	/**
	 * Returns the live list's iterator, so changing intents during a loop triggers ArrayList's
	 * fail-fast ConcurrentModificationException.
	 */
	@Override
	@Deprecated
	public final Iterator<Intent> iterator() {
		return this.intents.iterator();
	}

	public interface ParentActivityProvider {
		Intent getSupportParentActivityIntent();
	}
}
