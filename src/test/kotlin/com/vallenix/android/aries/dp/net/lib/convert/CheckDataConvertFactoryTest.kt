/*
 * Checks CheckDataConvertFactory, placed ahead of the envelope and Gson converters, against
 * methods marked NotNullAndValid, marked NullOrValid, or unmarked. Each reply wraps the given data
 * in a code-200 envelope. A checked list keeps only the items whose isValid is true. A null or
 * invalid result from a NotNullAndValid method is rejected with DataIllegalException. NullOrValid
 * lets null through but rejects invalid data. An unmarked method is rejected even when its data is
 * valid.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.google.gson.Gson
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.android.aries.dp.net.lib.annotations.NullOrValid
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class CheckDataConvertFactoryTest {

    /**
     * Valid only with a non-empty name, so {"name":""} is the invalid case.
     */
    class Lesson(val name: String) : BaseData() {
        override fun isValid() = name.isNotEmpty()
    }

    interface LessonApi {
        @NotNullAndValid
        @GET("lessons")
        fun lessons(): Call<List<Lesson>>

        @NotNullAndValid
        @GET("lesson")
        fun lesson(): Call<Lesson>

        @NullOrValid
        @GET("optional")
        fun optionalLesson(): Call<Lesson>

        @GET("unchecked")
        fun unchecked(): Call<Lesson>
    }

    private val server = MockWebServer().apply { start() }

    /**
     * Added first, so it is asked before the envelope and Gson converters.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(CheckDataConvertFactory())
        .addConverterFactory(BaseDataConvertFactory(Gson()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LessonApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    /**
     * The data string is spliced raw into the JSON, so "null" gives a JSON null rather than a
     * string.
     */
    private fun reply(data: String) =
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"","data":$data}"""))

    /**
     * Fails with an AssertionError if call returns. Only DataIllegalException counts as a
     * rejection; any other exception propagates.
     */
    private fun assertRejected(call: () -> Unit) {
        try {
            call()
            throw AssertionError("expected DataIllegalException")
        } catch (expected: DataIllegalException) {
        }
    }

    @Test
    fun invalidLessonsAreDroppedFromACheckedList() {
        reply("""[{"name":"Phonics"},{"name":""},{"name":"Numbers"}]""")
        // The middle item's empty name fails isValid, so it is dropped; the remaining items keep
        // their order.
        assertEquals(listOf("Phonics", "Numbers"), api.lessons().execute().body()!!.map { it.name })
    }

    @Test
    fun missingOrInvalidResultsAndUncheckedMethodsAreRejected() {
        // Each reply is queued right before its call, so requests and responses pair up in order.
        reply("null")
        assertRejected { api.lesson().execute() }
        reply("""{"name":""}""")
        assertRejected { api.lesson().execute() }
        reply("""{"name":"Phonics"}""")
        // Valid data is still rejected here because the method carries no check annotation.
        assertRejected { api.unchecked().execute() }

        reply("null")
        // NullOrValid accepts null: the body is null and no exception is thrown.
        assertNull(api.optionalLesson().execute().body())
        reply("""{"name":""}""")
        assertRejected { api.optionalLesson().execute() }
    }
}
