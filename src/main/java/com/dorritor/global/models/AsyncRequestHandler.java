/*
 * Receives a request result: a status code, a message, a new-release URL and a response object.
 */
package com.dorritor.global.models;

public interface AsyncRequestHandler {
	void onComplete(final int code, final String message, final String newReleaseUrl, final Object response);
}
