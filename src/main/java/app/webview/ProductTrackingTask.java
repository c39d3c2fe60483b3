/*
 * Runnable that opens the product detail screen through the owner's navigator. It combines the
 * product id and codes captured at construction with the category and alteration query parameters
 * read from the URI at run time.
 */
package app.webview;

import android.net.Uri;
import app.navigation.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTrackingTask implements Runnable {
    public final String productId;
    public final WebNavigationHandler owner;
    public final Uri uri;
    public final String colorCode;
    public final String sizeCode;
    public final String styleCode;
    public final String stockCode;

    public ProductTrackingTask(Uri uri, WebNavigationHandler owner, String productId, String colorCode, String sizeCode, String styleCode, String stockCode) {
        this.productId = productId;
        this.owner = owner;
        this.uri = uri;
        this.colorCode = colorCode;
        this.sizeCode = sizeCode;
        this.styleCode = styleCode;
        this.stockCode = stockCode;
    }

    @Override
    public final void run() {
        String colorCode = this.colorCode;
        String sizeCode = this.sizeCode;
        String styleCode = this.styleCode;
        String stockCode = this.stockCode;
        WebNavigationHandler owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        String productId = this.productId;

        // A product id equal to the text "undefined" opens nothing.
        if (Intrinsics.areEqual(productId, "undefined")) return;
        try {
            Navigator navigator = owner.navigator3;
            // Absent query parameters come back as null and are handed to the navigator as null.
            String queryParameter = uri.getQueryParameter("category");
            String queryParameter1 = uri.getQueryParameter("alterationType");
            String queryParameter2 = uri.getQueryParameter("alterationLength");
            // A null product id does not equal "undefined", so it reaches this check, and the
            // exception it throws is caught below.
            Intrinsics.checkNotNullExpressionValue(productId, "targetProductId");
            navigator.openProductDetail(productId, colorCode, sizeCode, styleCode, queryParameter, stockCode, queryParameter1, queryParameter2, false);
        } catch (Exception exception) {
            // Any exception is passed to yf.f_2.a().c instead of escaping run.
            yf.f_2.a().c(exception);
        }
    }
}
