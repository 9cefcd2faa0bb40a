package com.talsano.surveys.entities.colors

/**
 * Opacities (0-1) that controls of the micro look draw their colour with.
 */
enum class MicroColorControlOpacity(val opacityValue: Float) {
    Divider(0.1f),
}
