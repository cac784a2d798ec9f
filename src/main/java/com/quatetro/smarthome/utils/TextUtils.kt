/*
 * Text helpers for byte counts, clickable or bold fragments, HTML, currency symbols, two-decimal
 * numbers and email checks. Each span helper copies the string into a SpannableString. It then
 * styles only the first match of each fragment, ignoring case.
 */
package com.quatetro.smarthome.utils

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import java.util.Currency
import java.util.Locale

fun humanReadableByteCount(
    bytes: Long,
    si: Boolean
): String {
    val unit = if (si) 1000 else 1024
    if (bytes < unit) return "$bytes B"
    // exp is the largest power of unit not above bytes. For example, with bytes 1536 and si false,
    // unit is 1024, exp is 1, the prefix is K, and the result is 1.5 KB.
    val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble()))
        .toInt()
    val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + ""
    return String.format("%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), pre)
}

fun String.withClickableTextFragments(
    vararg args: Pair<String, () -> Unit>,
    color: Int? = null
): SpannableString {
    return SpannableString(this).apply {
        args.forEach {
            setTextFragmentClickable(
                it.first,
                it.second,
                color
            )
        }
    }
}

fun SpannableString.setTextFragmentClickable(
    clickableText: String,
    listener: () -> Unit,
    color: Int?
) {
    val start = indexOf(clickableText, 0, true)
    val end = start + clickableText.length
    if (start != -1) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                listener()
            }

            // Keeps the default link style from super and replaces only the color, and only when
            // one is given.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                color?.let {
                    ds.color = it
                }
            }
        }

        setSpan(
            clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun String.setBoldSpansTextFragments(
    vararg args: String,
    color: Int = 0
): SpannableString {
    return SpannableString(this).apply {
        args.forEach {
            setBoldTextFragment(
                it,
                color
            )
        }
    }
}

fun SpannableString.setBoldTextFragment(text: String, color: Int) {
    val start = indexOf(text, 0, true)
    val end = start + text.length
    // fragment not present in the text: nothing to style
    if (start == -1) return
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Zero is the default and adds no color span, but the bold span is applied either way.
    if (color != 0)
        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
}

/**
 * Only API levels above N use the flag form, so N itself takes the older call.
 */
fun String.fromHtml(): Spanned = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
} else {
    Html.fromHtml(this)
}

/**
 * Currency.getInstance takes an ISO 4217 code, and the symbol is taken for Locale.US. For example,
 * "10".withCurrency("USD") gives $10, and with isInFront false it gives 10$.
 */
fun String.withCurrency(
    currencyType: String,
    isInFront: Boolean = true
): String = Currency.getInstance(currencyType)
    .getSymbol(Locale.US)
    .let { currency ->
    if (isInFront)
        "$currency$this"
    else
        "$this$currency"
}

/**
 * Two decimals with a dot, as prices are shown: 4.5 gives 4.50.
 */
fun Double.format(): String = String.format(Locale.US, "%.2f", this)

/**
 * Matches the whole string against Android's built-in email pattern.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
