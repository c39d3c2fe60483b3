/*
 * Abstract binding base for a home element with a single TextView. Its eight variables (caption,
 * subtitle, LinkTextData style, NavigationData, HomeViewModel, selected state, label and price)
 * are kept in public fields and set through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cms.model.LinkTextData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeTextBinding extends ViewDataBinding {
    public final TextView textView;

    public String caption;
    public String subtitle;
    public LinkTextData textStyle;
    public NavigationData item;
    public HomeViewModel viewModel;
    public Boolean selected;
    public String label;
    /**
     * The boxed types let selected state and price be null.
     */
    public Float price;

    public HomeTextBinding(Object obj, View view, TextView textView2) {
        super(obj, view, 0);
        this.textView = textView2;
    }

    public abstract void setCaption(String str);

    public abstract void setItem(NavigationData navigationData);

    public abstract void setLabel(String str);

    public abstract void setPrice(Float f);

    public abstract void setSelected(Boolean bool);

    public abstract void setSubtitle(String str);

    public abstract void setTextStyle(LinkTextData linkTextData);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so generic setVariable calls are ignored and callers must
        // use the typed setters.
        return false;
    }
}
