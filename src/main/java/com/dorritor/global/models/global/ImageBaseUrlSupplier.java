/*
 * Contract pairing an image base URL string with an Observable that callers can watch.
 */
package com.dorritor.global.models.global;

import java.util.Observable;

public interface ImageBaseUrlSupplier {
	public String getBaseUrl();

	public Observable getObservable();
}
