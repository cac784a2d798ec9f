/*
 * Switches a ConstraintLayout child between full-screen and 16:9 sizing, and blanks a TextureView
 * by drawing one black frame into it. clearSurface builds a temporary EGL display, config, context
 * and window surface on the calling thread. It then clears to opaque black, swaps buffers, and
 * unbinds and destroys everything it created before terminating the display.
 */
@file:JvmName("VideoViewUtilKt")

package com.quatetro.smarthome.utils.video

import android.opengl.EGL14
import android.opengl.GLES20
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

fun View.prepareForFullScreenEnabled() {
    updateLayoutParams<ConstraintLayout.LayoutParams> {
        // Clearing the ratio removes the 16:9 constraint that prepareForFullScreenDisabled sets
        // before the view fills its parent.
        dimensionRatio = null
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

fun View.prepareForFullScreenDisabled() {
    updateLayoutParams<ConstraintLayout.LayoutParams> {
        dimensionRatio = "16:9"
        // A size of 0 means match constraints in ConstraintLayout, which lets the 16:9 ratio size
        // the view within its constraints.
        width = 0
        height = 0
    }
}

@Suppress("DEPRECATION")
fun TextureView.clearSurface() {
    // Without a SurfaceTexture there is nothing to draw into, so the call returns without doing
    // anything.
    surfaceTexture ?: return

    // Create new EGL context.
    val egl = EGLContext.getEGL() as EGL10
    val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
    egl.eglInitialize(display, null)

    // Create new config.
    val configAttribs = intArrayOf(
        EGL10.EGL_RED_SIZE, 8,
        EGL10.EGL_GREEN_SIZE, 8,
        EGL10.EGL_BLUE_SIZE, 8,
        EGL10.EGL_ALPHA_SIZE, 8,
        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL10.EGL_NONE, 0,
        EGL10.EGL_NONE
    )

    val configs = arrayOfNulls<EGLConfig>(1)
    // Requests a single RGBA 8-bit config capable of rendering OpenGL ES 2, and only configs[0] is
    // used.
    egl.eglChooseConfig(display, configAttribs, configs, 1, IntArray(1))
    val config = configs[0]

    // Create EGL context.
    val contextAttribs = intArrayOf(
        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
        EGL14.EGL_NONE
    )

    // EGL_CONTEXT_CLIENT_VERSION 2 asks for an OpenGL ES 2 context to match the config, with no
    // shared context.
    val context = egl.eglCreateContext(
        display,
        config,
        EGL10.EGL_NO_CONTEXT,
        contextAttribs
    )

    val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
    // Wraps the view's SurfaceTexture as the window, so the frame drawn next reaches what the
    // TextureView displays.
    val surface = egl.eglCreateWindowSurface(display, config, surfaceTexture, surfaceAttribs)
    egl.eglMakeCurrent(display, surface, surface, context)

    // Draw black frame.
    GLES20.glClearColor(0f, 0f, 0f, 1f)
    // The clear color is opaque black, so glClear fills the whole color buffer, and eglSwapBuffers
    // then posts that buffer to the view.
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    egl.eglSwapBuffers(display, surface)

    // Clean up.
    egl.eglDestroySurface(display, surface)
    // The context is unbound before it is destroyed, so it is not still current on this thread
    // when it is released.
    egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
    egl.eglDestroyContext(display, context)
    egl.eglTerminate(display)
}
