/*
 * Maps camera presets between the REST response types and the domain CameraPreset, including
 * parsing a JSON array held in the field's value string.
 */
package com.quatetro.data.model.mapper.api

import com.google.gson.reflect.TypeToken
import com.quatetro.data.remote.impl.rest.response.CameraPresetItem
import com.quatetro.data.remote.impl.rest.response.CameraPresetsApiField
import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.domain.util.JsonUtil

fun CameraPresetsApiField.toCameraPresets(): List<CameraPreset> {
    val type = object : TypeToken<Array<CameraPresetItem>>() {}.type
    // The value string is parsed as a JSON array of preset items.
    val presets: Array<CameraPresetItem> = JsonUtil.fromJson(value, type)
    return presets.map { it.toCameraPreset() }
}
fun CameraPresetItem.toCameraPreset(): CameraPreset {
    return CameraPreset(name, imagePath, x, y, isCurrent)
}

/**
 * A null name or imagePath is written as an empty string.
 */
fun CameraPreset.toCameraPresetItem(): CameraPresetItem =
    CameraPresetItem(name.orEmpty(), imagePath.orEmpty(), x, y, isCurrent)
