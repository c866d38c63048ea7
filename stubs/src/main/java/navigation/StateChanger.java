/*
 * Stand-in for Simple-Stack's com.zhuinden.simplestack.StateChanger (the library is not served;
 * shrunk in the tree as rf.r_2): shows a state change and then completes it.
 */
package navigation;

public interface StateChanger {
    void handleStateChange(StateChange stateChange, StateChangeCallback completionCallback);
}
