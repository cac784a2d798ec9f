package com.quatetro.smarthome.ui.screen.camera

/**
 * Intent extra keys. CameraRootRouter also uses EXTRA_CAMERA_STATE as the Bundle key for the
 * navigation state.
 */
const val EXTRA_CAMERA_UNIQUE_ID = "unique_id"

const val EXTRA_CAMERA_MODEL = "camera_model"

const val EXTRA_CAMERA_STATE = "camera_state"

const val EXTRA_CAMERA_AUTO_PLAY = "camera_auto_play"
