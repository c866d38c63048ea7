/*
 * Installs wrapper listeners on the views described by ViewNode objects, choosing the kind of
 * listener from the node's config name. For each widget kind, g reads the listener already set,
 * through a public getter or by reflection on a private field. If that listener is already a
 * wrapper of the matching kind, g only points it at the new node. Otherwise g installs a new
 * wrapper, built around the old listener where the widget holds only one, and records it with
 * ViewTags.setDelegate. Reflection failures are logged and treated as "no current listener", and
 * some codes hand the work to the parent node instead. The instance methods below throw unless a
 * subclass overrides them.
 */
package android.support.v4.media;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.data.Logger;
import app.data.ViewNode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import viewcapture.ViewTags;

import listeners.ReflectionHelper;
import listeners.ListenerAccess;
import listeners.ExpandableChildClickListener;
import listeners.DefaultClickListener;
import listeners.ExpandableGroupClickListener;
import listeners.ItemClickListener;
import listeners.ItemSelectedListener;
import listeners.WindowCallbackWrapper;
import listeners.MenuItemClickListener;
import listeners.NavigationItemListener;
import listeners.RatingBarListener;
import listeners.TabChangeListener;
import listeners.TabSelectedListener;
import listeners.RecyclerTouchListener;
import listeners.TabClickListener;
import listeners.SupportMenuItemClickListener;

import util.ColorUtils;

import reactive.MenuResult;

public abstract class a_2 {
    // Wraps the listener of the node's view, or re-targets an existing wrapper to the node.
    public static void g(final Activity activity, ViewNode node) {
        // Holds the TabLayout's listener list in the "TAL" case. It stays null when reflection
        // fails, and that leads to a fresh listener being added.
        Object target = null;
        int idx;

        // The config name selects the handling. Every branch that uses node.view skips a node
        // whose view is null.
        String id = node.config.name;
        switch (id) {
            // For "NMV" the node itself gets nothing. Handling moves up to its parent,
            // recursively, and stops without effect at a node that has no parent.
            case "NMV":
                if (node.parent != null) {
                    g(activity, node.parent);
                    return;
                }
                return;

            case "TAL":
                // A break leaves the switch, which also ends g because nothing follows it.
                if (node.view == null) break;
                TabLayout tabLayout = (TabLayout) node.view;
                try {
                    Class tabLayoutClass = Class.forName("com.google.android.material.tabs.TabLayout");
                    // The private list is looked up as mSelectedListeners first. When
                    // ReflectionHelper.findField returns null, it is looked up again as
                    // selectedListeners.
                    Field field = ReflectionHelper.findField(tabLayoutClass, "mSelectedListeners");
                    if (field == null) {
                        field = tabLayoutClass.getDeclaredField("selectedListeners");
                    }
                    field.setAccessible(true);
                    ArrayList arrayList = (ArrayList) field.get(tabLayout);
                    target = arrayList;
                } catch (Exception e) {
                    Logger.logError(n_2.d("OneOnTabSelectedListener - Reflection: ").append(e.getMessage()).toString());
                }
                idx = 0;
                if (target != null) {
                    // Linear scan for a wrapper installed by an earlier call. Finding one
                    // re-targets it at this node and returns, so when the list can be read,
                    // repeated calls do not stack a second wrapper.
                    while (idx < ((ArrayList) target).size()) {
                        if (!(((ArrayList) target).get(idx) instanceof TabSelectedListener)) {
                            idx++;
                        } else {
                            ((TabSelectedListener) ((ArrayList) target).get(idx)).node = node;
                            return;
                        }
                    }
                }
                // TabLayout keeps a list of selection listeners, so the wrapper is added beside
                // the existing ones instead of replacing them. That is why it is built from the
                // node alone.
                TabSelectedListener ln = new TabSelectedListener(node);
                tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) ln);
                // Registers the wrapper against the view through ViewTags, as every installing
                // branch here does right after setting the listener.
                ViewTags.setDelegate(tabLayout, true, ln);
                break;

            // NavigationView holds a single item-selected listener. The current one is therefore
            // read by reflection and handed to the wrapper before
            // setNavigationItemSelectedListener replaces it.
            case "NV":
                if (node.view == null) break;
                if (node.view instanceof NavigationView) {
                    NavigationView navigationView;
                    navigationView = (NavigationView) node.view;
                    NavigationView.OnNavigationItemSelectedListener newListener = null;
                    try {
                        Class navigationViewClass = Class.forName("com.google.android.material.navigation.NavigationView");
                        Field field = ReflectionHelper.findField(navigationViewClass, "mListener");

                        // Falls back to the field name without the m prefix when
                        // ReflectionHelper.findField finds none.
                        if (field == null) {
                            field = navigationViewClass.getDeclaredField("listener");
                        }
                        field.setAccessible(true);
                        NavigationView.OnNavigationItemSelectedListener navView =
                                (NavigationView.OnNavigationItemSelectedListener) field.get(navigationView);
                        newListener = navView;
                    } catch (Exception e) {
                        Logger.logError(n_2.d("OneOnNavigationItemSelectedListener - Reflection: ").append(e.getMessage()).toString());
                    }
                    // instanceof is false for null. So a missing or unreadable listener also leads
                    // to a new wrapper, built with null as its previous listener.
                    if ((newListener instanceof NavigationItemListener)) {
                        ((NavigationItemListener) newListener).node = node;
                        return;
                    }
                    NavigationItemListener navigationListener = new NavigationItemListener(newListener, node);
                    navigationView.setNavigationItemSelectedListener(navigationListener);
                    ViewTags.setDelegate(node.view, true, navigationListener);
                    return;
                }
                return;

            // The three codes share RecyclerView handling. Item-touch listeners form a list, so,
            // as with TabLayout, the wrapper is added alongside the others and takes only the
            // node.
            case "HGV":
            case "VGV":
            case "RV":
                if (node.view == null) break;

                ArrayList list = null;

                try {
                    // The field is resolved on RecyclerView itself, so a view that is a
                    // RecyclerView subclass is still read correctly.
                    Field field = Class.forName("androidx.recyclerview.widget.RecyclerView")
                            .getDeclaredField("mOnItemTouchListeners");
                    if (field != null) {
                        field.setAccessible(true);
                        list = (ArrayList) field.get(node.view);
                    }
                } catch (Exception e) {
                    Logger.logError(n_2.d("OneRecyclerOnItemTouchListener - Reflection: ").append(e.getMessage()).toString());
                }

                // With a null list (reflection failed), the scan is skipped and a new wrapper is
                // added.
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        RecyclerView.OnItemTouchListener touchListener = (RecyclerView.OnItemTouchListener) iterator.next();
                        // Only the first matching wrapper found is re-targeted. The method returns
                        // at once after that.
                        if (touchListener != null && (touchListener instanceof RecyclerTouchListener)) {
                            ((RecyclerTouchListener) touchListener).node = node;
                            return;
                        }
                    }
                }
                RecyclerTouchListener recyclerTouchListener = new RecyclerTouchListener(node);
                ((RecyclerView) node.view).addOnItemTouchListener(recyclerTouchListener);
                ViewTags.setDelegate(node.view, true, recyclerTouchListener);
                break;

            // These four codes are handled as AdapterView item clicks, read through the public
            // getter, so no reflection is needed. A view of another type makes the cast throw
            // ClassCastException.
            case "STAV":
            case "ALV":
            case "GV":
            case "LV":
                if (node.view == null) break;
                AdapterView adapterView = (AdapterView) node.view;
                android.widget.AdapterView.OnItemClickListener onItemClickListener = adapterView.getOnItemClickListener();
                // Already wrapped: only the node reference changes. The wrapper keeps the listener
                // it was built with on the earlier call.
                if (onItemClickListener != null && (onItemClickListener instanceof ItemClickListener)) {
                    ((ItemClickListener) onItemClickListener).node = node;
                } else {
                    // The previous listener, possibly null, goes into the wrapper, and
                    // setOnItemClickListener then replaces it on the view.
                    ItemClickListener itemClickListener = new ItemClickListener(onItemClickListener, node);
                    ((AdapterView) node.view).setOnItemClickListener(itemClickListener);
                    ViewTags.setDelegate(node.view, true, itemClickListener);
                }
                break;

            case "RG":
                if (node.view == null) break;
                // The checked-change listener is fetched through
                // ListenerAccess.getCheckedChangeListener. ListenerAccess is also the wrapper
                // class tested for below.
                android.widget.RadioGroup.OnCheckedChangeListener onCheckedChangeListener =
                        ListenerAccess.getCheckedChangeListener(node.view);

                if (onCheckedChangeListener != null && (onCheckedChangeListener instanceof ListenerAccess)) {
                    ((ListenerAccess) onCheckedChangeListener).node = node;
                } else {
                    ListenerAccess listenerAccess = new ListenerAccess(onCheckedChangeListener, node);
                    ((RadioGroup) node.view).setOnCheckedChangeListener(listenerAccess);
                    ViewTags.setDelegate(node.view, true, listenerAccess);
                }
                break;

            case "ACRB":
            case "RB":
                if (node.view == null) break;
                RatingBar ratingBar = (RatingBar) node.view;
                // Both codes cast to the platform RatingBar, whose public getter supplies the
                // current change listener.
                android.widget.RatingBar.OnRatingBarChangeListener ratingChangeListener = ratingBar.getOnRatingBarChangeListener();
                if (ratingChangeListener != null && (ratingChangeListener instanceof RatingBarListener)) {
                    ((RatingBarListener) ratingChangeListener).node = node;
                } else {
                    RatingBarListener ratingBarListener = new RatingBarListener(ratingChangeListener, node);
                    ((RatingBar) node.view).setOnRatingBarChangeListener(ratingBarListener);
                    ViewTags.setDelegate(node.view, true, ratingBarListener);
                }
                break;

            case "ACS":
            case "SP":
                if (node.view == null) break;
                AdapterView selectedView = (AdapterView) node.view;
                // For these codes item selection is wrapped, not item clicks. The old selection
                // listener is kept inside the wrapper.
                android.widget.AdapterView.OnItemSelectedListener itemSelectedListener = selectedView.getOnItemSelectedListener();
                if (itemSelectedListener != null && (itemSelectedListener instanceof ItemSelectedListener)) {
                    ((ItemSelectedListener) itemSelectedListener).node = node;
                } else {
                    ItemSelectedListener selectedListener = new ItemSelectedListener(itemSelectedListener, node);
                    ((AdapterView) node.view).setOnItemSelectedListener(selectedListener);
                    ViewTags.setDelegate(node.view, true, selectedListener);
                }
                break;

            case "AMV":
                // Two kinds of menu view reach this case. The androidx ActionMenuView is matched
                // by type, and any other class whose simple name is ActionMenuView is matched by
                // name.
                if (node.view instanceof ActionMenuView) {
                    // The support toolbar is only handled when ActionMenuItemView is present.
                    boolean hasMenuItemView = false;
                    // Loading the class by name tests whether it exists at runtime. Any failure
                    // leaves the flag false, and then only a log line is written.
                    try {
                        Class.forName("androidx.appcompat.view.menu.ActionMenuItemView");
                        hasMenuItemView = true;
                    } catch (Exception e) {
                    }
                    if (hasMenuItemView) {
                        if (node.view == null) break;
                        ActionMenuView actionMenuView = (ActionMenuView) node.view;
                        ActionMenuView.OnMenuItemClickListener menuItemClickListener = null;
                        try {
                            // The androidx menu-item listener is read from its private field
                            // because setOnMenuItemClickListener below replaces it, and it must
                            // first be passed to the wrapper.
                            Field field = Class.forName("androidx.appcompat.widget.ActionMenuView")
                                    .getDeclaredField("mOnMenuItemClickListener");
                            if (field != null) {
                                field.setAccessible(true);
                                ActionMenuView.OnMenuItemClickListener listener =
                                        (ActionMenuView.OnMenuItemClickListener) field.get(actionMenuView);
                                menuItemClickListener = listener;
                            }
                        } catch (Exception e) {
                            Logger.logError(n_2.d("OneSupportOnMenuItemClickListener - Reflection: ").append(e.getMessage()).toString());
                        }
                        if (menuItemClickListener != null && (menuItemClickListener instanceof SupportMenuItemClickListener)) {
                            ((SupportMenuItemClickListener) menuItemClickListener).node = node;
                            return;
                        }
                        // The wrapped listener is null when the field read failed or no listener
                        // was set.
                        SupportMenuItemClickListener menuItemClickListener2 = new SupportMenuItemClickListener(menuItemClickListener, node);
                        ((ActionMenuView) node.view).setOnMenuItemClickListener(menuItemClickListener2);
                        ViewTags.setDelegate(node.view, true, menuItemClickListener2);
                        return;
                    }
                    Logger.log(Logger.level, "One SKD doesn't support toolbars used with AppCompat version < 24.0.0");
                    return;
                } else if (node.view != null && node.view.getClass().getSimpleName().equals("ActionMenuView")) {
                    // For a view matched by name, an AppCompatActivity gets the platform
                    // android.widget.ActionMenuView listener wrapped. Any other activity gets its
                    // window callback wrapped instead.
                    boolean isAppCompatActivity = activity instanceof AppCompatActivity;
                    if (isAppCompatActivity) {
                        if (node.view == null) break;
                        android.widget.ActionMenuView.OnMenuItemClickListener menuItemClickListener = null;
                        try {
                            Field field = Class.forName("android.widget.ActionMenuView")
                                    .getDeclaredField("mOnMenuItemClickListener");
                            if (field != null) {
                                field.setAccessible(true);
                                android.widget.ActionMenuView.OnMenuItemClickListener listener =
                                        (android.widget.ActionMenuView.OnMenuItemClickListener) field.get(node.view);
                                menuItemClickListener = listener;
                            }
                        } catch (Exception e) {
                            Logger.logError(n_2.d("OneOnMenuItemClickListener - Reflection: ").append(e.getMessage()).toString());
                        }

                        if (menuItemClickListener != null && (menuItemClickListener instanceof MenuItemClickListener)) {
                            ((MenuItemClickListener) menuItemClickListener).node = node;
                            return;
                        }
                        MenuItemClickListener menuItemClickListener3 = new MenuItemClickListener(menuItemClickListener, node);
                        ((android.widget.ActionMenuView) node.view).setOnMenuItemClickListener(menuItemClickListener3);
                        ViewTags.setDelegate(node.view, true, menuItemClickListener3);
                        return;
                    }

                    // Without AppCompat the activity's window callback carries the node, not the
                    // menu view's listener. The view is still tagged with the wrapper.
                    Window window2 = activity.getWindow();
                    if (node.view == null) break;
                    Window.Callback windowCallback = window2.getCallback();

                    // One wrapper per window: a callback that is already a WindowCallbackWrapper
                    // only gets the new node.
                    if (windowCallback != null && (windowCallback instanceof WindowCallbackWrapper)) {
                        ((WindowCallbackWrapper) windowCallback).node = node;
                    } else {
                        // The previous callback, possibly null, is kept inside the wrapper before
                        // setCallback replaces it.
                        WindowCallbackWrapper windowCallbackWrapper1 = new WindowCallbackWrapper(windowCallback, node);
                        window2.setCallback(windowCallbackWrapper1);
                        ViewTags.setDelegate(node.view, true, windowCallbackWrapper1);
                    }

                }
                break;

            // Same as "NMV": handling goes to the parent node, so the parent's own case decides
            // which listener is wrapped.
            case "AMIV":
                if (node.parent != null) {
                    g(activity, node.parent);
                    return;
                }
                return;

            // Expandable lists get two wrappers, one for child clicks and one for group clicks.
            // Each listener is read from its own private field in a separate try, so failing to
            // read one does not stop the other.
            case "ELV":
                if (node.view != null) {
                    ExpandableListView expandableListView = (ExpandableListView) node.view;
                    ExpandableListView.OnChildClickListener clickListener = null;
                    try {
                        Field f = Class.forName("android.widget.ExpandableListView").getDeclaredField("mOnChildClickListener");
                        if (f != null) {
                            f.setAccessible(true);
                            clickListener = (ExpandableListView.OnChildClickListener) f.get(expandableListView);
                        }
                    } catch (Exception e) {
                        Logger.logError(n_2.d("OneOnChildClickListener - Reflection: ").append(e.getMessage()).toString());
                    }
                    // A missing listener, or one of another type, is wrapped. This is the same
                    // decision as in the other branches, written with the test inverted.
                    if (clickListener == null || !(clickListener instanceof ExpandableChildClickListener)) {
                        ExpandableChildClickListener childClickListener = new ExpandableChildClickListener(clickListener, node);
                        ((ExpandableListView) node.view).setOnChildClickListener(childClickListener);
                        ViewTags.setDelegate(node.view, true, childClickListener);
                    } else {
                        ((ExpandableChildClickListener) clickListener).node = node;
                    }
                }
                // Group-click handling runs after the child-click block, whether or not that block
                // installed anything.
                if (node.view == null) break;
                ExpandableListView expandablesListView = (ExpandableListView) node.view;
                android.widget.ExpandableListView.OnGroupClickListener groupClickListener = null;

                try {
                    Field field = Class.forName("android.widget.ExpandableListView")
                            .getDeclaredField("mOnGroupClickListener");

                    if (field != null) {
                        field.setAccessible(true);
                        groupClickListener = (android.widget.ExpandableListView.OnGroupClickListener)
                                field.get(expandablesListView);
                    }
                } catch (Exception e) {
                    Logger.logError(n_2.d("OneOnGroupClickListener - Reflection: ").append(e.getMessage()).toString());
                }

                if (groupClickListener != null && (groupClickListener instanceof ExpandableGroupClickListener)) {
                    ((ExpandableGroupClickListener) groupClickListener).node = node;
                } else {
                    ExpandableGroupClickListener expandedListView2 = new ExpandableGroupClickListener(groupClickListener, node);
                    ((ExpandableListView) node.view).setOnGroupClickListener(expandedListView2);
                    ViewTags.setDelegate(node.view, true, expandedListView2);
                }
                break;

            case "FTH":
            case "TH":
                if (node.view == null) break;

                // A one-element array holds the listener read inside the try. It stays null when
                // reflection fails.
                android.widget.TabHost.OnTabChangeListener[] onTabChangeListeners = new android.widget.TabHost.OnTabChangeListener[1];
                try {
                    Field field = Class.forName("android.widget.TabHost").getDeclaredField("mOnTabChangeListener");

                    if (field != null) {
                        field.setAccessible(true);
                        onTabChangeListeners[0] = (android.widget.TabHost.OnTabChangeListener) field.get(node.view);
                    }
                } catch (Exception e) {
                    Logger.logError(n_2.d("OneOnTabChangeListener - Reflection: ").append(e.getMessage()).toString());
                }

                android.widget.TabHost.OnTabChangeListener onTabChangeListener = onTabChangeListeners[0];
                if (onTabChangeListener != null && (onTabChangeListener instanceof TabChangeListener)) {
                    TabChangeListener tabChangeListener = (TabChangeListener) onTabChangeListeners[0];
                    tabChangeListener.node = node;
                    return;
                }
                // setOnTabChangedListener replaces the single listener, which is why the old one
                // is handed to the wrapper first.
                TabChangeListener tabChangeListener2 = new TabChangeListener(onTabChangeListeners[0], node);
                ((TabHost) node.view).setOnTabChangedListener(tabChangeListener2);
                ViewTags.setDelegate(node.view, true, tabChangeListener2);
                break;

            case "STCV":
                if (node.view == null) break;
                // The container's tab click listener is shared by all tabs; wrap it for each child.
                try {
                    View.OnClickListener tabClickListener;
                    try {
                        // The field is searched on the view's runtime class only. getDeclaredField
                        // throws NoSuchFieldException when the field is declared on a superclass.
                        Field field = node.view.getClass().getDeclaredField("mTabClickListener");
                        field.setAccessible(true);
                        tabClickListener = (View.OnClickListener) field.get(node.view);
                    } catch (NoSuchFieldException e) {
                        tabClickListener = null;
                        Logger.log(Logger.level, "Could not get ScrollingTabContainerView.mTabClickListener.  Click handling failed.");
                        Logger.logException(e);
                    } catch (IllegalAccessException e) {
                        tabClickListener = null;
                        Logger.log(Logger.level, "Setting ScrollingTabContainerView.mTabClickListener accessible failed. Click handling failed.");
                        Logger.logException(e);
                    }
                    // Worked case: three child tabs and a plain container listener give three new
                    // TabClickListener objects. Each is set on one child view and tied to that
                    // child's node.
                    for (int idx2 = 0; idx2 < node.children.size(); idx2++) {
                        ViewNode childNode = node.getChild(idx2);
                        // instanceof is false for null, so a missing container listener also takes
                        // this branch.
                        if (tabClickListener == null || !(tabClickListener instanceof TabClickListener)) {
                            TabClickListener listener2 = new TabClickListener(tabClickListener, childNode);
                            childNode.view.setOnClickListener(listener2);
                            ViewTags.setDelegate(childNode.view, true, listener2);
                        } else {
                            ((TabClickListener) tabClickListener).node = childNode;
                            break;
                        }
                    }
                    return;
                } catch (RuntimeException e) {
                    Logger.log(Logger.level, "Setting ScrollingTabContainerView.mTabClickListener failed. Click handling failed.");
                    Logger.logException(e);
                    return;
                }

            default:
                if (node.view == null) return;
                // Any other code is handled as a plain click.
                // DefaultClickListener.getClickListener supplies the view's current click
                // listener.
                View.OnClickListener onClickListener = DefaultClickListener.getClickListener(node.view);
                // A listener that is already a DefaultClickListener keeps what it wraps and only
                // takes the new node. Otherwise the old listener, possibly null, is wrapped.
                if (onClickListener == null || !(onClickListener instanceof DefaultClickListener)) {
                    DefaultClickListener defaultListener = new DefaultClickListener(onClickListener, node);
                    node.view.setOnClickListener(defaultListener);
                    ViewTags.setDelegate(node.view, true, defaultListener);
                } else {
                    ((DefaultClickListener) onClickListener).node = node;
                }
        }
    }

    // The shrinker merged several abstract bases into this class; each subclass overrides the
    // members of its own base (the font callbacks e and f, ...). Called on a subclass of another
    // base, a member has nothing to run.

    public MenuResult b(Object obj) {
        // The message carries the runtime class name, so the error points at the subclass that
        // lacks an override.
        throw new UnsupportedOperationException(getClass().getName() + " does not implement b");
    }

    public ColorUtils c(Object obj) {
        throw new UnsupportedOperationException(getClass().getName() + " does not implement c");
    }

    /**
     * The four float arguments are not read here, because the call always throws.
     */
    public Path d(float width, float height, float offsetX, float offsetY) {
        throw new UnsupportedOperationException(getClass().getName() + " does not implement d");
    }

    public void e(int id) {
        throw new UnsupportedOperationException(getClass().getName() + " does not implement e");
    }

    public void f(Typeface tf, boolean mute) {
        throw new UnsupportedOperationException(getClass().getName() + " does not implement f");
    }
}
