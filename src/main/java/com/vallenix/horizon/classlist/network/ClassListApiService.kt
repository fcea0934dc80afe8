/*
 * Declares a suspending Retrofit GET endpoint that fetches the class list home page as a
 * LessonHomeResponse.
 */
package com.vallenix.horizon.classlist.network

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.horizon.classlist.data.LessonHomeResponse
import retrofit2.http.GET

interface ClassListApiService {

    @NotNullAndValid
    @GET("/horizon-class-path/web/android/home-page")
    suspend fun homePage(): LessonHomeResponse

}
