package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.LoadingCircleView;

/**
 * Holds a single LoadingCircleView. No observable fields are tracked.
 */
public abstract class LoadingCircleBaseBinding extends ViewDataBinding {

    public final LoadingCircleView loadingCircle;

    public LoadingCircleBaseBinding(Object _bindingComponent, View _root,
            LoadingCircleView loadingCircle) {
        super(0, _root, _bindingComponent);
        this.loadingCircle = loadingCircle;
    }
}
