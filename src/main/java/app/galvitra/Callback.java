/*
 * One-method callback interface: onDone takes no arguments and returns nothing.
 */
package app.galvitra;

public interface Callback {
  
  public abstract void onDone();
}
