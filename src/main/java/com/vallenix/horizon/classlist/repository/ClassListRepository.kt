/*
 * Repository instances come only from create(), and each one gets its API service from the
 * provider once, when it is built.
 */
package com.vallenix.horizon.classlist.repository

import app.service2.ClassListServiceProvider
import com.vallenix.horizon.classlist.network.ClassListApiService
import kotlinx.coroutines.flow.flow

class ClassListRepository private constructor() {

    private val apiService: ClassListApiService = ClassListServiceProvider.getClassListService()

    /**
     * The flow is cold, so homePage() runs again on each collection rather than when this method
     * is called.
     */
    fun getHomePageData() = flow { emit(apiService.homePage()) }

    companion object {
        fun create() = ClassListRepository()
    }

}
