/*
 * Base binding for the portal switch layout that only carries the view model for a subclass to
 * bind; the constructor passes the local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.enbwportalswitch.EnbwPortalSwitchFragmentViewModel;

/**
 * Holds the view model of fragment_entry_enbw_portal_switch; EnbwPortalSwitchBinding binds its two
 * buttons.
 */
public abstract class AbstractEnbwPortalSwitchBinding extends ViewDataBinding {
    public EnbwPortalSwitchFragmentViewModel mViewModel;

    protected AbstractEnbwPortalSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
