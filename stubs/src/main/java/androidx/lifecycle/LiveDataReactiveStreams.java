/*
 * Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not served by the registry): only
 * LiveDataReactiveStreams.toPublisher, which the personal menu calls. The publisher observes the
 * LiveData while the owner is active and hands each value to its subscriber; cancelling removes
 * the observer. Requests are not counted: every value is delivered.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class LiveDataReactiveStreams {
    private LiveDataReactiveStreams() {
    }

    public static <T> Publisher<T> toPublisher(LifecycleOwner lifecycle, LiveData<T> liveData) {
        return subscriber -> {
            Handler main = new Handler(Looper.getMainLooper());
            Observer<T> observer = subscriber::onNext;
            subscriber.onSubscribe(new Subscription() {
                private boolean cancelled;
                private boolean observing;

                @Override
                public void request(long n) {
                    if (n <= 0) {
                        cancel();
                        subscriber.onError(new IllegalArgumentException("Non-positive request"));
                        return;
                    }
                    main.post(() -> {
                        if (!cancelled && !observing) {
                            observing = true;
                            liveData.observe(lifecycle, observer);
                        }
                    });
                }

                @Override
                public void cancel() {
                    cancelled = true;
                    main.post(() -> liveData.removeObserver(observer));
                }
            });
        };
    }
}
