/*
 * Abstract base for the meter reading edit layout, holding the edit text and a view model field.
 * It reserves two observable local field slots in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivityViewModel;
import de.zalnolor.incontrol.commonui.views.MellaFenEditText;

public abstract class MellaFenEditBinding extends ViewDataBinding {

    public final MellaFenEditText editText;

    public MellaFenEditActivityViewModel viewModel;

    public MellaFenEditBinding(Object obj, View view, MellaFenEditText mellaFenEditText) {
        super(obj, view, 2);
        this.editText = mellaFenEditText;
    }
}
