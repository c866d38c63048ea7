/*
 * Two settings versions, each paired with its integer number 1 or 2.
 */
package tracking

enum class SettingsVersion(
    val versionInt: Int,
) {
    V1(1),
    V2(2)
}
