package com.vallenix.horizon.live.classroom.network

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.horizon.live.classroom.data.LessonDetail
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 网络接口
 */
interface ClassroomApiService {

    /**
     * 获取课堂数据
     */
    @NotNullAndValid
    @GET("/horizon-class-path/web/android/lesson/detail")
    suspend fun getClassroomData(@QueryMap paramsMap: Map<String, String>): LessonDetail
}
