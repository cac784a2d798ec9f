/*
 * Shows an email-confirmation dialog for a given email and password and passes both to the view
 * model, which drives the screen through two channels. Button taps call the view model's check,
 * resend and logout actions. State arrives as LiveData and is drawn by renderState, which toggles
 * the progress view and hides the other widgets while loading. One-shot events come from an Rx
 * stream whose subscription is handed to disposeOnDestroy; they either show toasts or open the
 * next screen and finish the host activity. Build the fragment through create so that both
 * arguments exist before onViewCreated reads them.
 */
package com.quatetro.smarthome.ui.screen.auth.confirmemail

import android.os.Bundle
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.toast
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible

/**
 * Bundle keys shared by create and onViewCreated; renaming one side alone makes onViewCreated
 * throw.
 */
private const val EMAIL_KEY = "EMAIL_KEY"
private const val PASSWORD_KEY = "PASSWORD_KEY"

class ConfirmEmailFragment : AbsMvvmFragment<EmailConfirmViewModel>() {

    override fun provideLayoutResId(): Int = R.layout.fragment_email_confirm

    override fun provideViewModelClass(): Class<EmailConfirmViewModel> =
        EmailConfirmViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument throws IllegalStateException instead of showing an empty dialog,
        // which happens only when the fragment is built without create.
        val email: String =
            arguments?.getString(EMAIL_KEY) ?: throw IllegalStateException("Email must be not null")
        val password: String =
            arguments?.getString(PASSWORD_KEY) ?: throw IllegalStateException("Password must be not null")
        // The state is initialised before the state observer and the event subscription below are
        // attached.
        viewModel.initState(email, password)

        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            viewModel.checkIsEmailConfirmed()
        }
        view.findViewById<TextView>(R.id.tvResend).setOnClickListener {
            viewModel.resendEmailConfirmation()
        }
        view.findViewById<Button>(R.id.btnLogOut).setOnClickListener {
            viewModel.logout()
        }

        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)

        disposeOnDestroy(
            viewModel.eventsObservable
                .subscribe(::handleEvent, ::defaultHandleException)
        )
    }

    override fun onResume() {
        super.onResume()
        // Alpha is zeroed first so the dialog is not seen at its final position before the posted
        // callback moves it up.
        view?.alpha = 0f
        // Slide the dialog in from above once its size is known
        view?.post {
            // Inside post the layout has run, so dialogBgView has a measured height; a 300 px
            // dialog starts at -300 and animates to 0 over 400 ms while fading in.
            view?.run {
                translationY = -(findViewById<View>(R.id.dialogBgView).height.toFloat())
            }
            view?.animate()
                ?.setInterpolator(AnticipateOvershootInterpolator())
                ?.setDuration(400)
                ?.alpha(1f)
                ?.translationY(0f)
                ?.start()
        }
    }

    private fun renderState(state: EmailConfirmViewModel.State) {
        requireView().findViewById<TextView>(R.id.tvEmail).text =
            getString(R.string.emailconfirmation_email_sent, state.email)

        // While loading, the progress animation runs and each other widget is made invisible,
        // keeping its layout space; otherwise the progress view is stopped and removed with gone.
        if (!state.loading) {
            requireView().findViewById<QuatetroProgressView>(R.id.confirmProgress).stopLoadingAnimation()
            requireView().findViewById<QuatetroProgressView>(R.id.confirmProgress).gone()
        } else {
            requireView().findViewById<QuatetroProgressView>(R.id.confirmProgress).visible()
            requireView().findViewById<QuatetroProgressView>(R.id.confirmProgress).runLoadingAnimation()
        }

        requireView().findViewById<Button>(R.id.btnLogOut).setInvisible(state.loading)
        requireView().findViewById<Button>(R.id.btnConfirm).setInvisible(state.loading)
        requireView().findViewById<TextView>(R.id.tvResend).setInvisible(state.loading)
        requireView().findViewById<ImageView>(R.id.ivIcon).setInvisible(state.loading)
        requireView().findViewById<TextView>(R.id.textView).setInvisible(state.loading)
        requireView().findViewById<TextView>(R.id.tvEmail).setInvisible(state.loading)
    }

    private fun handleEvent(event: EmailConfirmViewModel.Event) {
        // Events that arrive with no attached activity are dropped, since both navigation branches
        // need it to launch and finish.
        val activity = activity ?: return
        when (event) {
            is EmailConfirmViewModel.Event.ShowEmailNotConfirmedAlert -> {
                toast(R.string.emailconfirmation_not_confirmed)
            }
            is EmailConfirmViewModel.Event.ShowEmailConfirmationResentAlert -> {
                toast(getString(R.string.emailconfirmation_email_sent, event.email))
            }
            is EmailConfirmViewModel.Event.GoToProvision -> {
                Launcher.Provision.selectDeviceTypeProvision(activity, true, true)
                // Finishing the activity removes this dialog from the back stack, so Back does not
                // return to it.
                activity.finish()
            }
            is EmailConfirmViewModel.Event.Logout -> {
                Launcher.launchSplashNew(activity)
                activity.finish()
            }
        }
    }

    companion object {

        /**
         * Packs the email and password into the arguments bundle that onViewCreated requires.
         */
        fun create(email: String, password: String): ConfirmEmailFragment =
            ConfirmEmailFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_KEY, email)
                    putString(PASSWORD_KEY, password)
                }
            }
    }
}
