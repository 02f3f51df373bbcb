package com.apps.sensibilidade20.data.mapper

import com.apps.sensibilidade20.data.local.entity.sensitivity.SensitivityEntity
import com.apps.sensibilidade20.data.remote.dto.SensitivityDto
import com.apps.sensibilidade20.domain.model.Sensitivity

object SensitivityMapper {

    /**
     * Copies all twelve fields, model and version included, so reading the row back gives an equal
     * set of values.
     */
    fun fromDomainToEntity(domain: Sensitivity): SensitivityEntity {
        return SensitivityEntity(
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
     * Maps each row with fromEntityToDomain and keeps the order; an empty list gives an empty
     * list.
     */
    fun fromEntityListToDomainList(entityList: List<SensitivityEntity>): List<Sensitivity> {
        return entityList.map { fromEntityToDomain(it) }
    }

    fun fromEntityToDomain(entity: SensitivityEntity): Sensitivity {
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
     * Copies a single row with the same field-for-field mapping as fromEntityToDomain.
     */
    fun toDomain(entity: SensitivityEntity) : Sensitivity {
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
     * Gives the same shape as the entity conversions, so API data and stored rows can be handled
     * alike.
     */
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
