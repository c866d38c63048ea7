/*
 * Looks up FAQ entries and contact categories by id by walking the parsed trees depth first, each
 * node before its children. If a top-level list is absent from the JSON, it reads as empty rather
 * than null.
 */
package app.faqdata

import android.app.Application
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry
import de.zalnolor.zuhauseplus.R
import helpcontact.FaqRepository

/**
 * The help content that ships with the app (res/raw/faq.json), read once on first use.
 */
class FaqDataSourceImpl(private val application: Application) : FaqRepository {

    private class FaqContent(
        @SerializedName("entries") val entries: List<FaqEntry>? = null,
        @SerializedName("contactCategories") val contactCategories: List<FaqContactCategory>? = null,
    )

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls parse the file once; if
     * reading or parsing throws, nothing is cached and the next access tries again.
     */
    private val content: FaqContent by lazy {
        application.resources.openRawResource(R.raw.faq).bufferedReader().use {
            Gson().fromJson(it, FaqContent::class.java)
        }
    }

    override fun getEntries(): List<FaqEntry> = content.entries.orEmpty()

    /**
     * If no entry at any depth has the id, this throws NoSuchElementException, while getCategory
     * returns null for a missing id.
     */
    override fun getEntry(entryId: Long): FaqEntry =
        findEntry(getEntries(), entryId) ?: throw NoSuchElementException("No FAQ entry $entryId")

    override fun getCategory(categoryId: Long): FaqContactCategory? = findCategory(getRootCategories(), categoryId)

    override fun getRootCategories(): List<FaqContactCategory> = content.contactCategories.orEmpty()

    /**
     * An entry's subtopics are searched before its later siblings, so if ids repeat, the first
     * match in that order is returned.
     */
    private fun findEntry(entries: List<FaqEntry>, entryId: Long): FaqEntry? {
        for (entry in entries) {
            if (entry.id == entryId) {
                return entry
            }
            findEntry(entry.subTopics, entryId)?.let { return it }
        }
        return null
    }

    private fun findCategory(categories: List<FaqContactCategory>, categoryId: Long): FaqContactCategory? {
        for (category in categories) {
            if (category.id == categoryId) {
                return category
            }
            findCategory(category.subCategories, categoryId)?.let { return it }
        }
        return null
    }
}
