/*
 * Tabs and exit of the camera screen; CLOSE finishes it rather than showing a fragment.
 */
package com.quatetro.smarthome.ui.screen.camera

enum class CameraNavigationState {
  CONTROL, PRESET, RECORDS, CLOSE
}
