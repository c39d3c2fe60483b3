/*
 * Holds the views of a searchable list screen: a header with title, back and close icons, a search
 * box inside a card, a filter switch, allow-all, reject-all and confirm buttons, and a
 * RecyclerView with an empty-state text. Views arrive already resolved through the constructor,
 * and OtVendorListContainerBinding wraps this binding as its content.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class OtSearchableListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final RecyclerView vendorList;

    @NonNull
    public final CardView searchCard;

    @NonNull
    public final SwitchCompat filterSwitch;

    @NonNull
    public final AppCompatButton allowAllButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton rejectAllButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Typed as plain View, so it accepts any kind of view and offers only View methods.
     */
    @NonNull
    public final View divider;

    /**
     * Parameters come in a different order from the field declarations, and several share a type
     * (three AppCompatButtons, three RelativeLayouts, two ImageViews, two TextViews). Callers must
     * follow this parameter list exactly: a swap of same-typed views still compiles but makes, for
     * example, allowAllButton point at the reject control.
     */
    public OtSearchableListBinding(@NonNull RelativeLayout root,
                                    @NonNull TextView title,
                                    @NonNull SwitchCompat filterSwitch,
                                    @NonNull ImageView backIcon,
                                    @NonNull AppCompatButton allowAllButton,
                                    @NonNull AppCompatButton rejectAllButton,
                                    @NonNull AppCompatButton confirmButton,
                                    @NonNull ImageView closeIcon,
                                    @NonNull RelativeLayout headerLayout,
                                    @NonNull RecyclerView vendorList,
                                    @NonNull SearchView searchView,
                                    @NonNull CardView searchCard,
                                    @NonNull TextView emptyText,
                                    @NonNull Button clearButton,
                                    @NonNull RelativeLayout listLayout,
                                    @NonNull View divider) {
        this.root = root;
        this.title = title;
        this.filterSwitch = filterSwitch;
        this.backIcon = backIcon;
        this.allowAllButton = allowAllButton;
        this.rejectAllButton = rejectAllButton;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.vendorList = vendorList;
        this.searchView = searchView;
        this.searchCard = searchCard;
        this.emptyText = emptyText;
        this.clearButton = clearButton;
        this.listLayout = listLayout;
        this.divider = divider;
    }

    /**
     * Returns the root argument, not headerLayout or listLayout.
     */
    @NonNull
    @Override public View getRoot() {
        return root;
    }
}
