/*
 * Declares an abstract binding that keeps final references to eight views: a Space, a Button, an
 * AppCompatEditText, an ExtendedTextInputLayout, a RecyclerView, a TextView, a ProgressBar and a
 * FrameLayout. It defines no variables or bound expressions of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    public final Space bottomSpace;

    public final Button dialogPrimaryButton;

    public final AppCompatEditText cynoZaFilter;

    public final ExtendedTextInputLayout providerEditLayout;

    public final RecyclerView providerList;

    public final TextView providerListEmpty;

    public final ProgressBar providerListProgress;

    public final FrameLayout providerListWrapper;

    public LoginFragmentBinding(Object _bindingComponent, View _root, Space bottomSpace, Button dialogPrimaryButton, AppCompatEditText cynoZaFilter, ExtendedTextInputLayout providerEditLayout, RecyclerView providerList, TextView providerListEmpty, ProgressBar providerListProgress, FrameLayout providerListWrapper) {
        // The 0 tells ViewDataBinding that this binding watches no observable objects, so no
        // listener slots are allocated for it.
        super(_bindingComponent, _root, 0);

        // Each view arrives already located by the caller. The fields are final, so the same view
        // objects stay in place for the whole life of the binding.
        this.bottomSpace = bottomSpace;

        this.dialogPrimaryButton = dialogPrimaryButton;

        this.cynoZaFilter = cynoZaFilter;

        this.providerEditLayout = providerEditLayout;

        this.providerList = providerList;

        this.providerListEmpty = providerListEmpty;

        this.providerListProgress = providerListProgress;

        this.providerListWrapper = providerListWrapper;

    }
}
