/*
 * Builds a service request ticket from feedback input and passes it to the sender. createTicket
 * picks a category from the app and technic flags and reads group, subgroup and number from topic
 * positions. It also gathers device and app version text, turns metadata into one-entry maps and
 * encodes each attachment. userId comes from the session when logged in and from offline user data
 * otherwise. It is the sender id whenever no email address is given.
 */
package feedback

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import android.net.Uri
import android.os.Build
import app.context.StringProvider
import app.userdata.UserDataRepository
import app.version.AppVersionSource
import de.zalnolor.zuhauseplus.R
import helpers.AttachmentEncoder
import helpers.DeviceInfoProvider

import service.request.ServiceRequestSender
import servicerequest.SelectedAttachment
import servicerequest.ServiceRequest
import servicerequest.ServiceRequestAttachment
import servicerequest.ServiceRequestTechnicEntry
import session.MekSessionManager
import session.MekSessionManager as LoginChecker

import java.util.Collections

class FeedbackServiceImpl(
    private val configProvider: MekSessionManager,
    private val ticketApi: ServiceRequestSender,
    private val tokenProvider: UserDataRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val attachmentEncoder: AttachmentEncoder,
    private val userPreferences: StringProvider,
    private val loginChecker: LoginChecker,
    private val appInfoProvider: AppVersionSource,
) : FeedbackService {

    /**
     * Encoding runs only when the returned single is subscribed, and any thrown error becomes an
     * empty string.
     */
    override fun loadFromUri(uri: Uri): SingleOnErrorReturn<*> {
        // loads the data in a single that falls back to a default value on error
        return SingleOnErrorReturn<String?>(SingleFromCallable { attachmentEncoder.encode(uri) }, { "" }, null)
    }

    override fun createTicket(
        isFromApp: Boolean,
        emailAddress: String?,
        messageBody: String?,
        isTechnic: Boolean?,
        topics: List<String?>?,
        metaData: Map<String, String>?,
        selectedAttachments: List<SelectedAttachment>?,
    ): Completable {
        // An explicit email address wins. Otherwise the userId getter runs, and it blocks the
        // calling thread when the user is logged out.
        val vkoId: String? = emailAddress ?: userId
        val isTechnicValid: Boolean = isTechnic == true
        // Branch order matters: isFromApp=false with isTechnic=true still gives kwhapp_friend. A
        // null isTechnic counts as false.
        val category =
            when {
                !isFromApp -> "kwhapp_friend"
                isTechnicValid -> "zuhauseplus_technik"
                else -> "kwhapp_sonstige"
            }
        // Topics are positional: ["A","B"] gives group A, subgroup B and a null number. A null
        // list leaves all three null.
        val productGroup: String? = if (topics != null) topics.getOrNull(0) else null
        val productSubgroup: String? = if (topics != null) topics.getOrNull(1) else null
        val productNumber: String? = if (topics != null) topics.getOrNull(2) else null
        val osString: String = "Android " + Build.BRAND + " " + Build.MODEL
        val osVersion: String = Build.VERSION.RELEASE
        val applicationString: String = userPreferences.getString(R.string.app_name)
        val appVersionInfo = appInfoProvider.getAppVersion()
        // Name and code are joined by a space, so versionName 1.2 with versionCode 34 gives "1.2
        // 34".
        val appVersion: String = appVersionInfo.versionName + " " + appVersionInfo.versionCode

        val technicMetaDataList: List<Map<String, String>>
        if (metaData == null) {
            technicMetaDataList = emptyList()
        } else {
            technicMetaDataList =
                ArrayList(metaData.entries.size)
            // Each entry becomes its own one-entry map in the map's iteration order, so {os=x,
            // net=y} becomes [{os=x}, {net=y}].
            for ((key, value) in metaData) {
                technicMetaDataList.add(Collections.singletonMap(key, value))
            }
        }

        val technic =
            ServiceRequestTechnicEntry(
                technicMetaDataList,
                applicationString,
                appVersion,
                osString,
                osVersion,
            )

        val attachments: List<ServiceRequestAttachment>
        if (selectedAttachments == null) {
            attachments = emptyList()
        } else {
            attachments = ArrayList<ServiceRequestAttachment>()
            for (selectedAttachment in selectedAttachments) {
                // An attachment whose encoding returns null is skipped without error. Every kept
                // attachment is labelled image/jpeg whatever its source.
                val encodedData =
                    attachmentEncoder.encode(selectedAttachment.uri)
                        ?: continue
                attachments.add(
                    ServiceRequestAttachment(
                        selectedAttachment.name,
                        "image/jpeg",
                        encodedData,
                    ),
                )
            }
        }

        val ticket =
            ServiceRequest(
                vkoId,
                category,
                attachments,
                productNumber,
                productGroup,
                productSubgroup,
                messageBody,
                technic,
            )
        // The sender's Completable is returned unchanged, so any error from sending reaches the
        // caller.
        return ticketApi.send(ticket)
    }

    override val userId: String?
        get() {
            // When logged in, the id comes from the current session, or null if there is none.
            // When logged out, blockingGet waits on the offline read, and an error there yields an
            // empty string.
            if (loginChecker.isLoggedIn()) {
                val mekApiSession = configProvider.currentState()
                return mekApiSession?.f()
            } else {
                // maps the offline user data to the first address, falling back to a default value on error
                return SingleOnErrorReturn<String>(SingleMap(tokenProvider.getUserDataOffline(), FirstUserIdExtractor), { "" }, null)
                    .blockingGet()
            }
        }
}
