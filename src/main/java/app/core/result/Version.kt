/*
 * A fixed 1.8.0 version is packed into one Int as major shl 16 or minor shl 8 or patch.
 * Comparison, equality and hashing all use that packed value.
 */
package app.core.result

public class Version : Comparable<Version> {
    val major: Int = 1
    val minor: Int = 8
    val patch: Int = 0

    init {
        // Each part must fit in 8 bits so the packed fields do not overlap.
        require(major in 0..0xFF && minor in 0..0xFF && patch in 0..0xFF) { "Version components are out of range: $major.$minor.$patch" }
    }

    val packed = versionOf(major, minor, patch)

    /**
     * Subtraction cannot overflow because packed values stay below 2^24; 1.8.0 packs to 65536 +
     * 2048 = 67584.
     */
    override fun compareTo(other: Version) = packed - other.packed

    override fun equals(other: Any?) = this === other || (other is Version && packed == other.packed)

    override fun hashCode() = packed

    override fun toString() = "$major.$minor.$patch"

    companion object {
        private inline fun versionOf(major: Int, minor: Int, patch: Int) = (major shl 16) or (minor shl 8) or patch

        val LATEST = Version()
    }
}
