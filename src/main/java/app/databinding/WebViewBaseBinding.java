package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an included toolbarInclude binding and a web view. The 1 passed to the superclass is the one
 * observed field, the toolbarInclude include.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ToolbarBaseBinding toolbarInclude;

    public final WebView webview;

    public WebViewBaseBinding(Object _bindingComponent, View _root,
            ToolbarBaseBinding toolbarInclude, WebView webview) {
        super(_bindingComponent, _root, 1);
        this.toolbarInclude = toolbarInclude;
        this.webview = webview;
    }
}
