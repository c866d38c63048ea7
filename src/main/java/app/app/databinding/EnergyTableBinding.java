package app.databinding;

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
 * Abstract holder for the views of the energy table layout. Every field is assigned once, in the
 * constructor.
 */
public abstract class EnergyTableBinding extends ViewDataBinding
{
    public static final int VERSION;

    public final EnergyTextView energyText;

    public final LinkableTextView linkText;

    public final Table table;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final ImageView image;

    public final LinkableTextView descriptionLink;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final InfoFooter footer;

    public final ImageButton closeButton;

    /**
     * This field is set from the root2 argument, not from the root view handed to the superclass.
     */
    public final ConstraintLayout root;

    static
    {
        VERSION = 0;
    }

    /**
     * The views are assigned by position. label1 to label4, like the two LinkableTextViews, share
     * a type, so a swapped argument still compiles but binds the wrong view.
     */
    public EnergyTableBinding(Object bindingComponent, View root, EnergyTextView energyText,
            LinkableTextView linkText, Table table, LinearLayout leftContainer,
            LinearLayout rightContainer, ImageView image, LinkableTextView descriptionLink,
            TextView label1, TextView label2, TextView label3, TextView label4, InfoFooter footer,
            ImageButton closeButton, ConstraintLayout root2)
    {
        super(VERSION, root, bindingComponent);
        this.energyText = energyText;
        this.linkText = linkText;
        this.table = table;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.image = image;
        this.descriptionLink = descriptionLink;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.footer = footer;
        this.closeButton = closeButton;
        this.root = root2;
    }

}
