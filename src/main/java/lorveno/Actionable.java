/*
 * Declares one method, onRefresh, for implementers to act on.
 */
package lorveno;

public interface Actionable {
  void onRefresh();
}
