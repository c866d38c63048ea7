/*
 * Function object that looks up a license by id in the loaded libraries info and emits it as a
 * Maybe, or completes empty.
 */
package libraries

import app.licenses.Libs as LibrariesInfo
import io.reactivex.rxjava3.core.Maybe
import licensing.License

class LibraryByNameFinder(
    repository: LibraryRepository,
    val libraryName: String
) : (LibrariesInfo) -> Maybe<License> {

    override fun invoke(librariesInfo: LibrariesInfo): Maybe<License> {
        // The first license whose id equals libraryName wins; later duplicates are ignored.
        val license = librariesInfo.licenses
            .firstOrNull { it.id == libraryName }
        return if (license != null) {
            Maybe.just(License(license.id, license.name, license.content))
        } else {
            // Returns an empty Maybe rather than null when no license matches.
            Maybe.empty()
        }
    }
}
