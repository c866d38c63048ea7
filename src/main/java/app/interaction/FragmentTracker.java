package app.interaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.data.Logger;
import app.scan.ViewScanBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class allows us to track fragment interactions using reflection for their corresponding views.
 *
 * @param <T> the type of the Fragment.
 */
public abstract class FragmentTracker<T> extends ViewScanBase {

    public Activity activity;

    public FragmentTracker(Activity activity, ViewEventSink callback) {
        super(callback);
        this.activity = activity;
    }

    /**
     * Recursively traverse the view tree for each view and check if it belongs to any of the fragments.
     * If it does, attach it to the fragment in the FragmentUtils class.
     *
     * @param view The view.
     * @param list List of fragments.
     */
    public final void attachFragmentViews(View view, List<T> list) {
        // Depth-first walk that compares every view in the tree with every fragment's root view.
        // The cost is the number of views times the number of fragments.
        for (T fragment : list) {
            // Null fragments and fragments without a view are skipped. getViewOf is called again
            // below, so it must return the same view on both calls.
            if (fragment == null || getViewOf(fragment) == null) {
                continue;
            }

            if (getViewOf(fragment) == view) {
                FragmentUtils.attachView(fragment, view);
            }
        }
        // Only ViewGroups have children, so leaf views end the recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attachFragmentViews(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }

    /**
     * Collects all nested child fragments.
     *
     * @param fragment Fragment that will be scanned for NESTED fragments.
     * @return List of nested Fragments.
     */
    public final List<T> collectNestedFragments(T fragment) {
        List<T> fragments = new ArrayList<>();

        List<T> childFragments = getChildFragments(fragment);
        // A null child list ends this branch with an immutable empty list, so callers must not add
        // to the result.
        if (null == childFragments) {
            return Collections.emptyList();
        }

        fragments.addAll(childFragments);

        // Direct children come first, then each child's descendants. Null children stay in the
        // list but are not descended into.
        for (int i = 0; i < childFragments.size(); i++) {
            if (null != childFragments.get(i)) {
                fragments.addAll(collectNestedFragments(childFragments.get(i)));
            }
        }

        return fragments;
    }

    /**
     * Attaches the views below the content root to the fragments they belong to.
     */
    public final void getFragments_() {
        List<T> list = collectFragments();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without the content root no view can be matched, so the call only logs a warning.
        if (content == null) {
            Logger.log(Logger.WARNING, "Fragment interaction detection: content root view not found");

            return;
        }
        attachFragmentViews(content, list);
    }

    /**
     * Collects all the Fragments attached to the current activity.
     *
     * @return List of fragments.
     */
    public final List<T> collectFragments() {
        List<T> fragmentList = getFragmentsOf(activity);
        // Returns an immutable empty list when the activity has no fragments.
        if (null == fragmentList || fragmentList.isEmpty()) {
            return Collections.emptyList();
        }

        List<T> fragments = new ArrayList<>();
        fragments.addAll(fragmentList);

        // add all nested fragments
        for (int i = 0; i < fragmentList.size(); i++) {
            // Top-level fragments come before their nested ones. Null entries stay in the result,
            // so consumers must skip them.
            if (null != fragmentList.get(i))
                fragments.addAll(collectNestedFragments(fragmentList.get(i)));
        }

        return fragments;
    }

    /**
     * Scan through fragments and make sure they are associated with any interactive views.
     *
     * @param view The view that was reported as interacted with.
     * @return true if it is a view for a fragment.
     */
    @SuppressWarnings("UnusedReturnValue")
    public final boolean dispatchViewInteraction(View view) {
        boolean isFragmentView = false;
        // Fragments are collected again on every interaction, so the result follows the current
        // fragment tree.
        List<T> fragments = collectFragments();
        // populate the FragmentUtils
        // check if a view belongs to a fragment
        for (int j = 0; j < fragments.size(); j++) {
            T fragment = fragments.get(j);
            if (null == fragment) {
                continue;
            }

            final View fragView = getViewOf(fragment);
            if (null == fragView) {
                continue;
            }
            // Only an exact match with a fragment's root view sets the return value. Descendant
            // matches are attached but not counted.
            if (view == fragView) {
                isFragmentView |= true;
            }
            // The fragment is attached when the view is its root or lies inside it. Several nested
            // fragments can therefore all be attached for one view.
            if (view == fragView || isDescendantOf(view, fragView)) {
                FragmentUtils.attachView(fragment, fragView);
            }
        }
        return isFragmentView;
    }

    public abstract View getViewOf(T fragment);

    public abstract List<T> getFragmentsOf(Activity activity);

    public abstract List<T> getChildFragments(T fragment);

    /** True when ancestor is a parent, grandparent, ... of view. */
    public static boolean isDescendantOf(View view, View ancestor) {
        for (android.view.ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }
}
