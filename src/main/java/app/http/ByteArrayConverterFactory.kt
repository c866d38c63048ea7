package app.http

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ByteArrayConverterFactory: Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, ByteArray>? {
        // Matches only ByteArray (byte[]) results; the body is read whole into memory.
        if (type == ByteArray::class.java) {
            return Converter { body -> body.use { it.bytes() } }
        }
        // Null makes Retrofit try the next registered converter factory.
        return null
    }
}
