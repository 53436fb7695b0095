/*
 * Retrofit asks responseBodyConverter once per service return type; every type gets a
 * CustomGsonResponseBodyConverter sharing one Gson, and create() supplies a plain Gson when none
 * is given.
 */
package melnoto.cd.network.factory

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Retrofit converter factory that unwraps the server envelope with CustomGsonResponseBodyConverter. */
class CustomGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        CustomGsonResponseBodyConverter<Any>(gson, type)

    companion object {
        fun create(gson: Gson = Gson()) = CustomGsonConverterFactory(gson)
    }
}
