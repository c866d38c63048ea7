package app.interaction;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

import app.data.Logger;

/**
 * The shared state spans several create requests. pendingCounts[0] counts outstanding replies, and
 * completedFlags[0] marks that a failure or a null or non-200 reply was already reported.
 */
public final class InteractionCreateCallback implements NetworkOperationCallback {
    public final InteractionRegionCallback state;

    public InteractionCreateCallback(InteractionRegionCallback callbackState) {
        this.state = callbackState;
    }

    @Override
    public final void onFailure(NetworkOperationError error) {
        InteractionRegionCallback s = this.state;
        // The count is decremented before the flag check, so it stays accurate even when reporting
        // is skipped.
        s.requestsInProgress[0] = --s.requestsInProgress[0];
        // The first network failure sets the flag, so the group reports it once and no later reply
        // reports success.
        if (this.state.hasCompleted[0]) {
            return;
        }
        this.state.hasCompleted[0] = true;
        this.state.session.errorReporter.onInteractionFailure(this.state.session.appState.g(), error, this.state.callback);
    }

    @Override
    public final void onSuccess(Object data) {
        InteractionRegionResponse itr = ((InteractionRegionResponse) data);
        InteractionRegionCallback s = this.state;
        s.requestsInProgress[0] = (s.requestsInProgress[0]) - 1;
        if (this.state.hasCompleted[0]) {
            return;
        }
        if (data == null) {
            this.state.hasCompleted[0] = true;
            this.state.callback.fail(1, "Can't create new interaction: an empty response received");
        } else if (itr.getStatus() == 200) {
            this.state.session.regionCache.responses.put(this.state.interactionName, itr);
            // callback.onSuccess runs only when this reply brings the count to 0.
            if (this.state.requestsInProgress[0] == 0) {
                this.state.callback.onSuccess();
            }
        } else {
            this.state.hasCompleted[0] = true;
            String reason = itr.getMessage();
            // getMessage may be null; a null or empty message is replaced.
            if (reason == null || reason.isEmpty()) {
                reason = "Unknown error";
            }
            Logger.warn("Can't create new interaction: " + reason);
            this.state.callback.fail(1, reason);
        }
    }
}
