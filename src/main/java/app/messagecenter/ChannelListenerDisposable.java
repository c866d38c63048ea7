/*
 * A cancellation handle that removes one listener from a Channel's listener collection. The
 * Intrinsics checks throw if either captured reference is null.
 */
package app.messagecenter;

import kotlin.jvm.internal.Intrinsics;

import app.util.throwing.ThrowingCanceller;
import ue.Channel;

public final class ChannelListenerDisposable implements ThrowingCanceller {
    public final Channel channel;
    public final ChannelListener listener;

    public ChannelListenerDisposable(Channel channel, ChannelListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        Channel channel = this.channel;
        ChannelListener listener = this.listener;
        Intrinsics.checkNotNullParameter(channel, "$channel");
        Intrinsics.checkNotNullParameter(listener, "$channelListener");
        channel.listeners.remove(listener);
    }
}
