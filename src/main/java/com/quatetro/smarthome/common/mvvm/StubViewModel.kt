/*
 * Empty view model with no state or logic, creatable through injection.
 */
package com.quatetro.smarthome.common.mvvm

import javax.inject.Inject

class StubViewModel @Inject constructor() : BaseViewModel()
