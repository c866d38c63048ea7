/*
 * Lets a DatedContract comparator be written as a lambda yet remain Serializable.
 */
package app.consumption4

import app.contract3.DatedContract
import java.io.Serializable

fun interface SerializableComparator : Comparator<DatedContract>, Serializable
