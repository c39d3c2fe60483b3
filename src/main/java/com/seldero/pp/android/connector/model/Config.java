/*
 * Mutable settings that PPConnector reads for the host, app id, request versions, port and
 * timeouts.
 */
package com.seldero.pp.android.connector.model;

public class Config {
	public String host;
	public String appId;
	public Integer getMetaDataVersion;
	public Integer searchContentsVersion;
	public Integer port;
	public Integer connectionTimeout;
	public Integer socketTimeout;
}
