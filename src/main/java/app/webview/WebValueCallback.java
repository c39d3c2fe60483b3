/*
 * Receives a string value for the key captured at construction. When the value passes both checks,
 * it is stored as a common preference through the web view model and in the shared
 * localStorageItems map.
 */
package app.webview;

import android.webkit.ValueCallback;

import java.util.LinkedHashMap;

import app.account.WebBrowserViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.oblanex.p0_2;

public final class WebValueCallback implements ValueCallback {
    public final WebFragment owner;
    public final String key;

    public WebValueCallback(WebFragment owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onReceiveValue(Object result) {
        String value = (String)result;
        LinkedHashMap linkedHashMap = WebFragment.localStorageItems;
        WebFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String key = this.key;
        Intrinsics.checkNotNullParameter(key, "$key");
        // The four-letter text "null" is skipped, as is any value for which p0_2.K0 returns false.
        if (Intrinsics.areEqual(value, "null")) return;
        if (!p0_2.K0(value)) return;
        WebBrowserViewModel vm = owner.getWebViewModel();
        Intrinsics.checkNotNullExpressionValue(value, "value");
        vm.getWebBrowserUseCase().setCommonPreference(key, value);
        // put replaces any earlier value stored under the same key.
        WebFragment.localStorageItems.put(key, value);
    }
}
