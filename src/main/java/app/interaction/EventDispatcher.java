// Stand-in for the Quatato feedback SDK's answer dispatcher (the SDK is not served): counts the
// optimizations of the answers received and tells its consumers the count.
package app.interaction;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.i_2;

import java.util.ArrayList;
import java.util.List;

import functions.Consumer2;

public final class EventDispatcher {
    public final CaptureStore runtime;
    public final String host;
    public final i_2 sessionInfo;
    public final List<Consumer2<Integer>> consumers = new ArrayList<>();
    /** Optimizations received so far. */
    public int currentState = 0;

    public EventDispatcher(CaptureStore runtime, String host, i_2 sessionInfo) {
        this.runtime = runtime;
        this.host = host;
        this.sessionInfo = sessionInfo;
    }

    /** An answer for an interaction path arrived. */
    public void dispatch(String interactionPath, BaseResponse response, boolean fromRegion) {
        if (response == null || response.getOptimizations() == null || response.getOptimizations().isEmpty()) {
            return;
        }
        currentState += response.getOptimizations().size();
        for (Consumer2<Integer> consumer : new ArrayList<>(consumers)) {
            consumer.apply(currentState);
        }
    }
}
