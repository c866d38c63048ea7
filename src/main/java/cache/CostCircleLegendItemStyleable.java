package cache;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import app.interaction.AppComponent;

/**
 * The interaction regions the admin overlay reads (a merged helper of the Quatato SDK's files): the
 * regions the design-time session loaded, by interaction name.
 */
public final class CostCircleLegendItemStyleable {
    public InteractionRegionResponse getResponse(String interactionName) {
        AppComponent component = AppComponent.getInstance();
        if (!component.initialized || component.config == null) {
            return null;
        }
        return component.getSession().regionCache.getRegion(interactionName);
    }

    public InteractionRegionResponse findResponse(String interactionName) {
        return getResponse(interactionName);
    }

    public InteractionRegionResponse find(String interactionName) {
        return getResponse(interactionName);
    }
}
