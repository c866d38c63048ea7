/*
 * Maps five layout ids to their binding classes, each built over the already inflated root view.
 * Any other id yields null, so a merged mapper chain can ask the next mapper.
 */
package pi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * Binds the older navigation drawer's menu layouts and the older contact screen's layout, which the app module's mapper does not list.
 */
public final class MenuBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_feedback_contact) {
            return new ActivityFeedbackContactBinding(component, view);
        }
        if (layoutId == R.layout.contract_switch_icon) {
            return new ContractSwitchIconBinding(component, view);
        }
        if (layoutId == R.layout.menu_header_item) {
            return new MenuHeaderItemBinding(component, view);
        }
        if (layoutId == R.layout.menu_header) {
            return new MenuHeaderBinding(component, view);
        }
        if (layoutId == R.layout.fragment_navigation_drawer) {
            return new FragmentNavigationDrawerBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled here, so this overload always answers
        // null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout is known for the tag, so tag lookups fall through to other mappers.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // There are no binding variables, so there is no id to name.
        return null;
    }
}
