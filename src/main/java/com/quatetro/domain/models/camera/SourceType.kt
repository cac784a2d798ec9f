/*
 * Two sources, each carrying the lowercase string name cloud or sd.
 */
package com.quatetro.domain.models.camera

enum class SourceType(val sourceName: String) {
    CLOUD("cloud"), SD("sd")
}
