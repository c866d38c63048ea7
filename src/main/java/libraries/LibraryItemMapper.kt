/*
 * Maps each library entry in the loaded info to a Library with its contributor names and licenses,
 * keeping input order.
 */
package libraries

import app.licenses.Libs as LibrariesInfo
import licensing.Library
import licensing.License

class LibraryItemMapper(
    repository: LibraryRepository
) : (LibrariesInfo) -> List<Library> {
    override fun invoke(librariesInfo: LibrariesInfo): List<Library> {
        // Contributors without a name are dropped by mapNotNull.
        return librariesInfo.libraries.map { librarySpec ->
            Library(
                librarySpec.name,
                librarySpec.contributors.mapNotNull { it.name },
                librarySpec.licenses.map { License(it.id, it.name, it.content) })
        }
    }
}
