/*
 * Binds the views of a vendor list row, built from the ot_google_vendor_list_item layout through
 * inflate. inflate resolves each child by id and fails fast, naming the first one that is absent.
 * The second constructor instead fills the same fields with views from the balloon library, and
 * variant tells getRoot whether the root is a RelativeLayout or a FrameLayout. Fields are typed
 * loosely (View, ViewGroup) so both shapes fit.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.dorritor.ja.catalogue.R;

import util.BooleanParser;

public final class VendorListItemBinding implements ViewBinding {
    // 0 for the vendor list item layout, 1 for the frame layout variant
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageView showMoreIcon;

    @NonNull
    public final ViewGroup itemLayout;

    @NonNull
    public final View switchButton;

    @NonNull
    public final View vendorName;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView poweredByLogo;

    /**
     * Inflates with attachToRoot false, leaving the caller to add the row to parent, which may be
     * null.
     */
    @NonNull
    public static VendorListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable RecyclerView parent)
    {
        View root = inflater.inflate(R.layout.ot_google_vendor_list_item, parent, false);
        // id always holds the id being looked up, so when a lookup yields null the nested checks
        // fall through with id naming that view. For example, if gv_show_more and switchButton are
        // found but vendor_name is not, id is R.id.vendor_name when the exception is built.
        int id = R.id.gv_show_more;
        ImageView showMoreIcon = (ImageView) BooleanParser.findChildViewById(root, R.id.gv_show_more);
        if (showMoreIcon != null) {
            id = R.id.switchButton;
            SwitchCompat switchButton = (SwitchCompat) BooleanParser.findChildViewById(root, R.id.switchButton);
            if (switchButton != null) {
                id = R.id.vendor_name;
                TextView vendorName = (TextView) BooleanParser.findChildViewById(root, R.id.vendor_name);
                if (vendorName != null) {
                    id = R.id.view3;
                    View divider = BooleanParser.findChildViewById(root, R.id.view3);
                    if (divider != null) {
                        id = R.id.view_powered_by_logo;
                        TextView poweredByLogo = (TextView) BooleanParser.findChildViewById(root, R.id.view_powered_by_logo);
                        if (poweredByLogo != null) {
                            id = R.id.vl_items;
                            RelativeLayout itemLayout = (RelativeLayout) BooleanParser.findChildViewById(root, R.id.vl_items);
                            if (itemLayout != null) {
                                // The root is cast to RelativeLayout, so the layout's top-level
                                // view must be a RelativeLayout or this line throws
                                // ClassCastException.
                                return new VendorListItemBinding((RelativeLayout) root, showMoreIcon, switchButton, vendorName, divider, poweredByLogo,
                                        itemLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, so the
        // NullPointerException names the first required view that was not found.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public VendorListItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull ImageView showMoreIcon,
                                  @NonNull SwitchCompat switchButton,
                                  @NonNull TextView vendorName,
                                  @NonNull View divider,
                                  @NonNull TextView poweredByLogo,
                                  @NonNull RelativeLayout itemLayout) {
        this.variant = 0;
        this.rootView = rootView;
        this.showMoreIcon = showMoreIcon;
        this.itemLayout = itemLayout;
        this.switchButton = switchButton;
        this.vendorName = vendorName;
        this.divider = divider;
        this.poweredByLogo = poweredByLogo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return the same rootView object; each cast only checks that it matches the
        // kind of view the constructor for that variant received.
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    /**
     * Variant 1: arguments go to fields by position, not by name, so itemLayout holds a
     * FrameLayout, switchButton a RadiusLayout, vendorName a FrameLayout and poweredByLogo a
     * VectorTextView. Code that reads these fields must check variant before casting them.
     */
    public VendorListItemBinding(@NonNull FrameLayout root,
                                  @NonNull FrameLayout container,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull RadiusLayout radiusLayout,
                                  @NonNull FrameLayout content,
                                  @NonNull VectorTextView textView,
                                  @NonNull FrameLayout wrapper) {
        this.variant = 1;
        this.rootView = root;
        this.itemLayout = container;
        this.showMoreIcon = imageView;
        this.switchButton = radiusLayout;
        this.vendorName = content;
        this.poweredByLogo = textView;
        this.divider = wrapper;
    }
}
