/*
 * Abstract data binding for the meter readings fragment layout. It holds the add-reading button,
 * the description view, the container and the reading list, and inflate builds an instance of a
 * subclass from that layout through the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;

public abstract class AddMeterReadingBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AddMeterReadingButton addMeterreadingButton;
    public final LinearLayout container;
    public final DescriptionView description;
    public final RecyclerView readingList;

    /**
     * Passes 0 as the base class's count of observed local fields, because this binding tracks no
     * observables. The parameters come in the order button, description, container, list, which
     * differs from the field declarations.
     */
    public AddMeterReadingBinding(Object _bindingComponent, View _root, AddMeterReadingButton addReadingButton2, DescriptionView description2, LinearLayout container2, RecyclerView readingList2) {
        super(_bindingComponent, _root, 0);
        this.addMeterreadingButton = addReadingButton2;
        this.description = description2;
        this.container = container2;
        this.readingList = readingList2;
    }

    public static AddMeterReadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AddMeterReadingBinding>inflateInternal(inflater, R.layout.fragment_meter_readings, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
