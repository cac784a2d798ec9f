/*
 * Shows a configurable provisioning error screen built from an ErrorFragmentConfig in the
 * arguments, and sends button presses through an ErrorFlowViewModel whose events become
 * navigation, a snackbar, a support email or a restrictions sheet. onCreate reads the config,
 * builds the view model (its class may come from the arguments) and subscribes to its events and
 * loading state. onViewCreated then pushes config values through property setters that write
 * straight into the views, so those setters work only while the view exists. Success events send
 * the matching button's ResultAction list to fireAction, which folds the actions into a copy of
 * the arguments and hands it to the flow listener. Description points sit in a RecyclerView whose
 * adapter turns configured phrases into clickable links that fire the same actions.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseFragment
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.DescriptionPointView
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event.ContactSupport
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event.DisconnectArmedDeviceError
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event.FirstButtonSuccess
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event.SecondButtonSuccess
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event.SomethingWentWrong
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel.Event.ThirdButtonSuccess
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionType
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.prepareContactSupport
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.makeWithUnderline
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setMarginsAlt
import com.quatetro.smarthome.utils.view.visible
import com.quatetro.smarthome.utils.withClickableTextFragments
import org.jetbrains.anko.setTextResource

/**
 * Open so subclasses can override getViewModelClazz and onEvent, and can drive the protected
 * view-backed properties themselves.
 */
open class SimpleErrorFlowFragment : BaseFragment() {

    /**
     * Assigned in onCreate from the "error" argument; reading it before then throws, since it is
     * lateinit.
     */
    protected lateinit var config: ErrorFragmentConfig
    protected lateinit var viewModel: ErrorFlowViewModel

    private val snackBar by snackBar()
    private val progressDialog by progressDialog()

    /**
     * Like every view-backed property below, the setter calls requireView(), so it may only be
     * assigned while the fragment's view exists.
     */
    protected var imageRes: Int? = null
        set(value) {
            field = value

            // A non-null id shows the container and appends an image view built by
            // createContentImageView; null empties the container and hides it.
            requireView().findViewById<FrameLayout>(R.id.flAdditionalContent).let { vContainer ->
                value?.let {
                    vContainer.visible()
                    vContainer.addView(createContentImageView().also { view -> view.setImageResource(value) })
                } ?: run {
                    vContainer.removeAllViews()
                    vContainer.gone()
                }
            }
        }

    protected var title: String? = null
        set(value) {
            field = value

            requireView().findViewById<TextView>(R.id.tvProvisionAlertTitle).let { v ->
                v.setGone(value == null)
                value?.let { v.text = value }
            }
        }

    /**
     * The setter never stores into field, so reading this property always returns null; assigning
     * resolves the string and routes it through the title setter.
     */
    protected var titleRes: Int? = null
        set(value) {
            title = value?.let { getString(it) }
        }

    protected var subtitle: String? = null
        set(value) {
            field = value

            requireView().findViewById<TextView>(R.id.tvProvisionAlertDescription).let { v ->
                v.setGone(value == null)
                value?.let {
                    v.text = value
                }
            }
        }

    /**
     * The getter always returns null; assigning resolves the string and routes it through the
     * subtitle setter.
     */
    protected var subtitleRes: Int?
        get() = null
        set(value) {
            subtitle = value?.let { resources.getString(value) }
        }

    /**
     * A non-null list builds a new adapter each time, capturing the current useDot and any
     * descriptionPointLinkAction already stored, so useDot must be assigned first, as
     * onViewCreated does.
     */
    protected var descriptionPoints: List<String>? = null
        set(value) {
            field = value
            requireView().findViewById<RecyclerView>(R.id.rvProvisionAlertNotifications).let { view ->
                view.setGone(value == null)
                value?.let {
                    DescriptionPointsAdapter(
                            useDot = useDot,
                            onFireAction = ::fireAction
                    ).also {
                        it.setTextLinkAction(requireContext(), descriptionPointLinkAction)
                        view.adapter = it
                    }.updateItems(value)
                }
            }
        }
    /**
     * Resolves each id and delegates to descriptionPoints, so it replaces a plain list set
     * earlier; onViewCreated applies it after the plain list, so the resource list wins when a
     * config has both.
     */
    protected var descriptionPointsRes: List<Int>? = null
        set(value) {
            field = value

            descriptionPoints = value?.map { getString(it) }
        }

    private var useDot: Boolean = true

    /**
     * Only updates an adapter that already exists; without one the value stays in the field, where
     * the descriptionPoints setter picks it up when it creates the adapter.
     */
    protected var descriptionPointLinkAction: List<TextLinkAction>? = null
        set(value) {
            field = value
            requireView().findViewById<RecyclerView>(R.id.rvProvisionAlertNotifications).let { view ->
                (view.adapter as? DescriptionPointsAdapter)?.let {
                    it.setTextLinkAction(requireContext(), value)
                } ?: getSimpleTag()
            }
        }

    /**
     * Null hides the primary button; the same rule holds for the secondary button and the third
     * text below.
     */
    protected var btnFirstTextRes: Int? = null
        set(value) {
            field = value

            requireView().findViewById<Button>(R.id.btProvisionAlertPrimary).let { view ->
                view.setGone(value == null)
                value?.let {
                    view.setTextResource(it)
                }
            }
        }
    protected var btnSecondTextRes: Int? = null
        set(value) {
            field = value

            requireView().findViewById<Button>(R.id.btProvisionAlertSecondary).let { view ->
                view.setGone(value == null)
                value?.let {
                    view.setTextResource(it)
                }
            }
        }
    protected var btnThirdTextRes: Int? = null
        set(value) {
            field = value

            requireView().findViewById<TextView>(R.id.tvProvisionAlertThird).let { view ->
                view.setGone(value == null)
                value?.let {
                    view.text = getString(it)
                }
            }
        }

    /**
     * A view model subclass may be passed under "error_view_model"; a missing entry or a value
     * that is not a Class falls back to the base ErrorFlowViewModel.
     */
    protected open fun getViewModelClazz(): Class<out ErrorFlowViewModel> {
        return arguments?.getSerializable("error_view_model") as? Class<out ErrorFlowViewModel>
            ?: ErrorFlowViewModel::class.java
    }

    /**
     * Each success event fires the action list of the matching button from the config;
     * ContactSupport opens the email flow and DisconnectArmedDeviceError opens the restrictions
     * sheet with the device name.
     */
    protected open fun onEvent(event: Event) {
        when (event) {
            FirstButtonSuccess -> fireAction(config.firstButton)
            SecondButtonSuccess -> fireAction(config.secondButton)
            ThirdButtonSuccess -> fireAction(config.thirdButton)
            SomethingWentWrong -> snackBar.show(requireView().findViewById<ConstraintLayout>(R.id.root), R.string.common_error_something_went_wrong)
            is ContactSupport -> sendEmail(event)
            is DisconnectArmedDeviceError -> RestrictionsBottomSheet(
                requireContext(),
                RestrictionType.DISCONNECT_ARMED_DEVICE,
                event.deviceName
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing config fails at once with IllegalArgumentException, before the view model is
        // created.
        config = arguments?.getParcelable("error") ?: throw IllegalArgumentException("Error configuration is null")

        // The device ids from the arguments are copied onto the view model on every onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClazz()).apply {
            deviceId = arguments?.getString("device_id")
            deviceEndpointId = arguments?.getString("device_endpoint_id")
        }
        disposeOnDestroy(
            viewModel.eventsObservable
                .subscribe(
                    ::onEvent
                )
        )
        // Shows or hides the progress dialog according to the state's loading flag; nothing
        // happens if progressDialog is null.
        observeLiveDataNullSafety(viewModel.stateLiveData) { state ->
            progressDialog?.show(state.loading)
        }
    }

    override fun provideLayoutResId(): Int {
        return R.layout.fragment_flow_error
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: useDot precedes descriptionPoints, resource variants follow the plain
        // values and override them only when non-null, and the link actions come after the points
        // so they reach the adapter.
        imageRes = config.imageRes
        title = config.title
        config.titleRes?.let { titleRes = it }
        subtitle = config.subtitle
        config.subtitleRes?.let { subtitleRes = it }
        useDot = config.useDot
        descriptionPoints = config.descriptionPoints
        config.descriptionPointsRes?.let { descriptionPointsRes = it }
        descriptionPointLinkAction = config.descriptionPointsLinks
        btnFirstTextRes = config.btnFirstTextRes
        btnSecondTextRes = config.btnSecondTextRes
        btnThirdTextRes = config.btnThirdTextRes

        // Every clickable control goes through onClickWithCondition, so a support action overrides
        // the normal view model callback.
        requireView().findViewById<Button>(R.id.btProvisionAlertPrimary).setOnClickListener {
            onClickWithCondition(config.firstButton, viewModel::onFirstButtonClick)
        }
        requireView().findViewById<Button>(R.id.btProvisionAlertSecondary).setOnClickListener {
            onClickWithCondition(config.secondButton, viewModel::onSecondButtonClick)
        }
        requireView().findViewById<TextView>(R.id.tvProvisionAlertThird).setOnClickListener {
            onClickWithCondition(config.thirdButton, viewModel::onThirdButtonClick)
        }
        requireView().findViewById<TextView>(R.id.tvProvisionAlertThird).makeWithUnderline()
    }

    // A button whose actions include contacting support opens the support flow instead of its own callback.
    private fun onClickWithCondition(actions: List<ResultAction>?, callback: () -> Unit) {
        // A null action list counts as having no support action.
        if (actions?.any { it.action == BundleUpdateAction.CONTACT_SUPPORT } == true) {
            viewModel.onContactSupportButtonClick()
        } else {
            callback()
        }
    }

    private fun sendEmail(event: ContactSupport) {
        // Both throw IllegalArgumentException if the event lacks a user id or country; device id
        // and type come from the arguments instead.
        requireNotNull(event.userId)
        requireNotNull(event.country)

        Launcher.Provision.sendEmail(
            requireActivity(),
            prepareContactSupport(
                context = requireContext(),
                deviceId = arguments?.getString("device_id"),
                deviceType = arguments?.getString("device_type"),
                version = event.applicationVersion,
                userId = event.userId,
                country = event.country
            )
        )
    }

    /**
     * A null list does nothing. Otherwise the arguments are copied without the two config keys and
     * the actions run in order: ADD and REMOVE build up the bundle, and a navigation action ends
     * the call at once, dropping the bundle and any later actions. For example, [ADD{a},
     * REMOVE{b}] moves on with a added and b removed, while [ADD{a}, OPEN_MAIN] just opens the
     * main screen.
     */
    protected fun fireAction(config: List<ResultAction>?) {
        config ?: return
        var intent = Bundle(arguments).apply {
            remove("error_view_model")
            remove("error")
        }
        config.forEach {
            when (it.action) {
                BundleUpdateAction.ADD -> intent = intent.addToBundle(it.pair)
                BundleUpdateAction.REMOVE -> {
                    intent = intent.removeKeyFromBundle(it.pair)
                }
                BundleUpdateAction.OPEN_MAIN -> {
                    flowActionListener.openMainScreen()
                    return
                }
                BundleUpdateAction.SELECT_DEVICE_TYPE -> {
                    flowActionListener.toSelectDeviceType()
                    return
                }
                BundleUpdateAction.ACTION -> {
                    // Uses the first key of the action's bundle as the navigation target; an empty
                    // bundle makes first() throw NoSuchElementException.
                    flowActionListener.specialNavigation(intent, it.pair.keySet().first())
                    return
                }
                BundleUpdateAction.CONTACT_SUPPORT -> {
                    // Throws IllegalStateException if reached; button clicks carrying this action
                    // are diverted by onClickWithCondition before any event is emitted.
                    error("this event should be processed in sendEmail()")
                }
            }
        }
        flowActionListener.moveInternal(this, intent)
    }

    /**
     * Returns a copy; only the keys of the given bundle matter and its values are ignored.
     */
    private fun Bundle.removeKeyFromBundle(intent: Bundle): Bundle {
        return Bundle(this).apply {
            intent.keySet().forEach(::remove)
        }
    }

    /**
     * Returns a copy; keys in additionalData overwrite the same keys already present.
     */
    private fun Bundle.addToBundle(additionalData: Bundle): Bundle {
        return Bundle(this).apply { putAll(additionalData) }
    }

    private fun createContentImageView(): ImageView {
        val context = requireContext()

        // A 156dp square centred horizontally with a 16dp top margin; CENTER_INSIDE keeps the
        // image's aspect ratio and never scales it up.
        return ImageView(context).also { view ->
            view.layoutParams =
                FrameLayout.LayoutParams(
                    156.toDp(context),
                    156.toDp(context)
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setMarginsAlt(top = 16.toDp(context))
                }
            view.adjustViewBounds = true
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    private class DescriptionPointsAdapter(
        private val useDot: Boolean,
        private val onFireAction: (List<ResultAction>) -> Unit
    ) : BaseRVAdapter<String, DescriptionPointsAdapter.ViewHolder>() {

        private var linksConfig: List<Pair<String, List<ResultAction>>>? = null

        /**
         * Resolves each clickable text resource to the phrase to search for, then rebinds all rows
         * so links apply to items already shown.
         */
        fun setTextLinkAction(context: Context, list: List<TextLinkAction>?) {
            linksConfig = list?.map {
                context.getString(it.clickableTextRes) to it.resultActions
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(inflate(parent, R.layout.item_alert_notification))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.dpvNotification.apply {
                setTextWithLinks(getItem(position))
                // The bullet dot is hidden when the config turns useDot off.
                setDotGone(useDot.not())
            }
        }

        /**
         * Keeps only links whose phrase appears in the item, ignoring case; for "Call support now"
         * with links "support" and "reset", just "support" becomes clickable. With no config or no
         * match the plain text is set.
         */
        private fun DescriptionPointView.setTextWithLinks(text: String) {
            linksConfig?.let { config ->
                val actualConfig = config.filter { (link) -> text.contains(link, ignoreCase = true) }

                val linkLambdaConfig = actualConfig.map {
                    it.first to { onFireAction(it.second) }
                }.toTypedArray()

                when {
                    actualConfig.isEmpty() -> setText(text)
                    else -> setText(text.withClickableTextFragments(
                        *linkLambdaConfig
                    ))
                }
            } ?: run {
                setText(text)
            }
        }

        private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val dpvNotification = itemView.findViewById<DescriptionPointView>(R.id.dpvNotification)
        }
    }

    companion object {

        /**
         * The args must hold the "error" parcelable, or onCreate throws.
         */
        fun getInstance(args: Bundle): SimpleErrorFlowFragment {
            return SimpleErrorFlowFragment().apply { arguments = args }
        }
    }
}
