/*
 * One class serving three callbacks, each giving source and owner its own meaning. As a
 * MaybeOnSubscribe they are a mapper and the value to map. In b they are a CompletableEmitter and
 * a MessageCenterManager. As an ObservableOnSubscribe they are the inbox and the manager. Each
 * entry point casts both fields to its own types, so an instance works only through the entry
 * point that matches the pair it was built with.
 */
package app.messagecenter;

import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import g3.NetworkChecker;
import hf.Message2;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;
import functions.Function1;

public final class MessageCenterSubscriber implements ObservableOnSubscribe, io.reactivex.rxjava3.core.MaybeOnSubscribe, com.urbanairship.messagecenter.b_2.a_2 {
    public final Object source;
    public final Object owner;

    public MessageCenterSubscriber(Object source, Object owner) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        emitMappedValue(emitter);
    }

    public final void emitMappedValue(MaybeEmitter emitter) {
        Function1 mapper = (Function1) this.source;
        Object originalValue = this.owner;
        Intrinsics.checkNotNullParameter(mapper, "$mapper");
        Intrinsics.checkNotNullParameter(originalValue, "$originalValue");
        // A null mapping completes the Maybe empty; any other value becomes its success value.
        Object mapped = mapper.invoke(originalValue);
        // The emitter allows at most one terminal signal, even after disposal.
        if (mapped != null) {
            emitter.onSuccess(mapped);
        } else {
            emitter.onComplete();
        }
    }

    /**
     * True completes the Completable. False fails it with an IOException when no network is
     * connected and with a RuntimeException otherwise, so the error type tells an offline failure
     * from another one.
     */
    @Override
    public final void b(boolean success) {
        CompletableEmitter emitter = (CompletableEmitter) this.source;
        MessageCenterManager manager = (MessageCenterManager) this.owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        if (success) {
            emitter.onComplete();
        } else {
            NetworkChecker networkChecker = manager.networkChecker;

            // Any cellular, wifi or ethernet transport counts as connected.
            boolean connected = false;
            // On API 29 and up, null capabilities leave connected false. Older versions use the
            // active NetworkInfo, where no network or a disconnected one also gives false.
            if (Build.VERSION.SDK_INT >= 29) {
                Network network = ((ConnectivityManager) networkChecker.connectivityService).getActiveNetwork();
                NetworkCapabilities capabilities = ((ConnectivityManager) networkChecker.connectivityService).getNetworkCapabilities(network);
                if (capabilities != null) {
                    if (capabilities.hasTransport(0)) {
                        connected = true;
                    } else if (capabilities.hasTransport(1)) {
                        connected = true;
                    } else if (capabilities.hasTransport(3)) {
                        connected = true;
                    }
                }
            } else {
                NetworkInfo networkInfo = ((ConnectivityManager) networkChecker.connectivityService).getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            }

            if (!connected) {
                IOException ioException = new IOException("Failed to refresh messages due to IO issues");
                emitter.onError(ioException);
            } else {
                RuntimeException runtimeException = new RuntimeException("Failed to refresh messages");
                emitter.onError(runtimeException);
            }
        }

    }

    /**
     * First emits the inbox's current messages mapped to mail data. It then registers a listener
     * that emits a fresh list on each change. The cancellable removes that listener, and nothing
     * here completes the stream.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        com.urbanairship.messagecenter.b_2 inbox = (com.urbanairship.messagecenter.b_2) this.source;
        MessageCenterManager manager = (MessageCenterManager) this.owner;
        Intrinsics.checkNotNullParameter(inbox, "$inbox");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        ArrayList messages = inbox.e(null);

        // Sized to the message count.
        ArrayList mailItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
        Iterator iterator = messages.iterator();


        while (iterator.hasNext()) {
            Message2 message = (Message2) iterator.next();
            Intrinsics.checkNotNullExpressionValue(message, "it");
            mailItems.add(MessageCenterManager.toMailData(manager, message));
        }
        emitter.onNext(mailItems);
        // The listener is added only after the first onNext, so the initial snapshot always comes
        // first.
        MessagesChangedListener listener = new MessagesChangedListener(manager, inbox, emitter);
        inbox.a.add(listener);
        InboxListenerDisposable disposable = new InboxListenerDisposable(inbox, listener);
        emitter.setCancellable(disposable::cancel);

    }

}
