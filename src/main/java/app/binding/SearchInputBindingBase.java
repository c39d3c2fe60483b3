/*
 * Abstract binding for a search input made of a clear button, a text field and a search icon. It
 * declares public fields for visibility, clear-button visibility, query text, and the listeners
 * and callback the input uses. The setters that feed them, one per adapter or property, are left
 * to subclasses. The base setVariable accepts no id and returns false, so values arrive only
 * through these typed setters.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ActionAdapter;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.FocusChangeAdapter;
import app.catalogue.binding.TextWatcherAdapter;
import com.dorritor.ja.catalogue.ext.Callback;

/**
 * SearchInput properties:
 *
 *   visibleFlag: Boolean - State.
 *   clearVisible: Boolean - View settings.
 *   queryText: String - View properties.
 *   focusState: TextViewBindingAdapter.OnTextChanged - State.
 */
public abstract class SearchInputBindingBase extends ViewDataBinding {

    public final ImageButton clearButton;
    public final EditText queryInput;
    public final ImageView searchIcon;

    /**
     * Nullable Boolean wrappers, so null is a possible state distinct from true and false.
     */
    public Boolean visibleFlag;
    public Boolean clearVisible;
    public String queryText;
    /**
     * Holds a text-change callback of type TextViewBindingAdapter.OnTextChanged; focus events use
     * focusChangeListener below.
     */
    public TextViewBindingAdapter.OnTextChanged focusState;
    public View.OnFocusChangeListener focusChangeListener;
    public View.OnClickListener clickListener;
    public Callback actionCallback;
    public View.OnClickListener secondaryClickListener;
    public View.OnClickListener tertiaryClickListener;

    public SearchInputBindingBase(Object bindingComponent, View view,
                                  ImageButton clearButton,
                                  EditText queryInput,
                                  ImageView searchIcon) {
        // Passing 0 declares that the binding tracks no observable local fields.
        super(bindingComponent, view, 0);

        this.clearButton = clearButton;
        this.queryInput = queryInput;
        this.searchIcon = searchIcon;
    }

    public abstract void setClickAdapter(ClickAdapter clickAdapter);
    public abstract void setActionAdapter(ActionAdapter actionAdapter);
    public abstract void setSecondaryClickAdapter(ClickAdapter clickAdapter);
    public abstract void setFocusChangeAdapter(FocusChangeAdapter focusChangeAdapter);
    public abstract void setTextWatcherAdapter(TextWatcherAdapter textWatcherAdapter);
    public abstract void setTertiaryClickAdapter(ClickAdapter clickAdapter);

    public abstract void setVisible(Boolean visible);
    public abstract void setClearVisible(Boolean clearVisible);
    public abstract void setQuery(String query);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
