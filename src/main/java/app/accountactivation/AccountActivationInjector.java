package app.accountactivation;

/**
 * The fragment component as AccountActivationFragment sees it: the fragment's Hilt base casts its
 * component to this once, when it is first attached. The fragment has no injected members.
 */
public interface AccountActivationInjector {

    void inject();
}
