/*
 * Abstract data-binding base for a layout with two frame views; it holds both frames and a
 * MellaFenTile view model whose setter each concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.meterreadings.counterrecords.MellaFenTile;

public abstract class AbstractDualFrameBinding extends ViewDataBinding {
    public final FrameLayout mFirstFrame;
    public final FrameLayout mSecondFrame;
    public MellaFenTile mViewModel;

    public AbstractDualFrameBinding(Object _bindingComponent, View root, FrameLayout mFirstFrame, FrameLayout mSecondFrame) {
        // The 1 passed up is the number of observable local fields the library tracks for this
        // binding.
        super(_bindingComponent, root, 1);
        this.mFirstFrame = mFirstFrame;
        this.mSecondFrame = mSecondFrame;
    }

    public abstract void setViewModel(MellaFenTile ViewModel);
}
