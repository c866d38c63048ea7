/*
 * Replaces the session's design-time API with a dynamic proxy. The proxy logs each called method's
 * name to calls and passes the name and arguments to the per-test answer, which may invoke the
 * supplied NetworkOperationCallback at once. InteractionRegionCallback instances of one group
 * share a one-element pending counter and completed flag, and all report to one ResultCallback
 * that writes text into results, so the number and order of reported outcomes can be asserted.
 * DataAttributeCallback is driven by a single call on the proxy, whose conflict answers trigger
 * the retries.
 */
package sdkparts

import android.app.Application
import app.interaction.AppComponent
import app.interaction.DataAttributeCallback
import app.interaction.InteractionRegionCallback
import app.interaction.ReleaseLoader
import app.interaction.ResultCallback
import com.bravara.zuhauseplus.data.quatato.QuatatoConfigModule
import com.quatato.adminscreens.a_2
import com.quatato.android.infrastructure.server.entitys.AttributeData
import com.quatato.android.infrastructure.server.entitys.InteractionRegionData
import com.quatato.android.infrastructure.server.requests.AddNewDataAttributeRequest
import com.quatato.android.infrastructure.server.responses.AddNewDataAttributeResponse
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse
import com.quatato.connectivity.NetworkOperationCallback
import com.quatato.connectivity.NetworkOperationError
import com.quatato.connectivity.OneDesignTimeApi
import mode.ContractTypeMapper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Optional

/**
 * The design-time callbacks of the admin overlay: a group of region requests reports once, a region
 * that does not exist yet is created, and a taken data attribute name is retried with a number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignTimeCallbacksTest {

    private val calls = mutableListOf<String>()
    /**
     * The default answer never invokes a callback, so a proxied call then simply gets no reply.
     */
    private var answer: (String, Array<Any?>) -> Unit = { _, _ -> }
    private lateinit var session: ReleaseLoader

    private val results = mutableListOf<String>()
    /**
     * Records each outcome as text; onSuccess(item) adds the item's toString.
     */
    private val callback = object : ResultCallback<Any?> {
        override fun onSuccess(item: Any?) {
            results += "success $item"
        }

        override fun onSuccess() {
            results += "success"
        }

        override fun fail(errorType: Int, errorMessage: String?) {
            results += "fail $errorType $errorMessage"
        }
    }

    @Before
    fun designTimeSession() {
        QuatatoSdk(RuntimeEnvironment.getApplication(), quatatoConsent = true,
            config = Optional.of(QuatatoConfigModule().provideQuatatoConfig().get().copy(mode = ContractTypeMapper.SDK_MODE_TWO)))
        session = AppComponent.getInstance().getSession()
        session.api = Proxy.newProxyInstance(OneDesignTimeApi::class.java.classLoader, arrayOf(OneDesignTimeApi::class.java)) { _, method, args ->
            calls += method.name
            // A reflective proxy gets null args for a method without parameters.
            answer(method.name, args ?: emptyArray())
            // Every proxied method returns null, so any method returning a primitive would throw.
            null
        } as OneDesignTimeApi
    }

    private fun region(data: InteractionRegionData?) = InteractionRegionResponse(200, "", data)

    @Test
    fun aRegionGroupSucceedsOnceAfterItsLastAnswerAndCreatesMissingRegions() {
        answer = { name, args ->
            if (name == "createInteractionRegion") {
                val params = args[0] as Map<*, *>
                calls += "${params["pagename"]} ${params["url"]}"
                (args[1] as NetworkOperationCallback).onSuccess(region(InteractionRegionData("new", null, null)))
            }
        }
        // Both callbacks share these arrays: pending starts at 2, one per callback.
        val pending = intArrayOf(2)
        val completed = booleanArrayOf(false)
        val existing = InteractionRegionCallback(session, pending, completed, callback, "/HomeActivity")
        val missing = InteractionRegionCallback(session, pending, completed, callback, "/HomeActivity/Tarif-Info")

        existing.onSuccess(region(InteractionRegionData("1", null, null)))
        // The first answer only counts down; nothing is reported while one answer is still
        // outstanding.
        assertEquals(emptyList<String>(), results)
        // Null data triggers createInteractionRegion; the answer replies synchronously, so the
        // group finishes within this call.
        missing.onSuccess(region(null))

        // The page name is the path without slashes and hyphens: /HomeActivity/Tarif-Info gives
        // HomeActivityTarifInfo. The URL is an app-scheme prefix plus the path.
        assertEquals(listOf("createInteractionRegion", "HomeActivityTarifInfo android://zuhauseplus/HomeActivity/Tarif-Info"), calls)
        assertEquals(listOf("success"), results)
        // Both the existing and the created region are cached under their paths.
        assertEquals("1", session.regionCache.getRegion("/HomeActivity").data!!.id)
        assertEquals("new", session.regionCache.getRegion("/HomeActivity/Tarif-Info").data!!.id)
    }

    @Test
    fun aRegionGroupReportsOnlyItsFirstFailure() {
        val pending = intArrayOf(2)
        val completed = booleanArrayOf(false)
        // The first failure at once reports the code and the error's last argument.
        InteractionRegionCallback(session, pending, completed, callback, "/A").onFailure(NetworkOperationError(500, "", "down"))
        InteractionRegionCallback(session, pending, completed, callback, "/B").onSuccess(region(null))
        assertEquals(listOf("fail 500 down"), results)
        // The later success still counts pending down to 0 but reports nothing.
        assertEquals(0, pending[0])
    }

    @Test
    fun aRegionCreatedAfterTheGroupFailedReportsNothingMore() {
        var created: NetworkOperationCallback? = null
        // The create's callback is held back, to be answered after the group has failed.
        answer = { name, args -> if (name == "createInteractionRegion") created = args[1] as NetworkOperationCallback }
        val pending = intArrayOf(2)
        val completed = booleanArrayOf(false)
        InteractionRegionCallback(session, pending, completed, callback, "/B").onSuccess(region(null))
        InteractionRegionCallback(session, pending, completed, callback, "/A").onFailure(NetworkOperationError(500, "", "down"))
        created!!.onSuccess(region(InteractionRegionData("new", null, null)))
        // The late success of the held create adds nothing after the failure.
        assertEquals(listOf("fail 500 down"), results)
    }

    @Test
    fun aCreateThatFailsOnTheNetworkEndsTheGroup() {
        answer = { name, args ->
            if (name == "createInteractionRegion") (args[1] as NetworkOperationCallback).onFailure(NetworkOperationError(500, "", "down"))
        }
        val pending = intArrayOf(2)
        val completed = booleanArrayOf(false)
        InteractionRegionCallback(session, pending, completed, callback, "/HomeActivity/Tarif-Info").onSuccess(region(null))
        // The other region's success, arriving after the failed create, adds nothing.
        InteractionRegionCallback(session, pending, completed, callback, "/HomeActivity").onSuccess(region(InteractionRegionData("1", null, null)))
        assertEquals(listOf("fail 500 down"), results)
    }

    @Test
    fun aRefusedCreateWithoutMessageFailsTheGroup() {
        answer = { name, args ->
            if (name == "createInteractionRegion") (args[1] as NetworkOperationCallback).onSuccess(InteractionRegionResponse(403, null, null))
        }
        InteractionRegionCallback(session, intArrayOf(1), booleanArrayOf(false), callback, "/HomeActivity").onSuccess(region(null))
        // A 403 reply with a null message is reported with code 1 and the text Unknown error.
        assertEquals(listOf("fail 1 Unknown error"), results)
    }

    @Test
    fun aTakenAttributeNameIsRetriedWithANumber() {
        var attempts = 0
        answer = { name, args ->
            if (name == "createNewDataAttribute") {
                calls += (args[0] as AddNewDataAttributeRequest).name
                val done = args[2] as NetworkOperationCallback
                // The first two attempts get 409 Conflict, and the third succeeds.
                if (++attempts < 3) done.onFailure(NetworkOperationError(409, "Conflict", "taken"))
                else done.onSuccess(AddNewDataAttributeResponse(201, "", AttributeData("7", "Tarif - 2", "Tarif", "SYMBOLIC", true, true)))
            }
        }
        val attribute = a_2("Tarif", "workspace")
        val request = AddNewDataAttributeRequest("Tarif", "SYMBOLIC")
        session.api.createNewDataAttribute(request, attribute.g, DataAttributeCallback(session, attribute, callback, request, 1))

        // Each retry appends " - n" to the base name, with n counting from 1.
        assertEquals(listOf("createNewDataAttribute", "Tarif", "createNewDataAttribute", "Tarif - 1", "createNewDataAttribute", "Tarif - 2"), calls)
        assertEquals("7", attribute.id)
        // On success the response's id and name are written into the attribute, which then becomes
        // the success item.
        assertEquals("Tarif - 2", attribute.e)
        assertEquals(listOf("success $attribute"), results)
    }
}
