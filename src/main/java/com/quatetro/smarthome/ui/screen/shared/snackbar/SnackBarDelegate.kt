/*
 * Gives fragments and activities a lazily created SnackBarHolder, so each delegated property gets
 * its own holder.
 */
package com.quatetro.smarthome.ui.screen.shared.snackbar

import android.app.Activity
import androidx.fragment.app.Fragment

fun Fragment.snackBar(): Lazy<SnackBarHolder> = lazy { SnackBarHolder() }
fun Activity.snackBar(): Lazy<SnackBarHolder> = lazy { SnackBarHolder() }
