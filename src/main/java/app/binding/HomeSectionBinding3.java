/*
 * Holds a home section laid out as five image views and two linear containers, with the section
 * data, the navigation items and the home view model as bound variables. A concrete binding
 * supplies the setters, and this class only stores the views passed to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.cms.model.CmsBannerCollectionData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import java.util.List;

public abstract class HomeSectionBinding3 extends ViewDataBinding {
    public final ImageView imageBottom;
    public final ImageView imageCenter;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageTop;
    /**
     * Bound navigation entries; the field is null until a subclass assigns it.
     */
    public List<NavigationData> items;
    public CmsBannerCollectionData sectionData;
    public final LinearLayout containerBottom;
    public final LinearLayout containerTop;
    public HomeViewModel viewModel;

    public abstract void setSection(CmsBannerCollectionData cmsBannerCollectionData);

    public abstract void setItems(List<NavigationData> list);

    public abstract void setViewModel(HomeViewModel homeViewModel);

    public HomeSectionBinding3(Object bindingComponent, View root, ImageView imageLeft, ImageView imageCenter, ImageView imageRight, ImageView imageTop, ImageView imageBottom, LinearLayout containerTop, LinearLayout containerBottom) {
        // Passing 0 local fields means no observable is tracked, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
    }

    /**
     * Reports false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
