package app.messagecenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import hf.Message2;
import hf.MessagesListener;
import kn.ItemEmitter;
import ko.CollectionsKt;

import wn.EmitterObservable;

/**
 * Re-emits the complete mapped message list each time the inbox reports a change.
 */
public final class MessagesChangedListener implements MessagesListener {
    public final com.urbanairship.messagecenter.b_2 inbox;
    public final ItemEmitter emitter;
    public final MessageCenterManager parent;

    public MessagesChangedListener(MessageCenterManager parent, com.urbanairship.messagecenter.b_2 inbox, EmitterObservable.Emitter emitter) {
        super();
        this.inbox = inbox;
        this.emitter = emitter;
        this.parent = parent;
    }

    @Override
    public final void onMessagesUpdated() {
        com.urbanairship.messagecenter.b_2 inbox = this.inbox;
        ItemEmitter emitter = this.emitter;
        MessageCenterManager parent = this.parent;
        Intrinsics.checkNotNullParameter(inbox, "$inbox");
        Intrinsics.checkNotNullParameter(parent, "this$0");
        // Each update re-reads and re-maps every message, not just the changed ones. The list is
        // built the same way as the first emission in MessageCenterSubscriber.
        ArrayList messages = inbox.e(null);

        ArrayList mailItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
        Iterator iterator = messages.iterator();


        while (iterator.hasNext()) {
            Message2 message = (Message2) iterator.next();
            Intrinsics.checkNotNullExpressionValue(message, "it");
            mailItems.add(MessageCenterManager.toMailData(parent, message));
        }

        ((EmitterObservable.Emitter) emitter).onNext(mailItems);
    }
}
