/*
 * One-method listener interface: onEvent takes no arguments and returns nothing.
 */
package app.magazinelist;

public interface Listener {
  
  public abstract void onEvent();
}
