/*
 * Lets the user pick a device category, then opens brand selection. RedAtomArgs is read from the
 * launch intent on every access. The chosen category's id is copied into those args and forwarded.
 * The category list is fixed, and its ids are passed on unchanged.
 */
package com.quatetro.smarthome.ui.screen.redatom.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import javax.inject.Inject

class SelectCategoryActivity : BaseActivity() {

    /**
     * onCreate uses this immediately, so injection must have completed before onCreate runs.
     */
    @Inject lateinit var deviceDelegate: DeviceDelegate

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Device setup happens only when the args and their deviceId are both present.
        getArgs(this)?.deviceId?.let { deviceDelegate.setup(this, it) }

        initToolbar()

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = CategoryAdapter().apply {
            clickListener = { selectBrand(it.categoryId) }
            updateItems(categories)
        }
    }

    private fun selectBrand(categoryId: String) {
        // If the intent carries no args, tapping a category does nothing.
        getArgs(this)?.let { Launcher.launchSelectBrandActivity(this, it.copy(categoryId = categoryId)) }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.redatom_select_device_type)

        }
        // The toolbar's up arrow behaves like the back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun provideLayoutResId(): Int = R.layout.activity_select_category

    companion object {

        /**
         * The same key writes the extra in getLaunchIntent and reads it in getArgs.
         */
        private const val RED_ATOM_ARGS = "RED_ATOM_ARGS"

        fun getLaunchIntent(
            context: Context, redAtomArgs: RedAtomArgs
        ): Intent = Intent(context, SelectCategoryActivity::class.java)
            .putExtra(RED_ATOM_ARGS, redAtomArgs)

        /**
         * Returns null when the intent is missing or has no args extra.
         */
        private fun getArgs(activity: SelectCategoryActivity): RedAtomArgs? =
            activity.intent?.getParcelableExtra(RED_ATOM_ARGS)

        /**
         * Each entry's last value becomes the categoryId passed to brand selection.
         */
        private val categories = listOf(
            CategoryUi(R.string.common_device_devicetype_redatom_tv, R.drawable.ic_tv, "2"),
            CategoryUi(R.string.common_device_devicetype_redatom_conditioner, R.drawable.ic_conditioner, "5")
        )
    }
}
