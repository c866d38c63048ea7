/*
 * Gives typed access to the views of the forecast tile. A subclass passes every view into the
 * constructor, which stores each one once in a final field and hands the root view to
 * ViewDataBinding. The static inflate method builds the binding through the data-binding runtime
 * with the app's default component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.commonui.views.EnergyTextView;
import de.zalnolor.incontrol.commonui.views.InfoFooter;
import de.zalnolor.incontrol.commonui.views.Table;

/**
 * Abstract holder for the views of the energy detailsTable layout. Every field is assigned once, in the
 * constructor.
 */
public abstract class EnergyTableBinding extends ViewDataBinding
{
    /**
     * Handed to ViewDataBinding as the count of observed local fields; at 0 this binding observes
     * no LiveData or observable fields.
     */
    public static final int VERSION;

    public final EnergyTextView consumptionValue;

    public final LinkableTextView linkText;

    public final Table detailsTable;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final ImageView bririRoNotificationIndent;

    public final LinkableTextView descriptionLink;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final InfoFooter footer;

    public final ImageButton infoI;

    /**
     * This field is set from the content argument, not from the root view handed to the superclass.
     */
    public final ConstraintLayout content;

    static
    {
        VERSION = 0;
    }

    /**
     * Arguments are stored by position with no checks. label1 to label4 keep the order in which
     * the caller passes them, so swapping two TextView arguments still compiles but puts each text
     * in the other label.
     */
    public EnergyTableBinding(Object bindingComponent, View root, EnergyTextView consumptionValue,
            LinkableTextView linkText, Table detailsTable, LinearLayout leftContainer,
            LinearLayout rightContainer, ImageView bririRoNotificationIndent, LinkableTextView descriptionLink,
            TextView label1, TextView label2, TextView label3, TextView label4, InfoFooter footer,
            ImageButton infoI, ConstraintLayout content)
    {
        super(bindingComponent, root, VERSION);
        this.consumptionValue = consumptionValue;
        this.linkText = linkText;
        this.detailsTable = detailsTable;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bririRoNotificationIndent = bririRoNotificationIndent;
        this.descriptionLink = descriptionLink;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.footer = footer;
        this.infoI = infoI;
        this.content = content;
    }

    /**
     * Inflates R.layout.forecast_tile through inflateInternal, which returns whichever concrete
     * binding the data-binding runtime maps to that layout.
     */
    public static EnergyTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EnergyTableBinding>inflateInternal(inflater, R.layout.forecast_tile, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
