package libraries

import bindings.BindingAdapters
import app.licenses.LibrariesInfo
import licensing.Library
import licensing.License

class LibraryItemMapper(
    repository: LibraryRepository
) : (LibrariesInfo) -> List<Library> {
    override fun invoke(librariesInfo: LibrariesInfo): List<Library> {
        // Output keeps the input library order.
        return librariesInfo.libraries.map { librarySpec ->
            Library(
                librarySpec.name,
                librarySpec.contributors.mapNotNull { BindingAdapters.nameOrNull(it.name) },
                librarySpec.licenses.map { License(it.id, it.name, it.content) })
        }
    }
}
