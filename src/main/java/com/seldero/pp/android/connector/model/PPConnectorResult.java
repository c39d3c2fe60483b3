/*
 * Pairs an HTTP status with a parsed body, or holds an exception with status 0. The predicates
 * test only the status, so an exception result is neither OK, end of service nor no content.
 */
package com.seldero.pp.android.connector.model;

import java.io.Serializable;

public class PPConnectorResult implements Serializable {
	private static final long serialVersionUID = 7091204439056742339L;

	private int httpStatusCode = 0;
	private ResultBodyInterface resultBody = null;
	private Exception exception = null;

	public PPConnectorResult(int statusCode, ResultBodyInterface body) {
		this.httpStatusCode = statusCode;
		this.resultBody = body;
		this.exception = null;
	}

	public PPConnectorResult(Exception e) {
		this.httpStatusCode = 0;
		this.resultBody = null;
		this.exception = e;
	}

	public boolean isOk() {
		// A 200 whose body failed to parse still counts as OK, with getResultBody returning null.
		return httpStatusCode == 200;
	}

	public boolean isEndOfService() {
		return httpStatusCode == 410;
	}

	public boolean isNoContent() {
		return httpStatusCode == 204;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public ResultBodyInterface getResultBody() {
		return resultBody;
	}

	public Exception getException() {
		return exception;
	}
}
