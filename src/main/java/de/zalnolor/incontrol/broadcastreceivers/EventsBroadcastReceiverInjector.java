package de.zalnolor.incontrol.broadcastreceivers;

/**
 * The app component as EventsBroadcastReceiver sees it: the receiver's base casts the component to this
 * and hands itself over on its first onReceive.
 */
public interface EventsBroadcastReceiverInjector {

    void inject(EventsBroadcastReceiver receiver);
}
