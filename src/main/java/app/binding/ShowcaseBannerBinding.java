/*
 * Plain holder for an included banner layout, built by bind from a view.
 */
package app.binding;

import android.view.View;

import com.dorritor.ja.catalogue.R;

/**
 * Binding for layout_showcase_banner, included in the home screen as showcaseLayout.
 */
public final class ShowcaseBannerBinding {
    public final View root;
    public final View bannerView;

    private ShowcaseBannerBinding(View root, View bannerView) {
        this.root = root;
        this.bannerView = bannerView;
    }

    public static ShowcaseBannerBinding bind(View view) {
        // findViewById returns null when no bannerView is under the view, and the field then holds
        // null.
        return new ShowcaseBannerBinding(view, view.findViewById(R.id.bannerView));
    }
}
