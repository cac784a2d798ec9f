package com.quatetro.smarthome.ui.screen.splash
