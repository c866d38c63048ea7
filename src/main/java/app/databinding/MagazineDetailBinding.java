/*
 * Abstract base for the magazine detail layout, holding its close button, its message web view and
 * a viewModel field for subclasses; it reserves no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel;
import de.zalnolor.incontrol.commonui.views.MagazineMessageWebView;

public abstract class MagazineDetailBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final MagazineMessageWebView webView;

    public MagazineDetailViewModel viewModel;

    public MagazineDetailBinding(Object obj, View view, ImageButton imageButton, MagazineMessageWebView magazineMessageWebView) {
        super(obj, view, 0);
        this.closeButton = imageButton;
        this.webView = magazineMessageWebView;
    }
}
