/*
 * Abstract binding that keeps a header view, a subtitle view and four TextViews, plus a
 * ForecastDiagramViewModel field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forecast.ForecastDiagramViewModel;

public abstract class DetailTextBinding extends ViewDataBinding {
    public final TextView captionText;
    public final TextView footerText;
    public final View headerView;
    public final View subtitleView;
    public final TextView titleText;
    public final TextView valueText;
    public ForecastDiagramViewModel viewModel;

    public DetailTextBinding(Object obj, View view, View view2, View view3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // No local fields are observed; the constructor only stores the six views in the order
        // they are passed.
        super(obj, view, 0);
        this.headerView = view2;
        this.subtitleView = view3;
        this.titleText = textView;
        this.valueText = textView2;
        this.captionText = textView3;
        this.footerText = textView4;
    }
}
