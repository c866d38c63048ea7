package app.interaction;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * component is either the presenter's CompositeDisposable or the settings object passed in,
 * depending on the constructor.
 */
public abstract class ComponentBase {
  public final Object component;
  public final CompositeDisposable compositeDisposable = new CompositeDisposable();
  public ComponentBase() {
    this.component = compositeDisposable;
  }
  public ComponentBase(com.quatato.j_2 settings) {
    this.component = settings;
  }
}
