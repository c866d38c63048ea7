/*
 * Stand-in for Simple-Stack's com.zhuinden.simplestack.StateChanger.Callback (the library is not
 * served; shrunk in the tree as rf.r_2.a_2): the state changer calls onComplete once it has shown
 * the new state, and the backstack then takes the new keys as its history.
 */
package navigation;

public interface StateChangeCallback {
    void onComplete();
}
