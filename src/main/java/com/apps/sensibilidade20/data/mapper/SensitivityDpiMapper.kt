package com.apps.sensibilidade20.data.mapper

import com.apps.sensibilidade20.data.local.entity.sensitivitydpi.SensitivityEntityDpi
import com.apps.sensibilidade20.data.remote.dto.SensitivityDto
import com.apps.sensibilidade20.domain.model.Sensitivity

object SensitivityDpiMapper {

    private fun fromEntityToDomainDpi(entity: SensitivityEntityDpi): Sensitivity {
        return Sensitivity(
            id = entity.id,
            title = entity.title,
            general = entity.general,
            redDot = entity.redDot,
            scope2 = entity.scope2,
            scope4 = entity.scope4,
            awm = entity.awm,
            lookFree = entity.lookFree,
            dpi = entity.dpi,
            btnShot = entity.btnShot,
            model = entity.model,
            version = entity.version
        )
    }

    /**
     * The id becomes the row's primary key, so two values with the same id map to the same row.
     */
    fun fromDomainToEntity(domain: Sensitivity): SensitivityEntityDpi {
        return SensitivityEntityDpi(
            id = domain.id,
            title = domain.title,
            general = domain.general,
            redDot = domain.redDot,
            scope2 = domain.scope2,
            scope4 = domain.scope4,
            awm = domain.awm,
            lookFree = domain.lookFree,
            dpi = domain.dpi,
            btnShot = domain.btnShot,
            model = domain.model,
            version = domain.version
        )
    }

    /**
     * Keeps the order and size of the input, so an empty list gives an empty list.
     */
    fun fromEntityListToDomainList(entityList: List<SensitivityEntityDpi>): List<Sensitivity> {
        return entityList.map { fromEntityToDomainDpi(it) }
    }

    fun toDomain(entity: SensitivityEntityDpi) : Sensitivity {
        return Sensitivity(
            id = entity.id,
            title = entity.title,
            general = entity.general,
            redDot = entity.redDot,
            scope2 = entity.scope2,
            scope4 = entity.scope4,
            awm = entity.awm,
            lookFree = entity.lookFree,
            dpi = entity.dpi,
            btnShot = entity.btnShot,
            model = entity.model,
            version = entity.version
        )
    }

    fun toDomainApi(dto: SensitivityDto) : Sensitivity {
        return Sensitivity(
            id = dto.id,
            title = dto.title,
            general = dto.general,
            redDot = dto.redDot,
            scope2 = dto.scope2,
            scope4 = dto.scope4,
            awm = dto.awm,
            lookFree = dto.lookFree,
            dpi = dto.dpi,
            btnShot = dto.btnShot,
            model = dto.model,
            version = dto.version
        )
    }

}
