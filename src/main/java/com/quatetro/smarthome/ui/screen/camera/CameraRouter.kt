/*
 * Contract through which CameraActivity switches and restores the camera screen's fragment by
 * state.
 */
package com.quatetro.smarthome.ui.screen.camera

import android.os.Bundle

interface CameraRouter {
  fun changeState(state: CameraNavigationState, bundle: Bundle?)
  fun restoreState(state: CameraNavigationState, bundle: Bundle?)
}
