/*
 * Declares a file-private Long constant, DELAY_TIME, with value 3.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

private const val DELAY_TIME = 3L
