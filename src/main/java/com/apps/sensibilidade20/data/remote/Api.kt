/*
 * Retrofit endpoints: both sensitivity calls suspend and yield a Response whose success the caller
 * must check, while the device call returns an unstarted Call to execute or enqueue.
 */
package com.apps.sensibilidade20.data.remote

import com.apps.sensibilidade20.data.remote.dto.DeviceDto
import com.apps.sensibilidade20.data.remote.dto.SensitivityDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

interface Api {
    @GET("sensitivity/getSensitivity")
    suspend fun getSensitivity(): Response<List<SensitivityDto>>

    @GET("sensitivity/getSensitivityDpi")
    suspend fun getSensitivityDpi(): Response<List<SensitivityDto>>

    @GET("device/getDeviceAll")
    fun getDevicesAll(): Call<ArrayList<DeviceDto>>

}
