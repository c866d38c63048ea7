/*
 * Returns a successful Retrofit response's body as a SubmissionResponseEntity. A non-2xx status
 * throws an Exception holding the response's string form.
 */
package survey

import com.bravara.zuhauseplus.data.zenloop.SubmissionResponseEntity
import retrofit2.Response

internal class SubmissionResponseMapper(
    private val zenloopRepository: ZenloopRepositoryImpl
) : (Response<*>) -> SubmissionResponseEntity {

    override fun invoke(response: Response<*>): SubmissionResponseEntity {
        return if (response.isSuccessful) {
            response.body()!! as SubmissionResponseEntity
        } else {
            throw Exception(response.toString())
        }
    }
}
