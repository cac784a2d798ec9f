/*
 * Shows the progress of a device provisioning run and passes its navigation events on to the flow.
 * The concrete view model class, optional step titles and all provisioning inputs arrive in the
 * arguments bundle that getInstance builds. On view creation the fragment styles the wave view for
 * the device type and binds state rendering and event handling. It then calls init on the view
 * model with the stored strings and a resume step that is read once. While the fragment is
 * resumed, the activity's connectivity observation is switched off.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.ui.customview.WaveView
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.ui.toUIType
import org.jetbrains.anko.setTextResource

class ProvisionProcessBoxFragment : AbsMvvmFragment<BaseProvisioningProcessViewModel>() {

    override val sharedViewModel: Boolean = true

    override fun provideViewModelClass(): Class<BaseProvisioningProcessViewModel> = getViewModelClass(this)

    override fun provideLayoutResId(): Int = R.layout.fragment_red_atom_provision

    private fun getDeviceType(): DeviceType? {
        val strType = arguments?.getString("device_type") ?: return null
        return strType.parseType()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or unparsable type skips setConfigFor and leaves the wave view's own default
        // configuration.
        getDeviceType()?.toUIType()?.also {
            requireView().findViewById<WaveView>(R.id.wvProgressBar).setConfigFor(it)
        }
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
        // The subscription is disposed with the view, so each new view subscribes afresh.
        viewModel.eventsObservable.subscribe { onEvent(it) }
            .disposeOnDestroyView()

        viewModel.init(
            arguments?.getString("device_id"),
            arguments?.getString("device_type"),
            arguments?.getString("device_password"),
            arguments?.getString("wifi_ssid"),
            arguments?.getString("wifi_password"),
            getContinueFromStep(this)
        )
    }

    override fun onResume() {
        // Connectivity observation is off only between onResume and onPause; onPause switches it
        // back on.
        super.onResume()
        (requireActivity() as BaseActivity).observeConnectivity = false
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as BaseActivity).observeConnectivity = true
    }

    private fun renderState(state: BaseProvisioningProcessViewModel.State) {
        // The float division keeps fractions: step 2 of 5 gives 40, where integer division would
        // give 0.
        val progress = (state.currentStep.toFloat() / state.stepsCount * 100).toInt()
        requireView().findViewById<WaveView>(R.id.wvProgressBar).setProgress(progress)

        // With titles, the counter is one-based, so index 2 of 5 shows 3 and 5, and the title
        // comes from currentStep, so the array must cover every step index; without titles the
        // counter shows the percentage.
        getTitlesResList(this)?.also {
            requireView().findViewById<TextView>(R.id.tvDeviceConnectingPageCounter).text = getString(
                R.string.provisioning_step,
                state.currentStep + 1,
                state.stepsCount
            )
            requireView().findViewById<TextView>(R.id.vpDeviceConnectingStatuses).setTextResource(it[state.currentStep])
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.tvDeviceConnectingPageCounter).text = "$progress%"
        }
    }

    private fun onEvent(event: ProvisionEvent) {
        when (event.direction) {
            // Next passes on the arguments without this screen's own keys; the !! relies on
            // arguments being set, as getInstance does.
            ProvisionEvent.MoveDirection.Next ->
                this.flowActionListener.moveNext(this, event.updateState(removeCustomFieldsInBundle(arguments)!!))

            ProvisionEvent.MoveDirection.Internal ->
                this.flowActionListener.moveInternal(this, event.updateState(arguments))

            is ProvisionEvent.MoveDirection.Special ->
                this.flowActionListener.specialNavigation(
                    event.updateState(arguments),
                    event.direction.action
                )
        }
    }

    /**
     * Edits the fragment's own bundle in place and returns that same instance, so the removals
     * also change this fragment's arguments.
     */
    private fun removeCustomFieldsInBundle(bundle: Bundle?): Bundle? = bundle.also {
        it?.remove(KEY_VIEW_MODEL_CLASS)
        it?.remove(KEY_TITLE_RES_ARRAY)
        it?.remove("continue_from_step")
    }

    companion object {

        private const val KEY_VIEW_MODEL_CLASS = "view_model_class"
        private const val KEY_TITLE_RES_ARRAY = "title_res_array"

        @Suppress("UNCHECKED_CAST")
        private fun getViewModelClass(fragment: ProvisionProcessBoxFragment): Class<BaseProvisioningProcessViewModel> =
            fragment.arguments?.getSerializable(KEY_VIEW_MODEL_CLASS) as? Class<BaseProvisioningProcessViewModel>
                ?: throw IllegalArgumentException("View Model class is required")

        private fun getTitlesResList(fragment: ProvisionProcessBoxFragment): IntArray? =
            fragment.arguments?.getIntArray(KEY_TITLE_RES_ARRAY)

        // The step is consumed once, so it is dropped from the arguments after reading
        private fun getContinueFromStep(fragment: ProvisionProcessBoxFragment): Int =
            (fragment.arguments?.getInt("continue_from_step") ?: 0).also {
                // Once the key is removed, getInt falls back to 0, so a recreated view passes 0 to
                // init.
                fragment.arguments?.remove("continue_from_step")
            }

        fun getInstance(
            viewModelClass: Class<out BaseProvisioningProcessViewModel>,
            titlesResArray: IntArray?,
            args: Bundle?
        ): ProvisionProcessBoxFragment =
            ProvisionProcessBoxFragment().apply {
                // Copying args keeps the caller's bundle free of the keys added here and of the
                // removals made later.
                arguments = (if (args != null) Bundle(args) else Bundle()).apply {
                    putSerializable(KEY_VIEW_MODEL_CLASS, viewModelClass)
                    titlesResArray?.also { putIntArray(KEY_TITLE_RES_ARRAY, it) }
                }
            }
    }
}
