package app.interaction;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Cache for interaction regions.
 */
public final class InteractionRegionCache implements InteractionRegionLookup {
    public HashMap responses;

    /**
     * Instantiates a new Interaction cache with a fixed initial capacity for 60 entries.
     *
     */
    public InteractionRegionCache(int size) {
        // 60 / 0.75 + 1 gives 81, so 60 entries fit under the default 0.75 load factor without
        // rehashing. LinkedHashMap keeps insertion order.
        responses = new LinkedHashMap<>((int) (60 / 0.75f + 1));
    }public InteractionRegionCache(){

        // A plain HashMap, so iteration order is not defined.
        responses = new HashMap();
    }

    @Override
    public InteractionRegionResponse getRegion(String name) {
        // Returns null for an unknown name. Entries are stored by InteractionCreateCallback.
        return (InteractionRegionResponse) responses.get(name);
    }

}
