package app.consumption4

import app.registration.model.SecretType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Turns the text typed for a registration secret into its value: the IBAN without blanks in
 * capitals, the birth date (dd.MM.yyyy) as a date, the ZIP code as typed. The data is null while
 * the text is no such value yet.
 */
class UserInputParser {

    fun parse(secretType: SecretType, text: String): ParsedTextualUserInput<*> {
        val trimmed = text.trim()
        return when (secretType) {
            SecretType.IBAN -> ParsedTextualUserInput(
                trimmed.replace(" ", "").uppercase().takeIf { ParsingPatterns.IBAN_PATTERN.matcher(it).matches() }, text
            )
            SecretType.BIRTHDAY -> ParsedTextualUserInput(
                try {
                    LocalDate.parse(trimmed, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                } catch (e: DateTimeParseException) {
                    null
                },
                text
            )
            SecretType.ZIP -> ParsedTextualUserInput(trimmed.takeIf { it.isNotEmpty() }, text)
        }
    }
}
