/*
 * Abstract base for a web page screen with an app bar, toolbar, web view and an included progress
 * binding. It also holds a view-model field that subclasses bind from. The 5 passed to the super
 * constructor reserves five observable registration slots, which a subclass fills with the
 * view-model's fields. inflate builds the registration web layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import docomo.registration.RegistrationViewModel;

public abstract class WebPageBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ToggleBinding2 progress;
    /**
     * Holds the view-model given to setState, and stays null until then.
     */
    public RegistrationViewModel state;
    public final Toolbar toolbar;
    public final WebView webView;

    public abstract void setState(RegistrationViewModel registrationViewModel);

    public static final int NO_FLAG = 0;

    public WebPageBinding(Object bindingComponent, View view, AppBarLayout appBarLayout, ToggleBinding2 toggleBinding2, Toolbar toolbar, WebView webView) {
        super(bindingComponent, view, 5);
        this.appBar = appBarLayout;
        this.progress = toggleBinding2;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_dpay_registration_web, root, attachToRoot);
    }
}
