/*
 * Supplies either a session stream for the current login or a sent-reaction result, chosen by
 * kind. For kind 0, get inspects the owner's current state. An AppApiSession leads to a chain that
 * starts from a callable built from the auth client and the stored session, converts the reply to
 * ApiResponse, applies a refresh handler and then selects the stored state. A MekSession leads to
 * the mEK auth handler's session, from which the session token is selected. The default kind wraps
 * the target reaction in a ReactionSent result.
 */
package session;

import adapters.FunctionAdapter;

import app.api.ApiResponseConverter;

import app.auth.AuthClient;
import app.auth.DetailedAppApiSession;
import app.auth.RefreshTokenHandler;
import auth.SessionCallable;
import app.auth.SessionStore;

import campaign.Reaction;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import converters.ConverterAdapter;

import countertype.LambdaAdapter;

import app.torbevel.CampaignReactionSender;

import kn.w_2;

import kotlin.NoWhenBranchMatchedException;

import app.util.throwing.q_2;

import app.registration.model.AppApiSession;
import app.registration.model.MekSession;

import xn.p_2;

public final class ProviderSupplier implements q_2 {
    public final int kind;
    public final Object target;

    public ProviderSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    MekSessionManagerImpl owner = (MekSessionManagerImpl) target;
                    uo.h_2.f(owner, "this$0");
                    android.support.v4.media.b_2 currentState = owner.currentState();
                    p_2 stream;
                    if (currentState instanceof AppApiSession) {
                        AuthClient authClient = owner.appApiAuthHandler;
                        SessionStore sessionStore = authClient.sessionStore;
                        DetailedAppApiSession key = (DetailedAppApiSession) sessionStore.sessionDelegate.getValue(sessionStore, SessionStore.delegatedProperties[0]);
                        w_2 sessionStream;
                        // With no stored session, a RuntimeException object is created and passed
                        // on in place of the call chain, so get itself does not throw in this
                        // case.
                        if (key == null) {
                            sessionStream = w_2.d(new RuntimeException("No session data available"));
                        } else {
                            SessionCallable sessionCallable = new SessionCallable(0, authClient, key);
                            xn.n_2 callableStream = new xn.n_2<>(sessionCallable);
                            ApiResponseConverter converter = new ApiResponseConverter<>(ApiResponse.class);
                            // Each step wraps the previous stream, giving the order: call with the
                            // session, convert to ApiResponse, then apply the refresh handler
                            // built for the same authClient and key.
                            p_2 convertedStream = new p_2<>(callableStream, converter);
                            RefreshTokenHandler refreshTokenHandler = new RefreshTokenHandler(authClient, key);
                            FunctionAdapter adapter = new FunctionAdapter(refreshTokenHandler, 7);
                            sessionStream = new p_2<>(convertedStream, adapter);
                        }
                        StoredStateSelector selector = StoredStateSelector.INSTANCE;
                        ConverterAdapter converterAdapter = new ConverterAdapter(selector, 6);
                        stream = new p_2<>(sessionStream, converterAdapter);
                    } else {
                        // Only the two session types are accepted: a null state throws "Not logged
                        // in", and any other state raises NoWhenBranchMatchedException.
                        if (!(currentState instanceof MekSession)) {
                            if (currentState == null) {
                                throw new IllegalStateException("Not logged in");
                            }
                            throw new NoWhenBranchMatchedException();
                        }
                        // Passes true to getSession here, whereas ValueSupplier's token lookup
                        // passes false.
                        p_2 sessionStream = owner.mekAuthHandler.getSession(true);
                        SessionTokenSelector selector = SessionTokenSelector.INSTANCE;
                        LambdaAdapter lambdaAdapter = new LambdaAdapter(selector, 5);
                        stream = new p_2<>(sessionStream, lambdaAdapter);
                    }
                    return stream;
                }
            default:
                {
                    // The default kind expects a Reaction target and returns it inside
                    // ReactionSent without any further call.
                    Reaction reaction = (Reaction) target;
                    uo.h_2.f(reaction, "$reaction");
                    return new CampaignReactionSender.ReactionResult.ReactionSent(reaction);
                }
        }
    }
}
