/*
 * Abstract base for the category banner cell. It holds eight views plus option and index
 * variables, with static inflate and bind helpers built on DataBindingUtil. The banner-cell
 * accessors (recycler, indicator, cell, page size) map onto these fields. The setters delegate to
 * the abstract setOption and setIndex, so the subclass's change handling runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;
import ranking.CategoryBannerItem;

public abstract class RadioFilterBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;
    public CategoryBannerItem option;
    public Integer index;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RadioGroup filterGroup;
    public final LinearLayout headerLayout;
    public final ProgressBar progressBar;
    public final RecyclerView optionList;
    public final ConstraintLayout rootLayout;
    public final ImageView closeImage;

    static {
        LAYOUT_ID = 0;
    }

    public RadioFilterBinding(Object _bindingComponent, View _root, ImageView firstImage, ImageView secondImage,
            RadioGroup filterGroup, LinearLayout headerLayout, ProgressBar progressBar, RecyclerView optionList,
            ConstraintLayout rootLayout, ImageView closeImage) {
        super(_bindingComponent, _root, 3);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.filterGroup = filterGroup;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.optionList = optionList;
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
    }

    public abstract void setIndex(Integer index);

    public abstract void setOption(CategoryBannerItem option);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static RadioFilterBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller must add the returned root to a
        // view tree itself.
        return DataBindingUtil.inflate(inflater, R.layout.cell_category_banner, null, false);
    }

    public static RadioFilterBinding bind(View view) {
        // Binds a view already inflated from this layout; the result type is inferred from the
        // return type.
        return DataBindingUtil.bind(view);
    }

    /** The banner pager, under the name the category banner cell uses. */
    public RecyclerView getRecyclerView() {
        return optionList;
    }

    /** The page indicator group, under the name the category banner cell uses. */
    public RadioGroup getIndicator() {
        return filterGroup;
    }

    public CategoryBannerItem getCell() {
        // Returns whatever the option field holds, and may be null before any set.
        return option;
    }

    public void setCell(CategoryBannerItem cell) {
        // Goes through setOption instead of writing the field, so the subclass's notify-and-rebind
        // logic runs.
        setOption(cell);
    }

    /** The number of banners, which the binding keeps as its index. */
    public Integer getPageSize() {
        // Null until an index has been set.
        return index;
    }

    public void setPageSize(Integer pageSize) {
        // Delegates to setIndex for the same reason setCell delegates to setOption.
        setIndex(pageSize);
    }
}
