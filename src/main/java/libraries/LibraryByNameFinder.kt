package libraries

import emptyvalue.EmptyValue
import app.licenses.LibrariesInfo
import licensing.License
import optional.OptionalValue

class LibraryByNameFinder(
    repository: LibraryRepository,
    val libraryName: String
) : (LibrariesInfo) -> Any {

    override fun invoke(librariesInfo: LibrariesInfo): Any {
        // Matches libraryName against license ids, not library names; the first match wins.
        val license = librariesInfo.licenses
            .firstOrNull { it.id == libraryName }
        return if (license != null) {
            OptionalValue.of(License(license.id, license.name, license.content))
        } else {
            // Returns EmptyValue rather than null when no license matches.
            EmptyValue.instance
        }
    }
}
