package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.zalnolor.incontrol.commonui.views.Pagination;

/**
 * Holds the next button, relocationIndicator indicator and view pager. The constructor only stores them,
 * and nothing is bound.
 */
public abstract class PaginationBinding extends ViewDataBinding {
    public final Button nextButton;
    public final Pagination relocationIndicator;
    public final ViewPager relocationPager;

    public PaginationBinding(Object obj, View view, Button button, Pagination relocationIndicator, ViewPager relocationPager) {
        super(obj, view, 0);
        this.nextButton = button;
        this.relocationIndicator = relocationIndicator;
        this.relocationPager = relocationPager;
    }
}
