/*
 * Builds a Firebase component from the container, using the integer fixed at construction to pick
 * which static factory to call: 0 selects the heartbeat controller, 1 the messaging registrar, and
 * any other value, negatives included, falls through to the user-agent publisher.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Creates one of several Firebase components, chosen by the type passed to the constructor.
 */
public final class SwitchComponentFactory implements ComponentFactory {

  public final int type;

  public SwitchComponentFactory(int type) {
    this.type = type;
  }

  @Override
  public final Object create(ComponentContainer container) {
    switch (type) {
      case 0:return DefaultHeartBeatController.b(container);
      case 1:return FirebaseMessagingRegistrar.a(container);
      default:return DefaultUserAgentPublisher.a(container);
    }
  }
}
