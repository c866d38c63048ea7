package libraries

import android.app.Application
import countertype.LambdaAdapter
import licensing.Library
import licensing.License
import reactive.CachedSource
import reactive.CallableSource
import reactive.FlatMappedSource
import reactive.MappedStream
import fendedex.MapperAdapter

class LibraryRepository(
    val application: Application,
    val config: AboutLibrariesConfig
) : LibraryDataSource {

    /**
     * getLibrary and getAll both read from this one source.
     */
    val cache = CachedSource(CallableSource(LibrariesLoader(this, 0)))

    /**
     * Builds a new finder on each call, bound to the requested name.
     */
    override fun getLibrary(name: String): FlatMappedSource<License> =
        FlatMappedSource(cache, LambdaAdapter(LibraryByNameFinder(this, name), 4))

    override fun getAll(): MappedStream<List<Library>> =
        MappedStream(cache, MapperAdapter(LibraryItemMapper(this), 4))

}
