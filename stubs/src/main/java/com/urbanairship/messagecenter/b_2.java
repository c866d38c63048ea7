// Stand-in for Urban Airship's message-centre Inbox (shrunk name b_2; Airship is not served). a is
// the list of hf.MessagesListener, e(predicate) the messages that match (null: all), newest first.
// The messages come from Airship's servers, which are outside: the inbox stays empty, and a fetch
// completes without new messages. a_2 is the fetch callback, b_3 the pending fetch. getUser() and
// markMessagesRead(ids) keep their real names.
package com.urbanairship.messagecenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import hf.Message2;
import hf.MessagesListener;
import le.CancelableOperation;

public class b_2 {
    public interface a_2 {
        void b(boolean success);
    }

    public static class b_3 extends CancelableOperation {
        final a_2 callback;

        b_3(a_2 callback) {
            this.callback = callback;
        }
    }

    public final List a = new CopyOnWriteArrayList();
    private final List<Message2> messages = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final User user = new User();

    public User getUser() {
        return user;
    }

    /** Marks the messages with these ids read and tells the listeners. */
    public void markMessagesRead(Set<String> messageIds) {
        for (Message2 message : messages) {
            if (messageIds.contains(message.getMessageId())) {
                message.markRead();
            }
        }
        for (Object listener : a) {
            ((MessagesListener) listener).onMessagesUpdated();
        }
    }

    public ArrayList e(Predicate<Message2> predicate) {
        ArrayList<Message2> result = new ArrayList<>();
        for (Message2 message : messages) {
            if (predicate == null || predicate.test(message)) {
                result.add(message);
            }
        }
        Collections.sort(result, (first, second) -> second.getSentDate().compareTo(first.getSentDate()));
        return result;
    }

    /** Fetches the messages; the callback hears on the main thread unless the fetch is cancelled first. */
    public b_3 fetchMessages(a_2 callback) {
        b_3 pending = new b_3(callback);
        handler.post(() -> {
            if (!pending.isCancelled()) {
                pending.callback.b(true);
            }
        });
        return pending;
    }
}
