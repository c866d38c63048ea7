package validation

/**
 * A verification code can be sent once it holds digits only, leading and trailing blanks aside.
 */
class VerificationCodeValidator : (String) -> Boolean {
    override fun invoke(code: String): Boolean {
        val trimmed = code.trim()
        return trimmed.isNotEmpty() && trimmed.all { it.isDigit() }
    }
}
