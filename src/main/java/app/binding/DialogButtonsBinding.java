/*
 * Declares the binding for the push-notification dialog layout. It holds the submit and cancel
 * buttons, an icon and a check box, plus a StoreItemModel that a concrete subclass must accept
 * through the abstract setter. Both inflate methods go through DataBindingUtil with
 * R.layout.dialog_enable_push_notification.
 */
package app.binding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import message.StoreItemModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {

	public static final int NONE;

	public StoreItemModel mViewModel;

	public final Button mSubmitButton;
	public final ImageView mIcon;
	public final CheckBox mCheckBox;
	public final Button mCancelButton;

	static {
		NONE = 0;
	}

	public DialogButtonsBinding(Object bindingComponent, View root, Button mSubmitButton, ImageView mIcon, CheckBox mCheckBox, Button mCancelButton) {
	    // Passing 0 up means this binding tracks no observable fields of its own.
	    super(bindingComponent, root, 0);
		this.mSubmitButton = mSubmitButton;
		this.mIcon = mIcon;
		this.mCheckBox = mCheckBox;
		this.mCancelButton = mCancelButton;
	}

	public abstract void setViewModel(StoreItemModel mViewModel);

    public StoreItemModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_enable_push_notification, root, attachToRoot);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view.
     */
    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_enable_push_notification, null, false);
    }
}
