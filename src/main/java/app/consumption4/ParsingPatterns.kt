package app.consumption4

import app.account.usecase.ValidateSecretUseCase
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

/**
 * Patterns of the registration secrets typed on the secret check screen.
 */
object ParsingPatterns {
    /**
     * An IBAN without blanks: country code, two check digits, 11 to 30 letters or digits.
     */
    @JvmField
    val IBAN_PATTERN: Pattern = Pattern.compile("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")

    /**
     * The birth date as the secret check sends it (dd.MM.yyyy).
     */
    @JvmField
    val DATE_FORMATTER: DateTimeFormatter = ValidateSecretUseCase.DATE_FORMATTER
}
