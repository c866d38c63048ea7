/*
 * Builds a ConnectContractToMek request from the MEK session's username, the registration
 * session's GP number, secret type and secret string, and the verification code, then sends it
 * through the sign-in use case's accounts repository when get is called.
 */
package app.account.usecase;

import app.registration.model.ConnectContractToMek;
import app.registration.model.MekSession;
import app.registration.model.RegistrationSession;
import app.util.throwing.ThrowingSupplier;

public final class VerificationRequestProvider implements ThrowingSupplier {

    public final MekSession mekSession;

    public final RegistrationSession registrationSession;
    public final SignInUseCase repository;

    public final String verificationCode;

    @Override
    public final Object get() {
        MekSession mekSession = this.mekSession;
        RegistrationSession registrationSession = this.registrationSession;
        String verificationCode = this.verificationCode;
        SignInUseCase repository = this.repository;
        // The secret type is sent as its enum ordinal, so reordering the SecretType constants
        // changes the number placed in the request.
        return repository.getAccountsRepository().connectContractToMek(new ConnectContractToMek(mekSession.getUsername(), registrationSession.getGpNumber(), verificationCode, registrationSession.getSecretType().ordinal(), registrationSession.getSecretString()));
    }

    public VerificationRequestProvider(MekSession mekSession, RegistrationSession registrationSession, String verificationCode, SignInUseCase signInUseCase) {
        this.mekSession = mekSession;
        this.registrationSession = registrationSession;
        this.verificationCode = verificationCode;
        this.repository = signInUseCase;
    }
}
