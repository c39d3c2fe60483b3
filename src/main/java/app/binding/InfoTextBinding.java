/*
 * Declares the binding for the simple-message bottom sheet. It holds three text views for title,
 * subtitle and count, plus an ErrorViewModel that a concrete subclass must accept through the
 * abstract setter. inflate returns the binding that DataBindingUtil creates for
 * R.layout.dialog_simple_message_bottom_sheet.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.provider.ErrorViewModel;

public abstract class InfoTextBinding extends ViewDataBinding {

	public static final int NONE;

	public ErrorViewModel mViewModel;

	public final TextView mTitle;
	public final TextView mSubtitle;
	public final TextView mCount;

	static {
		NONE = 0;
	}

	/**
	 * Takes the binding component last but passes it first to ViewDataBinding, with no locally
	 * observed fields.
	 */
	public InfoTextBinding(
            View root,
            TextView mTitle,
            TextView mSubtitle,
            TextView mCount,
	        Object bindingComponent
    ) {
	    super(bindingComponent, root, 0);
		this.mTitle = mTitle;
		this.mSubtitle = mSubtitle;
		this.mCount = mCount;
	}

	public abstract void setViewModel(ErrorViewModel mViewModel);

    public ErrorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static InfoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_simple_message_bottom_sheet, root, attachToRoot);
    }
}
