/*
 * A cancellation handle that detaches one MessagesListener from the inbox's collection a.
 * MessageCenterSubscriber installs it as the emitter's cancellable, so the listener is removed
 * when the subscription is disposed.
 */
package app.messagecenter;

import kotlin.jvm.internal.Intrinsics;

import hf.MessagesListener;
import app.util.throwing.ThrowingCanceller;

public final class InboxListenerDisposable implements ThrowingCanceller {
    public final com.urbanairship.messagecenter.b_2 inbox;
    public final MessagesListener messagesListener;

    public InboxListenerDisposable(com.urbanairship.messagecenter.b_2 inbox, MessagesChangedListener messagesListener) {
        super();
        this.inbox = inbox;
        this.messagesListener = messagesListener;
    }

    @Override
    public final void cancel() {
        com.urbanairship.messagecenter.b_2 inbox = this.inbox;
        MessagesListener messagesListener = this.messagesListener;
        Intrinsics.checkNotNullParameter(inbox, "$inbox");
        Intrinsics.checkNotNullParameter(messagesListener, "$messagesListener");
        inbox.a.remove(messagesListener);
    }
}
