package libraries

import licensing.Library
import licensing.License
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Read-only access to library and license data.
 */
interface LibraryDataSource {

    /**
     * @param name the id of the license to look up
     * @return a [Maybe] with the matching [License], if any.
     */
    fun getLibrary(name: String): Maybe<License>

    /**
     * @return a [Single] with a list containing all [Library] items.
     */
    fun getAll(): Single<List<Library>>
}
