package extensions

import com.google.gson.JsonParseException

/**
 * For values the API must send: a missing one fails the parse of the whole answer.
 */
fun <T : Any> T?.orThrow(): T = this ?: throw JsonParseException("Required value is null")
