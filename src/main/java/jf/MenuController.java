package jf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.auth.SessionStore;
import app.consumption.ContractDataSource;
import app.contract.usecase.ObserveAllContractsUseCase;
import app.contract3.ContractContainer;
import app.navigation2.PersonalDrawerNavigator;
import app.settings.AppSettingsStore;
import app.settings.ContractSettingsStore;
import app.settings.UserPreferences;
import app.tracking.TrackingController;
import app.usecase.AirshipMessagesUseCase;

import cg.NavigationHost;

import de.zalnolor.incontrol.application.menu.MenuHeaderView;
import de.zalnolor.incontrol.application.menu.NavigationDrawerView;

import personalmenu.PersonalMenuBuilder;
import personalmenu.PersonalMenuEntry;
import personalmenu.PersonalMenuItem;

import reminder.CheckReminderStatusUseCase;

/**
 * The older navigation drawer's controller: builds the menu entries of the active contract into
 * the drawer (again on every refresh and on the sync broadcasts it is registered for) and hands a
 * chosen entry, the menu button and the support button to the hosting activity.
 */
public final class MenuController extends BroadcastReceiver {
    public final NavigationHost navigationHost;
    public final NavigationDrawerView view;
    public final MenuHeaderView headerView;
    public final SessionStore sessionStore;
    public final TrackingController analytics;
    public final Context context;
    public boolean supportBadgeVisible;
    public final UserPreferences userSettings;
    public final AppSettingsStore appState;
    public final ContractDataSource contractCache;
    public final ObserveAllContractsUseCase contractLoader;
    public final ContractDataSource contractRepository;
    public final PersonalMenuBuilder menuItemSource;
    public final AirshipMessagesUseCase badgeCounter;
    public final CheckReminderStatusUseCase reminderStore;
    public final ContractSettingsStore menuStore;
    public final PersonalDrawerNavigator menuRouter;

    public MenuController(NavigationHost navigationHost, NavigationDrawerView view, MenuHeaderView headerView,
            SessionStore sessionStore, TrackingController analytics, Context context, boolean supportBadgeVisible,
            UserPreferences userSettings, AppSettingsStore appState, ContractDataSource contractCache,
            ObserveAllContractsUseCase contractLoader, ContractDataSource contractRepository,
            PersonalMenuBuilder menuItemSource, AirshipMessagesUseCase badgeCounter,
            CheckReminderStatusUseCase reminderStore, ContractSettingsStore menuStore, PersonalDrawerNavigator menuRouter) {
        this.navigationHost = navigationHost;
        this.view = view;
        this.headerView = headerView;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.context = context;
        this.supportBadgeVisible = supportBadgeVisible;
        this.userSettings = userSettings;
        this.appState = appState;
        this.contractCache = contractCache;
        this.contractLoader = contractLoader;
        this.contractRepository = contractRepository;
        this.menuItemSource = menuItemSource;
        this.badgeCounter = badgeCounter;
        this.reminderStore = reminderStore;
        this.menuStore = menuStore;
        this.menuRouter = menuRouter;
    }

    /**
     * Builds the menu again: the entries of the active contract, each with its indicator as a
     * badge; without an active contract the menu stays empty and the header hidden.
     */
    public void refresh() {
        view.clearMenuItems();
        ContractContainer contract = contractCache.getActiveContract();
        if (contract == null) {
            view.hideHeader();
            return;
        }
        view.showHeader();
        for (PersonalMenuEntry entry : menuItemSource.buildMenuEntries(contract, false)) {
            view.addMenuItem(entry.getOption(), entry.getEnabled(),
                    entry.getHasIndicator() ? ContractBadgeType.NOTIFICATION : ContractBadgeType.DISABLED);
        }
    }

    /** The entry becomes the selected one and its screen opens. */
    public void onMenuItemSelected(PersonalMenuItem menuItem) {
        view.setSelectedMenuId(menuItem.ordinal());
        refresh();
        navigationHost.navigateToMenuItem(menuItem);
    }

    public void closeDrawer() {
        navigationHost.closeDrawer();
    }

    public void contactSupport() {
        navigationHost.contactSupport();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refresh();
    }
}
