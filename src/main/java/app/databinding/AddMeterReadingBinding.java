package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;

/**
 * Abstract holder for the reading button, description, container and reading list. It passes 0 as
 * ViewDataBinding's local field count, so this layer observes nothing.
 */
public abstract class AddMeterReadingBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AddMeterReadingButton addReadingButton;
    public final LinearLayout container;
    public final DescriptionView description;
    public final RecyclerView readingList;

    public AddMeterReadingBinding(Object _bindingComponent, View _root, AddMeterReadingButton addReadingButton2, DescriptionView description2, LinearLayout container2, RecyclerView readingList2) {
        super(0, _root, _bindingComponent);
        this.addReadingButton = addReadingButton2;
        this.description = description2;
        this.container = container2;
        this.readingList = readingList2;
    }
}
