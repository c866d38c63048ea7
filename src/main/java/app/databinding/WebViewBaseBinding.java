package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds an included toolbar binding and a web view. The 1 passed to the superclass is the one
 * observed field, the toolbar include.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final ToolbarBaseBinding toolbar;

    public final WebView webView;

    public WebViewBaseBinding(Object _bindingComponent, View _root,
            ToolbarBaseBinding toolbar, WebView webView) {
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
