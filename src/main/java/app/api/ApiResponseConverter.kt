/*
 * Acts as an RxJava Function that unwraps a Retrofit Response. A 2xx response yields its non-null
 * body. Any other response has its error body decoded into errorClass with the shared GSON and
 * thrown as ApiErrorException, so that path never returns normally.
 */
package app.api

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Function
import json.GSON
import retrofit2.Response

class ApiResponseConverter<T : Any, E : ApiResponse>(
  private val errorClass: Class<E>,
) : Function<Any, T> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(o: Any): T {
    val response = o as Response<T>
    if (response.isSuccessful) {
      return response.body()
        ?: throw RuntimeException("Received successful response with empty body")
    }
    val body = response.errorBody()
      ?: throw RuntimeException("Received error response with empty body")
    // A decode failure is rethrown as a RuntimeException carrying the cause, so ApiErrorException
    // reaches callers only for error bodies that parse.
    val errorResponse: ApiResponse = try {
      val decoded: E = errorGson.fromJson(body.charStream(), errorClass)
      decoded
    } catch (e: Exception) {
      throw RuntimeException("Failed to decode error response body", e)
    }
    throw ApiErrorException(errorResponse)
  }

  companion object {
    val errorGson: Gson = GSON
  }
}
