/*
 * Gives fragments Anko-style toasts, activity launches and alert dialogs by forwarding each call
 * to the fragment's context or host activity.
 */
package com.quatetro.smarthome.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Both toast overloads need an attached fragment, because requireContext throws otherwise.
 */
fun Fragment.toast(textResource: Int) = Toast.makeText(requireContext(), textResource, Toast.LENGTH_SHORT).show()

fun Fragment.toast(text: CharSequence) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

/**
 * The reified type supplies the activity class, and each pair is passed on as an intent extra
 * through Anko's internal starter.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) = AnkoInternals.internalStartActivity(requireContext(), T::class.java, params)

/**
 * Every alert overload dereferences activity with !!, so calling it on a detached fragment throws
 * a NullPointerException before any dialog is built.
 */
fun <D : DialogInterface> Fragment.alert(factory: (Context) -> AlertBuilder<D>, message: String, title: String? = null, init: (AlertBuilder<D>.() -> Unit)? = null) = activity!!.alert(factory, message, title, init)

fun <D : DialogInterface> Fragment.alert(factory: (Context) -> AlertBuilder<D>, message: Int, title: Int? = null, init: (AlertBuilder<D>.() -> Unit)? = null) = activity!!.alert(factory, message, title, init)

fun <D : DialogInterface> Fragment.alert(factory: (Context) -> AlertBuilder<D>, init: AlertBuilder<D>.() -> Unit) = activity!!.alert(factory, init)

fun Fragment.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder<DialogInterface>.() -> Unit)? = null) = activity!!.alert(message, title, init)

fun Fragment.alert(message: Int, title: Int? = null, init: (AlertBuilder<DialogInterface>.() -> Unit)? = null) = activity!!.alert(message, title, init)
