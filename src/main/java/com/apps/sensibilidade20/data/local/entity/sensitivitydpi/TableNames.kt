package com.apps.sensibilidade20.data.local.entity.sensitivitydpi

/** Names of the local tables that entity annotations need as constants. */
object TableNames {
    const val sensitivitiesDpi = "sensitivity_dpi"
}
