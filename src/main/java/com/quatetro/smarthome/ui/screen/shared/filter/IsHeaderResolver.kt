/*
 * Answers, for each adapter position, whether that row heads a section.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

/**
 * Tells HeaderItemDecoration which adapter positions hold section headers.
 */
interface IsHeaderResolver {
    fun isHeader(itemPosition: Int): Boolean
}
