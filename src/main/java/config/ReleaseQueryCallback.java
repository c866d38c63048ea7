// Stand-in for the Quatato feedback SDK's release query callback (the SDK is not served): loaded
// releases start the preview session; a failure ends it.
package config;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;

import app.interaction.ResultCallback;

public final class ReleaseQueryCallback implements ResultCallback<GetAllReleasesResponse> {
    public final ReleaseQuery query;

    public ReleaseQueryCallback(ReleaseQuery query) {
        this.query = query;
    }

    @Override
    public void onSuccess(GetAllReleasesResponse response) {
        AppConfig config = query.config;
        config.entries.clear();
        if (response.getData() != null) {
            for (GetAllReleasesResponse.Release release : response.getData()) {
                config.entries.add(new SessionEntry(release.getKind(), release.getTid(), release.getName(), release.getTimestamp()));
            }
        }
        config.setSessionState(2);
    }

    @Override
    public void onSuccess() {
        query.config.setSessionState(2);
    }

    @Override
    public void fail(int errorType, String errorMessage) {
        query.config.setSessionState(1);
    }
}
