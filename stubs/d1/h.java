// Stands for androidx.databinding.adapters.TextViewBindingAdapter under its obfuscated name; hands on to the real one.
package d1;

import android.widget.TextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class h {
    private h() {
    }

    /** TextViewBindingAdapter.OnTextChanged */
    public interface c_2 extends TextViewBindingAdapter.OnTextChanged {
    }

    /** getTextString */
    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** setText */
    public static void b(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** setTextWatcher with only an on-change callback and the two-way listener */
    public static void c(TextView view, TextViewBindingAdapter.OnTextChanged on, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, on, null, textAttrChanged);
    }
}
