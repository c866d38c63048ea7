/*
 * Abstract binding that keeps the views of a meter reading screen: a submit button, a title, a
 * MeterReadingView and a floating action button. No observed fields are registered. The
 * constructor takes the title before the MeterReadingView, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixolus.meterreading.MeterReadingView;

public abstract class MeterReadingBinding extends ViewDataBinding {
    public final Button submitButton;
    public final MeterReadingView meterReading;
    public final FloatingActionButton fab;
    public final TextView title;

    public MeterReadingBinding(Object obj, View view, Button button, TextView textView, MeterReadingView meterReadingView, FloatingActionButton floatingActionButton) {
        super(obj, view, 0);
        this.submitButton = button;
        this.title = textView;
        this.meterReading = meterReadingView;
        this.fab = floatingActionButton;
    }
}
