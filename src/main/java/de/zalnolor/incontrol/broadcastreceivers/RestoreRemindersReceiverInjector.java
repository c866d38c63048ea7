package de.zalnolor.incontrol.broadcastreceivers;

/**
 * The app component as RestoreRemindersReceiver sees it: the receiver's base casts the component
 * to this and hands itself over on its first onReceive.
 */
public interface RestoreRemindersReceiverInjector {

    void inject(RestoreRemindersReceiver receiver);
}
