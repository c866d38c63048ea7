/*
 * Maps a value according to the kind chosen at construction. Kind 0 ignores the input and returns
 * the stored Maybe. Kind 1 turns a provider-list error into a result. Any other kind turns a
 * message-refresh error into an offline or failed result.
 */
package app.background;

import io.reactivex.rxjava3.core.Maybe;

import app.mapping.ProvidersInfoLoader;
import app.usecase.AirshipConfigUseCase;

import com.bravara.zuhauseplus.model.RepositoryException;

import java.io.IOException;

import app.util.throwing.o_2;

public final class ResultMapper implements o_2 {
    public final int kind;
    public final Object source;

    public ResultMapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return (Maybe) this.source;
            case 1: {
                Throwable error = (Throwable) value;
                ProvidersInfoLoader.ProviderListResult result;
                // A RepositoryException keeps its reason and an IOException counts as offline. Any
                // other error is logged and gives Failed with a null reason.
                if (error instanceof RepositoryException) {
                    result = new ProvidersInfoLoader.ProviderListResult.Failed(((RepositoryException) error).reason);
                } else if (error instanceof IOException) {
                    result = ProvidersInfoLoader.ProviderListResult.Offline.INSTANCE;
                } else {
                    timber.log.Timber.e(error, "Failed to fetch provider list");
                    result = new ProvidersInfoLoader.ProviderListResult.Failed(null);
                }
                return result;
            }
            default: {
                Throwable error = (Throwable) value;
                AirshipConfigUseCase.RefreshResult result;
                // Only an IOException counts as offline here. Every other error is logged and maps
                // to the single shared Failed instance, with no reason attached.
                if (error instanceof IOException) {
                    result = AirshipConfigUseCase.RefreshResult.Offline.INSTANCE;
                } else {
                    timber.log.Timber.e(error, "Failed to refresh messages");
                    result = AirshipConfigUseCase.RefreshResult.Failed.INSTANCE;
                }
                return result;
            }
        }
    }
}
