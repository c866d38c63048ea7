package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

/**
 * Holds the views of fragment_dsc_help: the tile, its info box and the help button. The
 * constructor takes the root first and the binding component last, as HelpTileBindingImpl passes
 * them.
 */
public abstract class HelpTileBinding extends ViewDataBinding {
    public final Button helpButton;

    public final LinearLayout helpTile;

    public final AttentionInfoBox infoText;

    protected HelpTileBinding(View root, Button helpButton, LinearLayout helpTile, AttentionInfoBox infoText,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.helpButton = helpButton;
        this.helpTile = helpTile;
        this.infoText = infoText;
    }

    public static HelpTileBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<HelpTileBinding>inflateInternal(inflater, R.layout.fragment_dsc_help, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
