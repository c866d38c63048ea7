/*
 * Returns a successful Retrofit response's body as a SurveySettingsEntity. A non-2xx status throws
 * an Exception holding the response's string form.
 */
package survey

import com.bravara.zuhauseplus.data.zenloop.SurveySettingsEntity
import retrofit2.Response

internal class SurveySettingsResponseMapper(
    private val zenloopRepository: ZenloopRepositoryImpl
) : (Response<*>) -> SurveySettingsEntity {

    override fun invoke(response: Response<*>): SurveySettingsEntity {
        return if (response.isSuccessful) {
            response.body()!! as SurveySettingsEntity
        } else {
            throw Exception(response.toString())
        }
    }

}
