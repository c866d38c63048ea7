/*
 * Abstract binding base for a secret-entry form that holds a LorveNoCheckFragmentViewModel and a
 * TextInputEditText; its super call reserves two observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel;

public abstract class LorveNoCheckBinding extends ViewDataBinding {

    public LorveNoCheckFragmentViewModel mViewModel;
    public final TextInputEditText secretInput;

    public LorveNoCheckBinding(Object object,  View root, TextInputEditText secretInput) {
        super(object, root, 2);
        this.secretInput = secretInput;
    }
}
