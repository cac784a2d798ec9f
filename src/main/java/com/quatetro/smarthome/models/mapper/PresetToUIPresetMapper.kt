/*
 * Converts presets in both directions, packing x and y into a `Coordinate` and unpacking them
 * back. Fields are passed by position, so the argument order must follow the constructors.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.models.camera.Coordinate
import com.quatetro.domain.models.location.Preset
import com.quatetro.domain.models.mapper.Mapper
import com.quatetro.smarthome.models.UIPreset

class PresetToUIPresetMapper : Mapper<Preset, UIPreset>() {
    override fun map(from: Preset): UIPreset {
        return UIPreset(
            from.name,
            from.imagePath,
            Coordinate(from.x, from.y)
        )
    }

    override fun reverseMap(to: UIPreset): Preset {
        return Preset(
            to.name,
            to.imagePath,
            to.coordinate.x,
            to.coordinate.y
        )
    }
}
