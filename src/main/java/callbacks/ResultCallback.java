package callbacks;

/**
 * The fragment component as WelvaVioSuccessFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface ResultCallback {

    void onResult();
}
