package app.interaction;

import android.view.View;

import java.util.List;
import java.util.Set;

/**
 * Interface for analytics tracking using {@link View}s.
 */
public interface InteractionTracker2 extends InteractionListener {

    /**
     * Removes an interaction for an important element on screen using a tracking key.
     *
     * @param view the important element on screen.
     * @param key  the tracking key for analytics.
     */
    void removeInteraction(View view, String key);

    /**
     * Adds an interaction for an important element on screen using a tracking key.
     *
     * @param view the important element on screen.
     * @param key  the tracking key for analytics.
     */
    void addInteraction(View view, String key);

    /**
     * Clear all interactions and responses stored in this tracker.
     */
    void clearInteractions();

    /**
     * Returns all currently valid ID keys.
     *
     * @return the set of all keys.
     */
    Set<String> getInteractionIds();

    /**
     * Returns all views currently registered as important.
     *
     * @return the list of all views.
     */
    List<View> getInteractionViews();
}
