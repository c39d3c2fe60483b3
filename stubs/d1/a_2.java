// Stands for androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected under its obfuscated name; the project's
// listener that implements it (NoOpAdapter) handles no selection, so the callback does nothing unless an implementer overrides it.
package d1;

import android.view.View;
import android.widget.AdapterView;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

public interface a_2 extends AdapterViewBindingAdapter.OnItemSelected {
    /**
     * Empty default here; in data binding this method is abstract.
     */
    @Override
    default void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }
}
