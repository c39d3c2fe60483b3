/*
 * Watches page loads in a WebFragment and, when a page on the EC domain starts, reads the member
 * id from that page's cookie and asks EcInfoModel to process it asynchronously. The web view
 * client listener is connected in onActivityCreated and disconnected in onDestroyView. The model
 * observer is registered only between onResume and onPause, so a model result that arrives while
 * the fragment is paused shows no dialog. A msg_api_result message from the model is shown to the
 * user as an alert built from its text.
 */
package com.dorritor.global.modules.generic_webview.ec_member_id;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.dorritor.global.R;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.generic_webview.EcInfoModel;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.modules.generic_webview.signals.WebViewClientSignalInterface;
import com.dorritor.global.modules.generic_webview.signals.WebViewClientSignalResponder;

import java.util.Observable;
import java.util.Observer;

public class WebFragmentEcMemberIdPlugin extends SimpleFragmentPlugin<WebFragment>
{
	//--------------------------------------------------------------------
	// Instance data.
	//
	private final FragmentFactory fragmentFactory_;
	private final CookieManager cookieManager_;
	private final EcInfoModel model_;
    private final StartModel startModel_;

	private final DialogFragmentHelper dialogFragmentHelper_;

	//--------------------------------------------------------------------
	// Instance methods.
	//

	public WebFragmentEcMemberIdPlugin(final WebFragment fragment,
                                       FragmentFactory fragmentFactory,
                                       CookieManager cookieManager,
                                       final EcInfoModel model,
                                       final StartModel startModel,
                                       final DialogFragmentHelper dialogFragmentHelper)
	{
	    super(fragment);

        fragmentFactory_ = fragmentFactory;
        cookieManager_ = cookieManager;
		model_ = model;
        startModel_ = startModel;

		dialogFragmentHelper_ = dialogFragmentHelper;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		getFragment().getWebViewClientSignal().connect(webViewClientSignalListener_);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		model_.addObserver(observer_);
	}

	@Override
	public void onPause()
	{
		model_.deleteObserver(observer_);

		super.onPause();
	}

	@Override
	public void onDestroyView()
	{
		getFragment().getWebViewClientSignal().disconnect(webViewClientSignalListener_);
		super.onDestroyView();
	}

	//--------------------------------------------------------------------
	// Observe model results.
	//
	private final Observer observer_ = new Observer()
	{
		@Override
		public void update(final Observable observable, final Object data)
		{
			// The cast assumes the model notifies only with an android.os.Message; what selects
			// the branch, and for an API result obj carries the alert text.
			Message msg = (Message) data;

			if (msg.what == R.id.msg_api_result)
			{
				// Show alert message
				String message = (String) msg.obj;
                UQAlertDialogFragment f =
                        UQAlertDialogFragment.newInstance(fragmentFactory_, null, message);
                // The dialog is shown through the helper bound to this WebFragment rather than
                // directly.
                dialogFragmentHelper_.show(f);
			}
			else if (msg.what == R.id.msg_item)
			{
			}
		}
	};

	//--------------------------------------------------------------------
	// Handle page loading.
	//
    private final WebViewClientSignalInterface webViewClientSignalListener_ = new WebViewClientSignalResponder()
	{
		@Override
		public void onPageStarted(final WebFragment webFragment, final String url)
		{
			// This runs on every page start, before the page finishes, using the URL being loaded.
			super.onPageStarted(webFragment, url);

			linkEcMemberId(url);
		}

		protected void linkEcMemberId(final String url)
		{
			// Empty or null URLs are skipped, since they cannot match a domain.
			if (TextUtils.isEmpty(url)) return;
			
            // The EC domain comes from the start model's result; if it is empty, no URL counts as
            // EC and nothing is requested.
            final String ecDomain = startModel_.getResult().getEcDomain();
			if (!TextUtils.isEmpty(ecDomain)
                    && UrlFormatUtil.isUrlWithDomainPatterns(url, ecDomain))
			{
				// This is EC URL, get ecMemberId from its cookie
                String cookie = cookieManager_.getCookie(url);
                // CookieManager.getCookie returns null when the URL has no cookies, so that case
                // is skipped; an empty extracted id is skipped too, so asyncRequest only ever
                // receives a non-empty id.
                if (cookie != null)
                {
                	String ecMemberId = EcInfoModel.getEcMemberId(cookie);
                	if (!TextUtils.isEmpty(ecMemberId))
                	{
                		model_.asyncRequest(ecMemberId);
                	}
                }
			}
		}
	};
}
