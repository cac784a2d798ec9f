/*
 * Hosts the main screens as fragments in two containers: a top-level one (flMainScreenContainer),
 * chosen from the bottom navigation, and a deep one (flMainScreenDeepContainer). goTo creates the
 * screen's fragment and lets the screen's action place it. It then updates the toolbar title and
 * the bottom-nav selection. A back-stack listener, re-registered on every onResume, sets the title
 * and animates the toolbar icon between hamburger (progress 0) and arrow (progress 1), depending
 * on whether a deep screen is showing. prepareIntent lets callers ask for a starting screen and a
 * snackbar message, and each is used once in onResume.
 */
package com.quatetro.smarthome.ui.screen.main.host

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.TitleProvider
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.ui.screen.main.Router
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.disableShiftMode
import com.quatetro.smarthome.utils.view.dpToPx
import kotlinx.android.synthetic.main.activity_main_new.*

const val MAIN_BACK_STACK = "MAIN_BACK_STACK"

class MainActivity : BaseBellMvvmActivity<MainViewModel>(), Router {

    private val snackBar by snackBar()

    /**
     * Kept so initNavigation can remove the previous listener before adding a new one; otherwise
     * each resume would add another.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * start() plays the icon towards the arrow and reverse() plays it back towards the hamburger.
     */
    private val drawableAnimator = ValueAnimator.ofFloat(0f, 1f)
        .apply {
            addUpdateListener {
                navigationDrawable.progress = it.animatedValue as Float
            }
        }

    /**
     * should be used in UI only
     */
    internal val navigationDrawable: DrawerArrowDrawable by lazy {
        DrawerArrowDrawable(this).apply { color = getColorCompat(R.color.white) }
    }

    override fun provideViewModelClass() = MainViewModel::class.java

    override fun provideLayoutResId() = R.layout.activity_main_new

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Only the toolbar home item is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            navigationButtonClick()
            true
        } else super.onOptionsItemSelected(item)

    private fun navigationButtonClick() {
        // When a deep screen is showing the icon acts as back; otherwise it opens MENU.
        if (getScreen(R.id.flMainScreenDeepContainer) != null) {
            onBackPressed()
        } else {
            goTo(MainScreen.MENU)
        }
    }

    private fun initViews() {
        setSupportActionBar(toolbar)
        toolbar.navigationIcon = navigationDrawable
        bnMainNavi.disableShiftMode()
        bnMainNavi.selectedItemId = R.id.action_main_devices
        bnMainNavi.setOnNavigationItemSelectedListener { onBottomNavigationClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs first so that an empty container gets DEVICE before any screen requested in the
        // intent is opened.
        initNavigation()
        initSavedMainScreenState()
        // The extra is removed after showing, so later resumes of the same intent don't show the
        // message again.
        intent?.extras?.getString(TOAST_MESSAGE)?.let { message ->
            snackBar.show(root, message, 72f.dpToPx())
            intent?.removeExtra(TOAST_MESSAGE)
        }
    }

    private fun initSavedMainScreenState() {
        // valueOf throws if the name matches no MainScreen constant; prepareIntent stores the enum
        // name, so its values read back.
        intent?.extras?.getString(SCREEN_TARGET)?.let { screenName ->
            goTo(MainScreen.valueOf(screenName))
            intent?.removeExtra(SCREEN_TARGET)
        }
    }

    private fun initNavigation() {
        backStackListener?.let(supportFragmentManager::removeOnBackStackChangedListener)
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // A deep screen takes priority: its title is applied, the icon animates to the arrow,
            // and the return skips the top-level handling below.
            getScreen(R.id.flMainScreenDeepContainer)?.let { screen ->
                applyScreen(screen)
                drawableAnimator.start()
                return@OnBackStackChangedListener
            }

            // Back at top level: an icon resting at the arrow animates back, and one caught
            // mid-animation (say progress 0.4) is cancelled and snapped to 0. A running animator
            // at exactly 1 matches neither branch.
            if (navigationDrawable.progress == 1f && !drawableAnimator.isRunning) {
                drawableAnimator.reverse()
            } else if (navigationDrawable.progress != 1f && drawableAnimator.isRunning) {
                drawableAnimator.cancel()
                navigationDrawable.progress = 0f
            }

            getScreen(R.id.flMainScreenContainer)?.let(::applyScreen)
        }.also(supportFragmentManager::addOnBackStackChangedListener)

        if (getScreen(R.id.flMainScreenContainer) == null) {
            goTo(MainScreen.DEVICE)
        }
    }

    private fun applyScreen(screen: MainScreen) {
        // A missing fragment is not a TitleProvider, so it falls back to the screen's titleRes
        // string.
        val fragment = findFragmentByClass(screen.fragmentClass)
        toolbar.title = when (fragment) {
            is TitleProvider -> fragment.title
            else -> getString(screen.titleRes)
        }
    }

    private fun getScreen(containerId: Int): MainScreen? {
        // Returns null when the container is empty or no MainScreen has exactly that fragment
        // class.
        val fragment = supportFragmentManager.findFragmentById(containerId) ?: return null
        val mainFragment = findFragmentByClass(fragment::class.java) ?: return null
        return MainScreen.values().firstOrNull { it.fragmentClass == mainFragment::class.java }
    }

    /**
     * Exact class equality, not instanceof; the first match in the manager's list wins.
     */
    private fun findFragmentByClass(clazz: Class<out Fragment>) =
        supportFragmentManager.fragments.firstOrNull { it::class.java == clazz }

    /**
     * Returns true even when no screen matches, so the tapped item still shows as selected.
     */
    private fun onBottomNavigationClick(menuItem: MenuItem): Boolean {
        MainScreen.values().firstOrNull { it.viewId == menuItem.itemId }?.let { screen ->
            goTo(screen)
        }
        return true
    }

    override fun goTo(screen: MainScreen) {
        val action = screen.action
        // Reflection: the fragment class needs an accessible no-argument constructor or this
        // throws.
        val fragment = screen.fragmentClass.newInstance()
        action.apply(fragment, supportFragmentManager)
        getScreen(R.id.flMainScreenContainer)?.let(::applyScreen)

        // The listener is detached so that setSelectedItemId doesn't call onBottomNavigationClick
        // and goTo again. A screen with a null viewId leaves the selection unchanged.
        bnMainNavi.setOnNavigationItemSelectedListener(null)
        screen.viewId?.let(bnMainNavi::setSelectedItemId)
        bnMainNavi.setOnNavigationItemSelectedListener { onBottomNavigationClick(it) }
    }

    override fun onBackPressed() {
        if (getScreen(R.id.flMainScreenDeepContainer) != null) {
            // Pops the entry named MAIN_BACK_STACK and every entry above it.
            supportFragmentManager.popBackStack(MAIN_BACK_STACK, POP_BACK_STACK_INCLUSIVE)
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        private const val TOAST_MESSAGE = "TOAST_MESSAGE"
        private const val SCREEN_TARGET = "GO_TO"

        /**
         * Either argument may be null, and the matching extra is then left out.
         */
        fun prepareIntent(context: Context, mainScreen: MainScreen?, toastMessage: String?) =
            Intent(context, MainActivity::class.java).apply {
                mainScreen?.apply {
                    putExtra(SCREEN_TARGET, name)
                }
                toastMessage?.apply { putExtra(TOAST_MESSAGE, this) }
            }
    }
}
