// Stand-in for the Quatato feedback SDK's event reporting of tracked views (the SDK is not served):
// an event on a node that a tracker of the server's answer watches is sent to the runtime.
package listeners;

import app.data.ViewNode;
import app.interaction.AppComponent;

public final class TrackedEvents {
    public static void report(ViewNode node) {
        AppComponent component = AppComponent.getInstance();
        if (node == null || !node.tracked || !component.initialized || component.runtime == null) {
            return;
        }
        component.runtime.trackEvent(node);
    }
}
