/*
 * Same two values as SourceType plus GALLERY, whose string name is local rather than gallery.
 */
package com.quatetro.domain.models.camera

enum class SourceTypeForced(val sourceName: String) {
    CLOUD("cloud"), SD("sd"), GALLERY("local")
}
