/*
 * Abstract data-binding base that keeps up to three child views of an inflated layout in appBar,
 * toolbar and container, all typed only as View. Each of the four constructors passes the root
 * view and binding component to ViewDataBinding with no observed objects, then places its view
 * arguments into these fields in its own order. The two getters cast toolbar and container back to
 * TextView. inflate goes through DataBindingUtil with layout_page_tab, so the concrete subclass
 * returned is whichever binding that layout maps to.
 */
package app.binding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding3 extends ViewDataBinding {

    public final View appBar;

    public final View toolbar;

    /**
     * Not final: the constructor taking a check box never assigns it, so it stays null there and
     * getTextView2 then returns null.
     */
    public View container;

    public AppBarBinding3(View view, View view1, TextView textView, TextView textView1, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.toolbar = textView;
        this.appBar = view1;
        this.container = textView1;
    }

    public AppBarBinding3(View view, View view1, ImageView imageView, TextView textView1, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.appBar = imageView;
        this.container = view1;
        this.toolbar = textView1;
    }

    public AppBarBinding3(Object bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, TextView textView) {
        super(bindingComponent, view, 0);
        this.appBar = appCompatCheckBox;
        this.toolbar = textView;
    }

    public AppBarBinding3(Object bindingComponent, View view, AppBarLayout appBarLayout, Toolbar toolbar, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.appBar = appBarLayout;
        this.toolbar = toolbar;
        this.container = frameLayout;
    }

    /** layout_page_tab's labels under the names its view reads: the current page and the page count. */
    public TextView getTextView() { return (TextView) toolbar; }

    public TextView getTextView2() { return (TextView) container; }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are handled; returning false tells the caller the id was not consumed.
        return false;
    }

    public static AppBarBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_page_tab, root, attachToRoot);
    }
}
