/*
 * Holds a final reference to a single loading circle view for subclasses and passes zero observed
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.LoadingCircleView;

public abstract class LoadingCircleBaseBinding extends ViewDataBinding {

    public final LoadingCircleView loadingCircleView;

    public LoadingCircleBaseBinding(Object _bindingComponent, View _root,
            LoadingCircleView loadingCircleView) {
        super(_bindingComponent, _root, 0);
        this.loadingCircleView = loadingCircleView;
    }
}
