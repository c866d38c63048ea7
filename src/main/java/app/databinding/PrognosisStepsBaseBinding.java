/*
 * Holds final references to a paged steps screen: a view pager with its indicator, a back button
 * and a state message view, plus a public view model field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.views.HorizontalPagerIndicator;

public abstract class PrognosisStepsBaseBinding extends ViewDataBinding {

    public final StateMessageView stateMessage;

    public final ImageButton backButton;

    public final ViewPager2 pager;

    public final HorizontalPagerIndicator pagerIndicator;

    public PrognosisStepsViewModel mViewModel;

    public PrognosisStepsBaseBinding(Object _bindingComponent, View _root,
            StateMessageView stateMessage, ImageButton backButton, HorizontalPagerIndicator pagerIndicator, ViewPager2 pager) {
        // The 1 reserves one observed local field slot in ViewDataBinding for a subclass to
        // register.
        super(_bindingComponent, _root, 1);
        this.stateMessage = stateMessage;
        this.backButton = backButton;
        this.pagerIndicator = pagerIndicator;
        this.pager = pager;
    }
}
