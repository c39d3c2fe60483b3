/*
 * Holds the state for a titled, expandable product-list section binding: a
 * BaseProductListPresenter, an expanded flag, and the title, subtitle and RecyclerView views it
 * was built with. Subclasses implement setSection and setExpanded.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import productlist.BaseProductListPresenter;

public abstract class AbstractListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    // variables
    public BaseProductListPresenter mSection;
    public boolean mExpanded;
    // views
    public final TextView mSubtitleText;
    public final TextView mTitleText;
    public final RecyclerView mRecyclerView;

    static {
        DEFAULT_ID = 0;
    }

    public AbstractListBinding(View _root,
        TextView subtitleText,
        TextView titleText,
        RecyclerView recyclerView,
        Object _bindingComponent
    ) {
        // One observable-field slot is reserved. bindingComponent arrives last in this constructor
        // but is passed first to the superclass.
        super(_bindingComponent, _root, 1);
        this.mSubtitleText = subtitleText;
        this.mTitleText = titleText;
        this.mRecyclerView = recyclerView;
    }

    public abstract void setSection(BaseProductListPresenter section);

    public BaseProductListPresenter getSection() {
        return mSection;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return mExpanded;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static AbstractListBinding bind(View view) {
        // This delegates to DataBindingUtil.bind, whose generic result is inferred as this type,
        // so the view's layout must produce an AbstractListBinding subclass.
        return DataBindingUtil.bind(view);
    }
}
