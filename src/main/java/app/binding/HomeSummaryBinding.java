/*
 * Declares a home summary card's state, a view model and a product, plus the logo, text views and
 * guideline it lays out. Subclasses implement the setters, including setInfo, whose value has no
 * field in this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.cms.model.ImagePlusTextData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeSummaryBinding extends ViewDataBinding {
  public HomeViewModel viewModel;
  public NavigationData product;
  public final TextView titleText;
  public final ImageView ivLogo;
  public final TextView subtitleText;
  public final TextView infoText;
  public final TextView viewMoreText;
  public final Guideline guideline;
  
  public HomeSummaryBinding(Object component, View v, TextView titleText, ImageView ivLogo, TextView subtitleText, TextView infoText, TextView viewMoreText, Guideline guideline) {
    super(component, v, 0);
    this.titleText = titleText;
    this.ivLogo = ivLogo;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.viewMoreText = viewMoreText;
    this.guideline = guideline;
  }
  
  public abstract void setViewModel(HomeViewModel viewModel);
  
  /**
   * With no field here for the info content, a subclass must keep or apply it itself.
   */
  public abstract void setInfo(ImagePlusTextData info);
  
  public abstract void setProduct(NavigationData product);

    /**
     * Rejects every variable id; values go only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
