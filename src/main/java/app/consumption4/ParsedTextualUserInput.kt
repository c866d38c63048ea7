package app.consumption4

/**
 * A parsed value that implements CharSequence to maintain the formatting
 */
public class ParsedTextualUserInput<T> (
    /**
     * The parsed, strongly typed data
     */
    public val data: T,
    private val formattedValue: String,
) : CharSequence by formattedValue {
    /**
     * Both the parsed data and the formatted text must match, so the same value typed differently
     * is not equal.
     */
    override fun equals(other: Any?) : Boolean = (other as? ParsedTextualUserInput<*>)?.let {
        it.data == this.data && it.formattedValue == this.formattedValue
    } ?: false

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + formattedValue.hashCode()
        return result
    }

    /**
     * Returns the formatted text that the CharSequence methods expose.
     */
    override fun toString(): String {
        return formattedValue
    }
}
