/*
 * Returns the device list Flow from RepositoryDevice.getListDevice unchanged; being suspend, it
 * needs a coroutine just to obtain the Flow.
 */
package com.apps.sensibilidade20.domain.usecase.device

import com.apps.sensibilidade20.domain.model.Device
import com.apps.sensibilidade20.domain.repository.device.RepositoryDevice

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class DeviceUseCase @Inject constructor(
    private val repository: RepositoryDevice,
) {
    suspend operator fun invoke(): Flow<List<Device>> = repository.getListDevice()
}
