/*
 * Builds a side menu screen: a header with an account card and a location card, menu rows added in
 * code, and the app version. onViewCreated builds the views before it subscribes to the view
 * model, so every render finds the lateinit header views and the optional link rows already in
 * place. Each state render rebinds texts, badges and click listeners; the link rows open the
 * browser with a link for the current user's domain. View model events open the location settings
 * screens. A location picked in the sheet goes to the view model, and a state with
 * currentLocationChanged set closes the sheets and leaves the menu.
 */
package com.quatetro.smarthome.ui.screen.main.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.contract.resource.LinkProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.UserUi
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.setBadgeCount
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.ui.screen.main.Router
import com.quatetro.smarthome.ui.screen.main.location.EditLocationExtra
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.ui.screen.sheets.LocationsBottomSheet
import com.quatetro.smarthome.ui.screen.sheets.accounts.AccountsBottomSheet
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_main_menu.*
import kotlinx.android.synthetic.main.item_accounts.*
import kotlinx.android.synthetic.main.item_locations.*
import kotlinx.android.synthetic.main.item_main_menu.view.*

class MainMenuFragment : AbsMvvmFragment<MainMenuViewModel>() {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var linkProvider: LinkProvider
    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    // Both are property delegates; progress is nullable, so a render with no dialog available just
    // skips the loading indicator.
    private val snackBar by snackBar()
    private val progress by progressDialog()

    // Kept only so renderState can dismiss it; each openAccountsBottomSheet call replaces it, so
    // only the latest sheet is dismissed.
    private var accountsBottomSheet: AccountsBottomSheet? = null

    // The host screen switches the tabs.
    private val router get() = activity as? Router
    // The three row views stay null when their row was not added, and the safe calls in
    // renderState and renderUser then do nothing.
    private var locationsBottomSheet: LocationsBottomSheet? = null
    private var shopView: View? = null
    private var blogView: View? = null
    private var helpView: View? = null

    // Assigned in initViews; a render before initViews would throw
    // UninitializedPropertyAccessException, which the call order in onViewCreated prevents.
    private lateinit var accountView: View
    private lateinit var locationView: View

    override fun provideViewModelClass(): Class<MainMenuViewModel> = MainMenuViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.fragment_main_menu

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        setHasOptionsMenu(true)
    }

    // Clearing before the super call keeps other screens' option items out of the toolbar while
    // this menu shows; setHasOptionsMenu(true) is what makes this callback run.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    // The header gets the account card, a divider, then the location card. MY_ACCOUNT and
    // SUBSCRIPTIONS get their listeners here. The link rows get none here, because their URL
    // depends on the user's domain, which is only known when state is rendered. HELP is added last
    // and without a divider.
    private fun initViews() {
        accountView = llHeader.inflateView(R.layout.item_accounts, false)
        llHeader.addView(accountView)
        llHeader.addView(createDivider())
        locationView = llHeader.inflateView(R.layout.item_locations, false)
        llHeader.addView(locationView)

        addItem(MenuItem.MY_ACCOUNT) {
            activity?.let {
                Launcher.launchUserSettings(it)
            }
        }

        if (featureToggleProvider.subscriptionsEnabled()) {
            addItem(MenuItem.SUBSCRIPTIONS) {
                activity?.let {
                    Launcher.launchSubscription(it)
                }
            }
        }
        // Link items are only shown when a link exists for the default domain
        linkProvider.getLink(LinkProvider.LinkType.BLOG, ".com")?.let {
            blogView = addItem(MenuItem.NEWS_AND_BLOG)
        }
        linkProvider.getLink(LinkProvider.LinkType.SHOP, ".com")?.let {
            shopView = addItem(MenuItem.SHOP)
        }
        linkProvider.getLink(LinkProvider.LinkType.SUPPORT, ".com")?.let {
            helpView = addItem(MenuItem.HELP, false)
        }
    }

    // State comes through LiveData; the Rx event subscription is handed to disposeOnDestroy so it
    // is released with the fragment.
    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        disposeOnDestroy(
            viewModel.eventsObservable
                .subscribe(::handleEvents)
        )
    }

    // When the current location changes, the sheets are closed (the locations sheet always, and the
    // accounts sheet if one was ever created), then the device screen is selected and a back
    // press is sent to leave the menu.
    private fun renderState(state: MainMenuViewModel.State) {
        progress?.show(state.loading)
        if (state.currentLocationChanged) {
            accountsBottomSheet?.dismiss()
            locationsBottomSheet?.dismiss()
            router?.goTo(MainScreen.DEVICE)
            activity?.onBackPressed()

        }

        // The header texts and listeners are rebuilt on every state, not only on change.
        tvApplicationVersion.text = getString(R.string.splash_app_version, state.appVersionName)
        renderUser(state.currentUser)
        renderLocations(state.currentLocation)

        // Set after renderUser, so a null user, whose listeners renderUser just cleared, gets them
        // back with a null domain; then the row opens something only if getLink returns a link for
        // a null domain.
        shopView?.setOnClickListener {
            linkProvider.getLink(LinkProvider.LinkType.SHOP, state.currentUser?.domain)?.let {
                openBrowser(it)
            }
        }
        blogView?.setOnClickListener {
            linkProvider.getLink(LinkProvider.LinkType.BLOG, state.currentUser?.domain)?.let {
                openBrowser(it)
            }
        }
        helpView?.setOnClickListener {
            linkProvider.getLink(LinkProvider.LinkType.SUPPORT, state.currentUser?.domain)?.let {
                openBrowser(it)
            }
        }
    }

    private fun handleEvents(event: MainMenuViewModel.Event) {
        when (event) {
            is MainMenuViewModel.Event.OpenLocationSettings -> openLocationSettings(event)
            is MainMenuViewModel.Event.CreateLocation -> openCreateLocation()
        }
    }


    // A null location only removes the click listener; texts, image and badge keep their previous
    // values.
    private fun renderLocations(currentLocation: LocationUi?) {
        if (currentLocation == null) {
            locationView.setOnClickListener(null)
            return
        }

        tvLocationsBadge.setBadgeCount(currentLocation.events)

        tvLocationName.text = currentLocation.name
        locationView.setOnClickListener {
            openLocationsBottomSheet()
        }

        imageLoader.loadCircleImageInto(ivPicture, currentLocation.imagePath, R.drawable.round_room_placeholder)

        tvLocationInfo.text =
            getString(
                R.string.locationslist_rooms_devices_count,
                currentLocation.rooms,
                currentLocation.devices
            )

        // With zero armed the overlay is hidden. With 2 of 5 armed, the text ends in " (2/5)" and
        // the partial overlay is shown; with 5 of 5 the armed overlay is used.
        if (currentLocation.armedCount == 0) {
            ivOverlay.gone()
            tvLocationArmInfo.text = getString(R.string.rooms_no_device_armed)
        } else {
            tvLocationArmInfo.text =
                getString(R.string.common_location_location_armed) + " (" +
                    "${currentLocation.armedCount}/${currentLocation.armableCount})"

            ivOverlay.visible()
            ivOverlay.setBackgroundResource(
                if (currentLocation.armedCount == currentLocation.armableCount) R.drawable.bg_overlay_armed
                else R.drawable.bg_overlay_partial_armed
            )
        }
    }

    // A null user clears every header and link listener and zeroes the badge, but leaves the email
    // and counts text as they were.
    private fun renderUser(currentUser: UserUi?) {
        if (currentUser == null) {
            accountView.setOnClickListener(null)
            shopView?.setOnClickListener(null)
            blogView?.setOnClickListener(null)
            helpView?.setOnClickListener(null)
            tvBadge.setBadgeCount(0)
            return
        }
        tvBadge.setBadgeCount(currentUser.events)

        tvEmail.text = currentUser.email
        tvAccountInfo.text = getString(R.string.leftmenu_locations_and_devices, currentUser.locations, currentUser.devices)

        accountView.setOnClickListener {
            openAccountsBottomSheet()
        }
    }

    // ActivityNotFoundException is thrown when no installed app handles ACTION_VIEW for the URI;
    // the user then sees a snackbar instead of a crash.
    private fun openBrowser(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            snackBar.show(root, R.string.common_error_browser_not_found)
        }
    }

    // A new sheet is built each time; picking an entry only dismisses it, and the selection itself
    // is handled inside the sheet.
    private fun openAccountsBottomSheet() {
        accountsBottomSheet = AccountsBottomSheet(requireContext())
        accountsBottomSheet?.onSelectListener = {
            accountsBottomSheet?.dismiss()
        }
        accountsBottomSheet?.show()
    }

    // The sheet is not dismissed here; it closes when the view model reports
    // currentLocationChanged and renderState dismisses it.
    private fun openLocationsBottomSheet() {
        locationsBottomSheet = LocationsBottomSheet(
            requireActivity(),
            displaySettingsButton = true,
            displayArming = true
        )
        locationsBottomSheet?.onSelectListener = { locationId, _ ->
            viewModel.setCurrentLocationId(locationId)
        }
        locationsBottomSheet?.show()
    }

    private fun openCreateLocation() {
        activity?.let {
            Launcher.launchLocationSettings(it)
        }
    }

    private fun openLocationSettings(event: MainMenuViewModel.Event.OpenLocationSettings) {
        activity?.let {
            Launcher.launchLocationSettings(
                it, EditLocationExtra(
                    event.id, event.name, event.imagePath, event.timeZone, event.isLast
                )
            )
        }
    }

    // A null onClickListener results in setOnClickListener(null), so the row gets no listener. The
    // row is returned so callers can attach a listener later, as done for the link rows.
    private fun addItem(
        menuItem: MenuItem,
        needDivider: Boolean = true,
        onClickListener: ((View) -> Unit)? = null
    ): View {
        val item = llContent.inflateView(R.layout.item_main_menu, false)
        item.ivIcon.setImageResource(menuItem.icon)
        item.tvTitle.setText(menuItem.title)
        item.setOnClickListener(onClickListener?.let { listener ->
            View.OnClickListener {
                listener(it)
            }
        })
        llContent.addView(item)

        if (needDivider) {
            llContent.addView(createDivider())
        }
        return item
    }

    private fun createDivider(): View {
        val divider = View(requireContext())
        divider.setBackgroundResource(R.color.black)
        divider.alpha = 0.1f
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dpToPx())
        param.marginStart = 72.dpToPx()
        divider.layoutParams = param
        return divider
    }

    // Takes no arguments; all data comes from the injected view model.
    companion object {
        fun create(): MainMenuFragment = MainMenuFragment()
    }
}
