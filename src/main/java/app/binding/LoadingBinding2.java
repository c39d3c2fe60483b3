/*
 * Abstract binding that only holds the title, subtitle, container and progress bar views of a
 * loading layout; it declares no variables, passes a local field count of 0 and returns false from
 * setVariable for every id.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding2 extends ViewDataBinding {
	public LoadingBinding2(Object bindingComponent, View bindingRoot, TextView titleText, ConstraintLayout container, TextView subtitleText, ProgressBar progressBar) {
		super(bindingComponent, bindingRoot, 0);
		this.titleText = titleText;
		this.container = container;
		this.subtitleText = subtitleText;
		this.progressBar = progressBar;
	}
	public final TextView titleText;
	public final ConstraintLayout container;
	public final TextView subtitleText;
	public final ProgressBar progressBar;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
