/*
 * Declares a URL setter and two no-argument callbacks for an implementing owner.
 */
package com.dorritor.global.modules.generic_webview.controllers.fsm;

public interface WebViewLocalStorageAction
{
	public void setUrl(final String url);

	public void onSkipDataChanged();

	public void onEvaluateJavaScript();
}
