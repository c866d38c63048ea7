/*
 * Hosts the navigation drawer. onCreateView binds the menu list, overlay, header and support
 * button, then creates a MenuController from the fragment's stores and use cases, passing itself
 * and the header view. From then on the controller drives all updates, while the view methods here
 * act on the bound layouts: clearing and adding items, showing the header, the overlay and errors.
 * Refreshes come from back-stack changes, onStart, event bus events and two sync broadcasts, with
 * the controller registered as receiver between onStart and onStop. onCreateView must run before
 * onStart and before any event, since several of these use the controller without a null check.
 */
package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.consumption.ContractDataSource;

import app.navigation2.PersonalDrawerNavigator;
import app.settings.ContractSettingsStore;

import com.bravara.zuhauseplus.data.appapi.event.EventChangedReminder;
import com.bravara.zuhauseplus.data.appapi.event.EventContractSet;
import com.bravara.zuhauseplus.data.appapi.event.EventGotAppHelpSupportMessageCount;
import com.bravara.zuhauseplus.data.appapi.event.EventGotHelpshiftMessage;

import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;
import de.zalnolor.incontrol.common.BaseFragment;
import app.settings.AppSettingsStore;
import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;

import jf.ContractBadgeType;
import jf.MenuController;
import personalmenu.PersonalMenuBuilder;
import personalmenu.PersonalMenuItem;

import app.tracking.TrackingController;

import cg.NavigationHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pi.FragmentNavigationDrawerBinding;

import app.settings.UserPreferencesContract;

import app.settings.UserPreferences;

import app.contract.usecase.ObserveAllContractsUseCase;

import app.auth.SessionStore;

import app.usecase.AirshipMessagesUseCase;

import reminder.CheckReminderStatusUseCase;

/**
 * The navigation drawer or default menu for navigating application screens.
 */
public class NavigationDrawerFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener, NavigationDrawerView {

    /**
     * The fields from contractCache to menuRouter are handed to the MenuController in
     * onCreateView; sessionStore is also read directly in onStart.
     */
    public ContractDataSource contractCache;
    public ObserveAllContractsUseCase contractLoader;
    public ContractDataSource contractRepository;
    public PersonalMenuBuilder menuItemSource;
    public TrackingController analytics;
    public UserPreferences userSettings;
    public AppSettingsStore appState;
    public SessionStore sessionStore;
    public AirshipMessagesUseCase badgeCounter;
    public CheckReminderStatusUseCase reminderStore;
    public ContractSettingsStore menuStore;
    public PersonalDrawerNavigator menuRouter;
    public UserPreferencesContract preferences;

    public LinearLayout menuLayout;
    public FrameLayout overlayLayout;
    public MenuHeaderView headerView;
    public TextView supportButton;

    public MenuController menuController;
    /**
     * Holds the ordinal of the PersonalMenuItem to highlight. addMenuItem compares against it, so
     * setSelectedMenuId has to be called before the items are added.
     */
    public int selectedMenuId;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Registered on attach and removed on detach, so back-stack changes refresh the menu
            // only while the fragment is attached.
            activity.getSupportFragmentManager().addOnBackStackChangedListener(this);
        }
    }

    @Override
    public final void onBackStackChanged() {
        // The listener can fire before onCreateView has created the controller, hence the null
        // check.
        if (menuController != null) {
            menuController.refresh();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNavigationDrawerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, container, false, null);
        menuLayout = binding.menuLayout;
        overlayLayout = binding.overlayLayout;
        headerView = binding.headerView;
        supportButton = binding.supportButton;
        // Both click lambdas read menuController only when clicked, so assigning it further down
        // is fine.
        supportButton.setOnClickListener(view -> menuController.contactSupport());

        binding.menuButton.setOnClickListener(view -> menuController.closeDrawer());

        // The controller gets true only when the hosting activity is an AppHelpSupportItemActivity
        // with at least one unread message; any other activity gives false.
        int initialMessageCount = 0;
        if (getActivity() instanceof AppHelpSupportItemActivity) {
            initialMessageCount = ((AppHelpSupportItemActivity) getActivity()).unreadMessageCount;
        }

        // The hosting activity must implement NavigationHost, otherwise this cast throws.
        NavigationHost navigationHost = (NavigationHost) getActivity();
        menuController = new MenuController(navigationHost, this, headerView, sessionStore, analytics, requireContext(),
                initialMessageCount > 0, userSettings, appState, contractCache,
                contractLoader, contractRepository, menuItemSource, badgeCounter, reminderStore, menuStore,
                menuRouter);

        return binding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
        }
    }

    @Subscribe
    public void onEvent(EventChangedReminder event) {
        menuController.refresh();
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (sessionStore.getSession() == null) {
            supportButton.setVisibility(View.GONE);
        }

        menuController.refresh();
        String syncFilter = getString(R.string.event_sync_finished);
        IntentFilter syncFinishIntentFilter = new IntentFilter(syncFilter);
        // Priority 1 places this receiver ahead of default-priority receivers for ordered
        // broadcasts of the sync-finished action.
        syncFinishIntentFilter.setPriority(1);

        String helpshiftMessageFilter = getString(R.string.event_welcome_state_sync_finished);
        IntentFilter welcomeSyncFinishIntentFilter = new IntentFilter(helpshiftMessageFilter);

        Context context = getActivity();
        if (context != null) {
            // The same controller instance is registered for both actions, and the single
            // unregisterReceiver in onStop removes both registrations. Registration is skipped
            // when no activity is attached.
            context.registerReceiver(menuController, syncFinishIntentFilter);
            context.registerReceiver(menuController, welcomeSyncFinishIntentFilter);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(menuController);
        }
    }

    @Override
    public final String getMenuTitle() {
        return "Hauptmen\u00fc";
    }

    @Override
    public final void addMenuItem(PersonalMenuItem menuItemType, boolean enabled, ContractBadgeType contractBadgeType) {

        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        ViewGroup parent = menuLayout;
        int titleRes = menuItemType.getTitleRes();
        int image = menuItemType.getIconRes();

        // An item counts as selected when its enum ordinal equals selectedMenuId; with id 2, only
        // the third constant is highlighted, using the selected layout and the activated state.
        boolean isSelected = selectedMenuId == menuItemType.ordinal();
        View.OnClickListener onClickListener = view -> menuController.onMenuItemSelected(menuItemType);
        // Only the contract item gets a content description; every other item gets null.
        String contentDescription = menuItemType == PersonalMenuItem.CONTRACT ?
                getString(R.string.element_locator_contract_data) : null;

        LayoutInflater inflater = LayoutInflater.from(activity);
        int layoutRes = isSelected ? R.layout.menu_item_view_selected : R.layout.menu_item_view;
        // Inflated with attachToRoot false so the parent's layout params are used, then added
        // explicitly at the end.
        MenuItemView menuItem = (MenuItemView) inflater.inflate(layoutRes, parent, false);
        menuItem.setTitleText(titleRes);
        menuItem.setClickable(true);
        menuItem.setOnClickListener(onClickListener);
        menuItem.setMenuBadgeType(contractBadgeType);

        menuItem.setIcon(image);
        menuItem.setEnabled(enabled);
        menuItem.setActivated(isSelected);
        menuItem.setContentDescription(contentDescription);
        parent.addView(menuItem);
    }

    @Override
    public final void refreshMenu() {
        menuController.refresh();
    }

    @Override
    public final void postContractSet() {
        EventBus.getDefault().post(new EventContractSet());
    }

    @Override
    public final void setSelectedMenuId(int id) {
        selectedMenuId = id;
    }

    @Override
    public final void clearMenuItems() {
        menuLayout.removeAllViews();
    }

    @Subscribe
    public void onEvent(EventGotHelpshiftMessage event) {
        menuController.refresh();
    }

    @Override
    public final void hideHeader() {
        headerView.setVisibility(View.GONE);
    }

    @Override
    public final void showHeader() {
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showUriLauncherError() {
        Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGotAppHelpSupportMessageCount event) {
        if (menuController != null) {
            // Runs on the main thread; any count above zero makes the support badge visible, and
            // the menu is then refreshed.
            menuController.supportBadgeVisible = event.getMessageCount() > 0;
            menuController.refresh();
        }
    }

    @Override
    public final void setOverlayVisible(boolean visible) {
        // INVISIBLE keeps the overlay's space in the layout. While the overlay shows, the menu
        // layout is disabled, and the overlay itself is always disabled.
        overlayLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        overlayLayout.setEnabled(false);
        menuLayout.setEnabled(!visible);
    }
}
