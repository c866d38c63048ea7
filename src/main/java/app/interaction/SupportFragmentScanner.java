/*
 * Supplies the fragment lookups that FragmentTracker needs for androidx fragments by reading
 * FragmentManager internals through reflection. getFragmentsOf reads the activity's mFragments
 * field and the manager's mActive field, and falls back to getActiveFragments when a field is
 * missing. getChildFragments does the same for a fragment's mChildFragmentManager. Most reflection
 * failures are logged with an ErrorType and turned into empty lists, but getChildFragments returns
 * null on its last paths, which collectNestedFragments treats as having no children.
 */
package app.interaction;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.mapping.CostCircleLegendItemStyleable;
import app.data.Logger;
import app.logging.ErrorType;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * This class will help us track all the interactions in the Activity which contain Fragments using reflection.
 */
public final class SupportFragmentScanner extends FragmentTracker<Fragment> {

    public SupportFragmentScanner(Activity activity, ViewEventSink callback) {
        super(activity, callback);
    }

    /**
     * Invokes FragmentManager's declared getActiveFragments method through reflection and converts
     * the result with CostCircleLegendItemStyleable.toList; each of the three reflection failures
     * is logged under its own ErrorType and yields an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<Fragment> getActiveFragments(FragmentManager manager) {
        try {
            Method method = FragmentManager.class.getDeclaredMethod("getActiveFragments");
            method.setAccessible(true);
            return CostCircleLegendItemStyleable.toList(method.invoke(manager));
        } catch (NoSuchMethodException e) {
            Logger.logException(e, ErrorType.NO_SUCH_METHOD);
        } catch (IllegalAccessException e) {
            Logger.logException(e, ErrorType.ILLEGAL_ACCESS);
        } catch (InvocationTargetException e) {
            Logger.logException(e, ErrorType.INVOCATION_ERROR);
        }
        return new ArrayList<>();
    }

    /**
     * Get the childFragmentManager from a Fragment.
     *
     * @param fragment Fragment from which we want to get the childFragmentManager.
     * @return The childFragmentManager that belongs to the given Fragment. Null if the childFragmentManager was not found.
     */
    public static FragmentManager getChildFragmentManager(Fragment fragment) {
        try {
            Field f;
            Class clazz = fragment.getClass();
            // Climbs to androidx Fragment itself, because getDeclaredField only sees fields
            // declared on that exact class.
            while (clazz != Fragment.class) {
                clazz = clazz.getSuperclass();
            }
            f = clazz.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
            return (FragmentManager) f.get(fragment);
        } catch (IllegalAccessException e) {
            Logger.logException(e, ErrorType.ILLEGAL_ACCESS);
        } catch (NoSuchFieldException e) {
            Logger.logException(e, ErrorType.NO_SUCH_FIELD);
        }

        // Reached only after a logged reflection failure; getChildFragments then returns null or
        // an empty list.
        return null;
    }

    @Override
    public View getViewOf(Fragment fragment) {
        return fragment.getView();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public List<Fragment> getFragmentsOf(Activity activity) {
        Object fragmentManagerState;

        try {
            Class clazz = activity.getClass();
            // Walks up to FragmentActivity; an activity that does not extend it leaves clazz null,
            // which ends in the generic catch, is logged, and yields an empty list.
            while (clazz != FragmentActivity.class && clazz != null) {
                clazz = clazz.getSuperclass();
            }
            Field fragmentsMState = clazz.getDeclaredField("mFragments");
            fragmentsMState.setAccessible(true);
            Object manager = fragmentsMState.get(activity);

            // If the mFragments value is not of the class named by this literal, the activity's
            // getSupportFragmentManager() result is read instead.
            if (!"androidx.fragment.app.a0".equals(manager.getClass().getName())) {
                manager = ((FragmentActivity) activity).getSupportFragmentManager();
            }
            fragmentManagerState = manager;

            // mActive is read from the chosen manager and converted by toList; a missing field
            // falls back to getActiveFragments.
            Field listOfFragmentsMState = androidx.fragment.app.FragmentManager.class.getDeclaredField("mActive");
            listOfFragmentsMState.setAccessible(true);
            return CostCircleLegendItemStyleable.toList(listOfFragmentsMState.get(fragmentManagerState));
        } catch (ClassCastException e) {
            Logger.logException(e, ErrorType.CLASS_CAST_ERROR);
        } catch (NoSuchFieldException e) {
            // A missing field on an activity that is not a FragmentActivity yields an empty list,
            // and this case is not logged.
            if (activity instanceof FragmentActivity) {
                return getActiveFragments(((FragmentActivity) activity).getSupportFragmentManager());
            }
        } catch (Exception e) {
            Logger.logException(e, ErrorType.COULD_NOT_RETRIEVE_FRAGMENTS);
        }
        return new ArrayList<>();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public List<Fragment> getChildFragments(Fragment parent) {
        Object tmpFragmentManagerState;
        Object fragCoracle;
        try {
            FragmentManager tmpFragCoracle = getChildFragmentManager(parent);
            // When no child manager is found, null is returned rather than an empty list.
            if (tmpFragCoracle != null) {
                fragCoracle = tmpFragCoracle;
                Field listOfFragmentsMState =
                        androidx.fragment.app.FragmentManager.class.getDeclaredField("mActive");
                listOfFragmentsMState.setAccessible(true);
                tmpFragmentManagerState = listOfFragmentsMState.get(fragCoracle);

                return CostCircleLegendItemStyleable.toList(tmpFragmentManagerState);
            }
        } catch (NoSuchFieldException e) {
            // Without mActive, the child manager is looked up again and read through
            // getActiveFragments, and an empty list is returned if it is missing.
            FragmentManager rrr = getChildFragmentManager(parent);
            if (null == rrr) {
                return new ArrayList<>();
            }
            return getActiveFragments(rrr);
        } catch (Exception e) {
            Logger.logException(e, ErrorType.COULD_NOT_RETRIEVE_FRAGMENTS);
        }
        return null;
    }
}
