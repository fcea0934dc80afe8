/*
 * Runs Retrofit against MockWebServer with BaseDataConvertFactory ahead of Gson's factory. It
 * checks that a response envelope of code, msg and data is unwrapped. A code of "200" passes data
 * on to the Gson converter. Any other code throws AriesApiException carrying the code as a number,
 * plus the message.
 */
package com.vallenix.android.aries.dp.net.lib.convert

import com.google.gson.Gson
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class BaseDataConverterTest {

    data class User(val name: String)

    interface UserApi {
        @GET("user")
        fun user(): Call<User>
    }

    private val server = MockWebServer().apply { start() }

    /**
     * Order matters: Retrofit asks factories in the order they were added, so
     * BaseDataConvertFactory sees the body before the Gson factory.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(BaseDataConvertFactory(Gson()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UserApi::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun code200HandsTheDataToTheNextConverter() {
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":{"name":"Lin"}}"""))
        // Only the data object is parsed into User; code and msg are consumed by the envelope
        // converter.
        assertEquals(User("Lin"), api.user().execute().body())
    }

    @Test
    fun anotherCodeThrowsAriesApiExceptionWithCodeAndMessage() {
        server.enqueue(MockResponse().setBody("""{"code":"401","msg":"not logged in","data":null}"""))
        try {
            api.user().execute()
            fail("expected AriesApiException")
        } catch (e: AriesApiException) {
            // The code arrives as the string "401" and is read as the int 401.
            assertEquals(401, e.statusCode)
            assertEquals("not logged in", e.msg)
        }
    }
}
