/*
 * Infix helpers wrap a key or key-value pair in a Bundle and pair it with an action in a
 * one-element ResultAction list. andThan joins such lists into one chain, and errorConfig builds
 * an ErrorFragmentConfig by running a receiver lambda on a new instance.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

import kotlin.collections.mutableListOf
import org.jetbrains.anko.bundleOf

/**
 * Stores the key with a null value, so only the key's presence is carried.
 */
infix fun BundleUpdateAction.applyOn(that: String): MutableList<ResultAction> =
    mutableListOf(ResultAction(bundleOf(that to null), this))

infix fun BundleUpdateAction.applyOn(that: Pair<String, String>): MutableList<ResultAction> =
    mutableListOf(ResultAction(bundleOf(that), this))

infix fun BundleUpdateAction.applyOnInt(that: Pair<String, Int>): MutableList<ResultAction> =
    mutableListOf(ResultAction(bundleOf(that), this))

/**
 * Mutates and returns the left list, so a chain like a andThan b andThan c grows the first list
 * rather than copying it.
 */
infix fun MutableList<ResultAction>.andThan(nextAction: MutableList<ResultAction>): MutableList<ResultAction> {
    this.addAll(nextAction)
    return this
}

fun errorConfig(block: ErrorFragmentConfig.() -> Unit): ErrorFragmentConfig =
    ErrorFragmentConfig().apply(block)
