// Stand-in for the Quatato feedback SDK's interaction listener (the SDK is not served): keeps the
// answers received for interaction regions.
package app.interaction;

import config.AppConfig;

public interface InteractionListener extends ResponseCache, AppConfig.SessionCallback, AppConfig.ResponseFlusher {
}
