/*
 * Declares one callback, onAction, which takes no arguments and returns nothing.
 */
package action;

public interface ActionCallback {
    
    void onAction();
}
