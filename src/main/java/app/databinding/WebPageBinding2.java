/*
 * Abstract binding for a web page screen with a toolbar, a title text and a WebView, driven by an
 * OkDialogModel set through setModel. WebPageBindingImpl watches three observable fields of that
 * model, which is why three slots are reserved. inflate creates the binding from the pay web
 * fragment layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import app.models.OkDialogModel;

public abstract class WebPageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public OkDialogModel model;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final WebView webView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public WebPageBinding2(Object obj, View view, TextView textView, Toolbar toolbar, WebView webView) {
        // Three local observable-field slots match the slots 0 to 2 that the subclass registers.
        super(obj, view, 3);
        this.titleView = textView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setModel(OkDialogModel model);

    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_pay_web, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the model can be set only through setModel.
        return false;
    }
}
