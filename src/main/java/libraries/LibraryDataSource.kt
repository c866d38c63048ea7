package libraries

import licensing.Library
import licensing.License
import reactive.FlatMappedSource
import reactive.MappedStream

/**
 * Read-only access to library and license data.
 */
interface LibraryDataSource {

    /**
     * @param name the id of the license to look up
     * @return a [FlatMappedSource] with the matching [License], if any.
     */
    fun getLibrary(name: String): FlatMappedSource<License>

    /**
     * @return a [MappedStream] with a list containing all [Library] items.
     */
    fun getAll(): MappedStream<List<Library>>
}
