/*
 * Fills the sign-up agreement text view with the terms sentence, in which three phrases become
 * tappable. Two of them open links chosen by string resource, and the third shows the GDPR dialog.
 */
package com.quatetro.smarthome.signup

import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity
import com.quatetro.smarthome.ui.screen.auth.register.openLink
import com.quatetro.smarthome.ui.screen.auth.register.showGdprDialog
import com.quatetro.smarthome.utils.withClickableTextFragments

fun SignupActivity.initTextViewLinks(tvAgreeMessage: TextView) {
    val baseTermsText = getString(R.string.signup_sign_up_terms_title)
    val termsAndConditions = getString(R.string.signup_terms_and_conditions)
    val privacyPolicy = getString(R.string.signup_privacy_policy)
    val gdprCompliance = getString(R.string.signup_gdpr_compliance)
    // Each pair maps a phrase to the action run when that phrase is tapped; the phrases come from
    // string resources, so they have to appear literally inside the base terms text.
    val termsTextWithLinks = baseTermsText.withClickableTextFragments(
        termsAndConditions to { openLink(R.string.agrement_param_terms_and_conditions) },
        privacyPolicy to { openLink(R.string.agrement_param_privacy_policy) },
        gdprCompliance to {
            showGdprDialog()
        })
    tvAgreeMessage.apply {
        text = termsTextWithLinks
        // Taps on the text's link spans reach their handlers only when a link movement method is
        // set.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
