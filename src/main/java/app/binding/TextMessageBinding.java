/*
 * Declares the abstract binding for a layout holding one TextView, with a textValue field and two
 * setters, setCount and setText, that concrete bindings implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextMessageBinding extends ViewDataBinding {
   public static final int VIEW_COUNT;
   public String textValue;
   public final TextView textView;

   static {
      VIEW_COUNT = 0;
   }

   public TextMessageBinding(Object component, View view, TextView textView) {
      // Zero observable fields: this layout registers nothing to observe.
      super(component, view, 0);
      this.textView = textView;
   }

   public abstract void setCount(Integer count);

   public abstract void setText(String text);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable by id at this level, so values arrive through setCount or setText.
        return false;
    }

    public static TextMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for view_home_gender_spinner_tutorial_text,
        // cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.view_home_gender_spinner_tutorial_text, root, attachToRoot);
    }
}
