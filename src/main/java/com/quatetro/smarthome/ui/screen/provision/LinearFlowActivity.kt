/*
 * Runs a provisioning flow as an ordered list of FlowBox steps shown in one container, with
 * currentPosition selecting the active step. Subclasses supply the steps, the back map and the
 * starting Bundle; onCreate shows step 0, and fragments then drive the flow through the
 * FlowActionListener methods. Every move replaces the container fragment and then rebuilds the
 * toolbar from the box at the new position, so currentPosition must be updated before the toolbar
 * step.
 */
package com.quatetro.smarthome.ui.screen.provision

import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.utils.view.setStatusBarColorBlue
import com.quatetro.smarthome.utils.view.setStatusBarColorRed
import javax.inject.Inject

abstract class LinearFlowActivity : BaseActivity(), FlowActionListener {

    private var currentPosition = 0
    // Maps a flow position to the position to return to on back navigation
    private lateinit var backNavigation: Map<Int, Int>
    private lateinit var flow: List<FlowBox>
    @Inject
    lateinit var wifiInteractor: WifiInteractor
    /**
     * Falls back to the last box when the position runs past the end, e.g. with three boxes,
     * position 3 gives box 2.
     */
    private val currentBox get() = flow.getOrNull(currentPosition) ?: flow.last()
    /**
     * Taken as the fragment on screen; List.last() throws if the manager holds no fragments.
     */
    private val currentFragment: Fragment get() = supportFragmentManager.fragments.last()

    override fun provideLayoutResId(): Int = R.layout.activity_linear_flow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        (application as QuatetroApp).appComponent.inject(this)
        // Both must be set before the first showFlowFragment or currentBox read, since reading an
        // uninitialized lateinit property throws.
        backNavigation = initBackNavigation()
        flow = initFlow()
        showFlowFragment(currentPosition, initialBundle())
        applyToolbarConfig(currentBox.getToolbarConfig(this, initialBundle()))
    }

    override fun onBackPressed() {
        // The box returns true when it handled back itself; otherwise the position-based back rule
        // runs.
        if (!currentBox.backNavigation(currentFragment)) {
            moveBack()
        }
    }

    abstract fun initFlow(): List<FlowBox>
    abstract fun initBackNavigation(): Map<Int, Int>
    open fun initialBundle() = Bundle()

    override fun moveNext(from: Fragment, resultData: Bundle?) {
        // The step is advanced before showing, so position 1 becomes 2 and box 2 is displayed;
        // past the end nothing is replaced, but the toolbar still comes from the last box.
        showFlowFragment(++currentPosition, resultData)
        applyToolbarConfig(currentBox.getToolbarConfig(this, resultData))
    }

    override fun moveInternal(from: Fragment, resultData: Bundle?) {
        showFlowFragment(currentPosition, resultData)
        applyToolbarConfig(currentBox.getToolbarConfig(this, resultData))
    }

    override fun failedToInit(ex: Throwable) {
        // Restarts the flow at step 0 with the initial Bundle, then reports the error over the
        // container.
        currentPosition = 0
        showFlowFragment(0, initialBundle())
        applyToolbarConfig(currentBox.getToolbarConfig(this, initialBundle()))
        Snackbar.make(findViewById<FrameLayout>(R.id.flFlowContainer), R.string.common_error_something_went_wrong, Snackbar.LENGTH_SHORT).show()
    }

    override fun openMainScreen() {
        Launcher.openMainScreen(this)
    }

    override fun toSelectDeviceType() {
        Launcher.Provision.selectDeviceTypeProvision(this, true)
    }

    override fun requestInterrupt() {
        createRequestCancelConnectionDialog(this) { openMainScreen() }.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Makes the toolbar's up button act like the system back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun specialNavigation(args: Bundle?, action: String) {
        TODO("SPECIAL NAVIGATION NOT IMPLEMENTED $args  $action")
    }

    /**
     * Jumps to any position, for subclasses that need moves the linear order does not give.
     */
    protected fun openScreen(position: Int, resultData: Bundle?) {
        currentPosition = position
        showFlowFragment(currentPosition, resultData)
        applyToolbarConfig(currentBox.getToolbarConfig(this, resultData))
    }

    private fun showFlowFragment(position: Int, bundle: Bundle? = null) {
        // An out-of-range position or a null fragment leaves the container as it is;
        // commitAllowingStateLoss lets the replace proceed even after the state has been saved.
        flow.getOrNull(position)?.getFlowFragment(bundle)?.also { fragment ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.flFlowContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun moveBack() {
        // At the first step, back leaves the activity.
        if (currentPosition == 0) {
            super.onBackPressed()
            return
        }
        // Example: with the map {3 to 1} and position 3, back shows box 1 with the arguments of
        // the fragment now on screen; a position with no entry leaves the activity.
        val backFragment = backNavigation[currentPosition]
        if (backFragment != null) {
            // Read before the replace, so the arguments come from the fragment being left.
            val args = currentFragment.arguments
            showFlowFragment(backFragment, args)
            currentPosition = backFragment
            applyToolbarConfig(currentBox.getToolbarConfig(this, args))
        } else {
            super.onBackPressed()
        }
    }

    private fun applyToolbarConfig(toolbarConfig: ToolbarConfig) {
        supportActionBar?.title = toolbarConfig.title
        // Stored on the activity as well as used to pick the status bar colour.
        redStatusBar = toolbarConfig.redToolbar
        if (redStatusBar) {
            setStatusBarColorRed(findViewById<Toolbar>(R.id.toolbar))
        } else {
            setStatusBarColorBlue(findViewById<Toolbar>(R.id.toolbar))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(toolbarConfig.backButtonEnabled)
        // The when must cover every constant, so a new BackButtonTypes value needs an icon here.
        val navigationIcon = when (toolbarConfig.backButtonType) {
            ToolbarConfig.BackButtonTypes.ARROW -> R.drawable.ic_back_white
            ToolbarConfig.BackButtonTypes.CROSS -> R.drawable.ic_close
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(navigationIcon)
    }

}
