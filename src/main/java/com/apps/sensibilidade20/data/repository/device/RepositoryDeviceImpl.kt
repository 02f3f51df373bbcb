package com.apps.sensibilidade20.data.repository.device

import com.apps.sensibilidade20.data.remote.Api
import com.apps.sensibilidade20.data.remote.dto.DeviceDto
import com.apps.sensibilidade20.data.remote.mappers.DeviceMapper
import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RepositoryDeviceImpl @Inject constructor(
    private val api: Api
) : RepositoryDevice {

    override suspend fun getListDevice(): Flow<List<Device>> = flow {
        val devices = suspendCancellableCoroutine<List<Device>> { continuation ->
            api.getDevicesAll().enqueue(object : Callback<ArrayList<DeviceDto>> {
                override fun onResponse(call: Call<ArrayList<DeviceDto>>, response: Response<ArrayList<DeviceDto>>) {
                    // An error status reaches the collector as an exception, as transport failures
                    // do; a success without a body becomes an empty list.
                    if (!response.isSuccessful) {
                        continuation.resumeWithException(HttpException(response))
                        return
                    }
                    val deviceDtoList = response.body() ?: emptyList()
                    val devices = deviceDtoList.map { DeviceMapper.toDomain(it) }
                    // The empty cancellation handler means a cancelled collector leaves the
                    // Retrofit call running; its result is then dropped.
                    continuation.resume(devices) { }
                }

                // Transport failures such as no network or a parse error land here, and the
                // exception is rethrown from the suspension point into the flow collector.
                override fun onFailure(call: Call<ArrayList<DeviceDto>>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
        // Emits exactly once per collection, and each new collection starts a fresh request.
        emit(devices)
    }
}
