/*
 * Adapts data binding's OnTextChanged callback to a TextListener that gets only the current text.
 */
package app.catalogue.binding;

public final class TextWatcherAdapter implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    public final TextListener listener;

    public interface TextListener {
        void onTextEntered(CharSequence charSequence);
    }

    public TextWatcherAdapter(TextListener textListener, int i) {
        this.listener = textListener;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The start, before and count offsets are discarded, so the listener sees the full text
        // after every change.
        this.listener.onTextEntered(charSequence);
    }
}
