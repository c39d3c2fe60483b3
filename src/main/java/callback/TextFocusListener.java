/*
 * Adapts a FocusCallback to TextViewBindingAdapter.OnTextChanged, so a Java binding can pass it
 * where data binding expects that interface. onTextChanged receives the new text, the start index,
 * and the replaced and inserted lengths.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-change listener that a binding creates once for its code input and hands to the text
 * watcher adapter.
 */
public final class TextFocusListener implements TextViewBindingAdapter.OnTextChanged {
    public final FocusCallback callback;

    /** What the binding implements to receive the input's changes. */
    public interface FocusCallback {
    }

    public TextFocusListener(FocusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
