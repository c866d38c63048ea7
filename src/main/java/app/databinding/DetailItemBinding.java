/*
 * Abstract binding base for a billing detail item. It holds title, subtitle, value, footer, label,
 * hint and note texts plus primary and secondary buttons, and keeps the bound BillingPeriodData
 * that subclasses assign in setItem and getItem returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing2.BillingPeriodData;

public abstract class DetailItemBinding extends ViewDataBinding {
    public final TextView footerText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView noteText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public BillingPeriodData detailItem;

    public abstract void setItem(BillingPeriodData detailItem2);

    public BillingPeriodData getItem() {
        return detailItem;
    }

    /**
     * Passes 0 observed fields to the base; the primary button comes first in the parameter list,
     * ahead of the title text.
     */
    public DetailItemBinding(Object _bindingComponent, View _root, Button primaryButton2, TextView titleText2, TextView subtitleText2, TextView valueText2, TextView footerText2, TextView labelText2, TextView hintText2, TextView noteText2, Button secondaryButton2) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText2;
        this.primaryButton = primaryButton2;
        this.subtitleText = subtitleText2;
        this.valueText = valueText2;
        this.footerText = footerText2;
        this.labelText = labelText2;
        this.hintText = hintText2;
        this.noteText = noteText2;
        this.secondaryButton = secondaryButton2;
    }
}
