/*
 * Converts a DeviceDto into a domain Device, copying its id, model and brand unchanged.
 */
package com.apps.sensibilidade20.data.remote.mappers

import com.apps.sensibilidade20.data.remote.dto.DeviceDto
import com.apps.sensibilidade20.domain.model.Device

object DeviceMapper {
    fun toDomain(dto: DeviceDto): Device {
        return Device(id = dto.id, model = dto.model, brand = dto.brand)
    }
}
