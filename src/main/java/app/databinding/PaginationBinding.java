package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.zalnolor.incontrol.commonui.views.Pagination;

/**
 * Holds the next button, pagination indicator and view pager. The constructor only stores them,
 * and nothing is bound.
 */
public abstract class PaginationBinding extends ViewDataBinding {
    public final Button nextButton;
    public final Pagination pagination;
    public final ViewPager viewPager;

    public PaginationBinding(Object obj, View view, Button button, Pagination pagination, ViewPager viewPager) {
        super(obj, view, 0);
        this.nextButton = button;
        this.pagination = pagination;
        this.viewPager = viewPager;
    }
}
