/*
 * Supplies the default location name from string resources.
 */
package com.quatetro.smarthome.core.resource

import android.content.res.Resources
import com.quatetro.domain.contract.resource.SpecialStringProvider
import com.quatetro.smarthome.R

class QuatetroSpecialStringProvider(private val res: Resources) : SpecialStringProvider {

    /**
     * Looked up on each access rather than cached.
     */
    override val defaultLocationName: String
        get() = res.getString(R.string.common_location_home)

}
