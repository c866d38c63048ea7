/*
 * Serves library and license queries from one shared cached load, so LibrariesLoader runs once, on
 * first subscription.
 */
package libraries

import android.app.Application
import licensing.Library
import licensing.License
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class LibraryRepository(
    val application: Application,
    val config: AboutLibrariesConfig
) : LibraryDataSource {

    /**
     * cache() replays the first result, including an error, to every later subscriber.
     */
    val cache = Single.fromCallable(LibrariesLoader(this)).cache()

    override fun getLibrary(name: String): Maybe<License> =
        cache.flatMapMaybe(LibraryByNameFinder(this, name)::invoke)

    override fun getAll(): Single<List<Library>> =
        cache.map(LibraryItemMapper(this)::invoke)

}
