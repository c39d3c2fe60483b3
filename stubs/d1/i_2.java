// Stands for androidx.databinding.adapters.ViewBindingAdapter under its obfuscated name; hands on to the real one.
package d1;

import android.view.View;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class i_2 {
    private i_2() {
    }

    /** setOnClick */
    public static void b(View view, View.OnClickListener clickListener, boolean clickable) {
        ViewBindingAdapter.setOnClick(view, clickListener, clickable);
    }

    /** setPadding */
    public static void c(View view, float padding) {
        ViewBindingAdapter.setPadding(view, padding);
    }

    /** setPaddingBottom */
    public static void d(View view, float padding) {
        ViewBindingAdapter.setPaddingBottom(view, padding);
    }
}
