package prisavia;

import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragment;

/**
 * The fragment component as RegistrationVerificationRequestFragment sees it: the fragment's Hilt
 * base casts its component to this and hands itself over once, when it is first attached.
 */
public interface RegistrationVerificationInjector {

    void inject(RegistrationVerificationRequestFragment fragment);
}
