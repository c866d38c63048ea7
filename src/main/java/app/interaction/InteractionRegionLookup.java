package app.interaction;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/**
 * Lookup for cached interaction regions.
 */
public interface InteractionRegionLookup {
    /**
     * Implementations return the cached region, or null when the name is unknown.
     */
    InteractionRegionResponse getRegion(String interactionName);
}
