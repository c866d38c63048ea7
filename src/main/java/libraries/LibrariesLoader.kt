package libraries

import app.licenses.Libs
import app.licenses.model.Library
import app.licenses.model.License
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Reads the licence list (the raw resource of [LibraryRepository.config]) once for the repository:
 * "licenses" maps each licence id to its name and text, "libraries" lists each library with its
 * developers and the ids of its licences.
 */
class LibrariesLoader(private val repository: LibraryRepository) : Callable<Libs> {

    override fun call(): Libs {
        val text = repository.application.resources.openRawResource(repository.config.jsonResourceId)
            .bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        val licenseObjects = json.optJSONObject("licenses") ?: JSONObject()
        val licenses = licenseObjects.keys().asSequence().associateWith { id ->
            val license = licenseObjects.getJSONObject(id)
            License(id, license.optString("name", id), if (license.has("content")) license.getString("content") else null)
        }
        val libraryArray = json.optJSONArray("libraries")
        val libraries = (0 until (libraryArray?.length() ?: 0)).map { index ->
            val library = libraryArray!!.getJSONObject(index)
            val developers = library.optJSONArray("developers")
            val licenseIds = library.optJSONArray("licenses")
            Library(
                library.getString("name"),
                (0 until (developers?.length() ?: 0)).map {
                    val developer = developers!!.getJSONObject(it)
                    Library.Contributor(if (developer.has("name")) developer.getString("name") else null)
                },
                (0 until (licenseIds?.length() ?: 0)).mapNotNull { licenses[licenseIds!!.getString(it)] }.toSet()
            )
        }
        return Libs(libraries, licenses.values.toSet())
    }
}
