/*
 * No-argument callback invoked when a refresh is requested.
 */
package events;

public interface RefreshListener {
    void onRefresh();
}
