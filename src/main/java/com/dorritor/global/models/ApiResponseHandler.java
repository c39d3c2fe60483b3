/*
 * Receives one response, as a long, for a single request job.
 */
package com.dorritor.global.models;

public interface ApiResponseHandler {
	public void parseResponse(long response);
}
