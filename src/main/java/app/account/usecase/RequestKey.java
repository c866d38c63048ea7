/*
 * Defers validating a ZIP code as the registration secret until get is called, holding the inputs
 * and the use case until then.
 */
package app.account.usecase;

import app.registration.model.SecretType;
import app.util.throwing.ThrowingSupplier;
import kotlin.text.StringsKt;

public final class RequestKey implements ThrowingSupplier {

    public final String zip;
    public final ValidateSecretUseCase validateSecretUseCase;

    public final String registrationCode;

    @Override
    public final Object get() {
        String zip = this.zip;
        ValidateSecretUseCase validateSecretUseCase = this.validateSecretUseCase;
        String registrationCode = this.registrationCode;
        // Only the zip is trimmed of surrounding whitespace; the registration code is passed as
        // given and the validation result is returned unchanged.
        return validateSecretUseCase.validateSecret(SecretType.ZIP, registrationCode, StringsKt.trim((CharSequence) zip).toString());
    }

    public RequestKey(String zip, ValidateSecretUseCase validateSecretUseCase, String registrationCode) {
        this.zip = zip;
        this.validateSecretUseCase = validateSecretUseCase;
        this.registrationCode = registrationCode;
    }
}
