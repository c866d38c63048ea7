/*
 * Receives a recorded event by path and client id, and named view maps.
 */
package app.interaction;

import android.view.View;

import androidx.collection.ArrayMap;

public interface EventSink {
    void recordEvent(String path, String clientId);

    void recordElements(ArrayMap<String, View> views, String name);
}
