package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets
