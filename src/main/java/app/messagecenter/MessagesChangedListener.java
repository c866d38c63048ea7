/*
 * An inbox listener behind the message-center observable. On each update it re-reads the whole
 * inbox through e(null), maps every message with MessageCenterManager.toMailData and pushes the
 * complete new list, not a diff. It repeats the mapping done for the first emission in
 * MessageCenterSubscriber, so both emissions have the same shape.
 */
package app.messagecenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import hf.Message2;
import hf.MessagesListener;
import io.reactivex.rxjava3.core.ObservableEmitter;
import kotlin.collections.CollectionsKt;

public final class MessagesChangedListener implements MessagesListener {
    public final com.urbanairship.messagecenter.b_2 inbox;
    public final ObservableEmitter emitter;
    public final MessageCenterManager parent;

    public MessagesChangedListener(MessageCenterManager parent, com.urbanairship.messagecenter.b_2 inbox, ObservableEmitter emitter) {
        super();
        this.inbox = inbox;
        this.emitter = emitter;
        this.parent = parent;
    }

    @Override
    public final void onMessagesUpdated() {
        com.urbanairship.messagecenter.b_2 inbox = this.inbox;
        ObservableEmitter emitter = this.emitter;
        MessageCenterManager parent = this.parent;
        Intrinsics.checkNotNullParameter(inbox, "$inbox");
        Intrinsics.checkNotNullParameter(parent, "this$0");
        ArrayList messages = inbox.e(null);

        ArrayList mailItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
        Iterator iterator = messages.iterator();


        while (iterator.hasNext()) {
            Message2 message = (Message2) iterator.next();
            Intrinsics.checkNotNullExpressionValue(message, "it");
            mailItems.add(MessageCenterManager.toMailData(parent, message));
        }

        // An empty inbox still emits, as an empty list.
        emitter.onNext(mailItems);
    }
}
