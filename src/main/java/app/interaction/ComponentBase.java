package app.interaction;

import common.Disposables;

/**
 * component is either a new Disposables or the settings object passed in, depending on the
 * constructor.
 */
public abstract class ComponentBase {
  public final Object component;
  public ComponentBase() {
    this.component = new Disposables();
  }
  public ComponentBase(com.quatato.j_2 settings) {
    this.component = settings;
  }
}
