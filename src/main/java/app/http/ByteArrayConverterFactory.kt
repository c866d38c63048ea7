package app.http

import androidx.lifecycle.i0_2
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class ByteArrayConverterFactory: Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, ByteArray>? {
        // Matches only a generic array type whose component is the primitive byte class.
        if ((type is GenericArrayType) && (type.genericComponentType == Byte::class.java)) {
            return i0_2()
        }
        // Null makes Retrofit try the next registered converter factory.
        return null
    }
}
