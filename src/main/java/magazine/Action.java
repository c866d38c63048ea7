/*
 * Single-method interface for an action that takes no arguments and returns no result.
 */
package magazine;

public interface Action {
    void run();
}
