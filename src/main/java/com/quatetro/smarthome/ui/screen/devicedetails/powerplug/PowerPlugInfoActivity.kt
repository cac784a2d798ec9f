/*
 * Shows a static information screen from its layout, installs the layout's toolbar as the action
 * bar, and makes the toolbar's navigation icon act like the back button.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.quatetro.smarthome.R

class PowerPlugInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_powerplug_info)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }
}
