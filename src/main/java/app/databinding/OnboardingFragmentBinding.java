/*
 * Declares an abstract binding for the onboarding fragment. It keeps a ViewPager2, its Pagination
 * view, a login button, a register button and a state message view, together with a settable view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.views.Pagination;

public abstract class OnboardingFragmentBinding extends ViewDataBinding {

    public final Pagination pagination;

    public final ViewPager2 viewPager;

    public final Button loginButton;

    public final Button registerButton;

    public final StateMessageView stateMessageView;

    public OnboardingFragmentViewModel viewModel;

    public OnboardingFragmentBinding(Object _bindingComponent, View _root, Pagination pagination, ViewPager2 viewPager, Button loginButton, Button registerButton, StateMessageView stateMessageView) {
        // Reserves one observable slot in ViewDataBinding; this class itself registers nothing in
        // it.
        super(_bindingComponent, _root, 1);

        this.pagination = pagination;

        this.viewPager = viewPager;

        this.loginButton = loginButton;

        this.registerButton = registerButton;

        this.stateMessageView = stateMessageView;

    }
}
