/*
 * An exception that carries a Data value and nothing else.
 */
package com.quatetro.smarthome.ui.screen.pairing.add

class NotEnoughDevicesExaction(val data: Data) : Exception()
