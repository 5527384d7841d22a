package com.tallelix.horrorscarywallpapers.data.model

/**
 * Pairs a status flag with a nullable configuration; nothing ties their values together.
 */
data class ConfigurationResponse(
    val status : Boolean,
    val configuration : Configuration?,
)
