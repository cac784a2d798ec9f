/*
 * Fills a Dagger multibound map of DateFormatter instances keyed by string, which consumers inject
 * as a map and query by key. Most keys are the literal pattern the formatter uses; the rest are
 * symbolic names for formatters whose pattern comes from localized text or from a custom class.
 * Every localized formatter is built with the DateFormatStringProvider made from the Android
 * Context. No binding is scoped, so formatters are created whenever the map is built, and each key
 * must be unique or Dagger rejects the map.
 */
package com.quatetro.smarthome.di.module.utils

import android.content.Context
import android.text.format.DateUtils

import com.quatetro.domain.util.date.CameraEventDateFormatter
import com.quatetro.domain.util.date.DateFormatStringProvider
import com.quatetro.domain.util.date.DateFormatter
import com.quatetro.domain.util.date.ExtendedLocalizedDateFormatter
import com.quatetro.domain.util.date.LocalizedDateFormatter
import com.quatetro.domain.util.date.MediaDateFormatter
import com.quatetro.domain.util.date.StatisticsDateFormatter
import com.quatetro.smarthome.utils.date.ResourcesDateFormatStringProvider

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
class DateFormatterModule {

    /**
     * Every LocalizedDateFormatter and the extended formatter below take this provider, so
     * changing how it is built affects all of them.
     */
    @Provides
    fun providesDateFormatStringProvider(context: Context): DateFormatStringProvider = ResourcesDateFormatStringProvider(context)

    /**
     * The quoted T and Z are literal characters, so the pattern itself reads or writes no
     * time-zone offset.
     */
    @Provides
    @IntoMap
    @StringKey("yyyy-MM-dd'T'HH:mm:ss'Z'")
    fun providesFullDateFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * Uses only hyphens as separators, with no colons or spaces, which suits file names.
     */
    @Provides
    @IntoMap
    @StringKey("yyyy-MM-dd-HH-mm-ss")
    fun providesFullFileDateFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "yyyy-MM-dd-HH-mm-ss")

    /**
     * The only LocalizedDateFormatter here given a third argument, true; its effect is defined
     * inside LocalizedDateFormatter.
     */
    @Provides
    @IntoMap
    @StringKey("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    fun providesFullMillisDateFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)

    /**
     * The divider text from the provider is read when this formatter is built and wrapped in
     * single quotes, so the pattern prints it as literal text between the date and the 24-hour
     * time; the key is symbolic because the pattern varies with that text.
     */
    @Provides
    @IntoMap
    @StringKey("LAST_EVENT_FORMATTER_24")
    fun providesLastEvent24DateFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider,
                "d MMM '${stringProvider.lastEventDivider}' H:mm")
    /**
     * 12-hour counterpart of the entry above: h is not zero-padded and a adds the AM/PM marker, so
     * 14:05 renders as 2:05 PM in an English locale.
     */
    @Provides
    @IntoMap
    @StringKey("LAST_EVENT_FORMATTER_12")
    fun providesLastEvent12DateFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider,
                    "d MMM '${stringProvider.lastEventDivider}' h:mm a")

    /**
     * MMMM gives the full month name while the MMM entries below give the short form.
     */
    @Provides
    @IntoMap
    @StringKey("MMMM")
    fun provideMonthFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "MMMM")

    @Provides
    @IntoMap
    @StringKey("d MMMM")
    fun provideMonthFullDayFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "d MMMM")

    @Provides
    @IntoMap
    @StringKey("d MMM")
    fun provideMonthShortDayFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "d MMM")

    @Provides
    @IntoMap
    @StringKey("d MMM yyyy")
    fun provideMonthShortDayYearFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "d MMM yyyy")

    @Provides
    @IntoMap
    @StringKey("yyyy-MM-dd")
    fun provideDateFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "yyyy-MM-dd")

    /**
     * Zero-padded day of month, so day 5 renders as 05.
     */
    @Provides
    @IntoMap
    @StringKey("dd")
    fun provideDayOfMonthFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "dd")

    @Provides
    @IntoMap
    @StringKey("dd MMMM HH:mm")
    fun provideDateTimeShort24MonthFullFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "dd MMMM HH:mm")

    /**
     * HH is the 0-23 hour, so 14:05 stays 14:05; the h:mm a entry below gives 2:05 PM instead.
     */
    @Provides
    @IntoMap
    @StringKey("HH:mm")
    fun provideTime24Formatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "HH:mm")

    @Provides
    @IntoMap
    @StringKey("h:mm a")
    fun provideTime12Formatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "h:mm a")

    @Provides
    @IntoMap
    @StringKey("dd MMM HH:mm")
    fun provideDateTimeShort24Formatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "dd MMM HH:mm")

    /**
     * Symbolic key; the formatter gets the dd.MM pattern plus two predicates on the value's epoch
     * millis. The first is DateUtils.isToday; the second adds DAY_IN_MILLIS (86,400,000 ms) before
     * the same check, so a time of 23:30 yesterday becomes 23:30 today and passes. How a true
     * result changes the output is decided inside ExtendedLocalizedDateFormatter.
     */
    @Provides
    @IntoMap
    @StringKey("COMPLEX_MONTH_DAY_FORMATTER")
    fun provideMonthDayFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            ExtendedLocalizedDateFormatter(stringProvider, "dd.MM",
                    // is the date today
                    { DateUtils.isToday(it.time) },
                    // is the date yesterday
                    { DateUtils.isToday(it.time + DateUtils.DAY_IN_MILLIS) })

    /**
     * Plain pattern without the today/yesterday checks of the entry above; day 7 of month 3
     * renders as 07.03.
     */
    @Provides
    @IntoMap
    @StringKey("dd.MM")
    fun provideMonthDaysFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "dd.MM")

    /**
     * EEEE prefixes the full weekday name to the dd.MM form.
     */
    @Provides
    @IntoMap
    @StringKey("EEEE, dd.MM")
    fun provideMonthDayWeekFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "EEEE, dd.MM")

    @Provides
    @IntoMap
    @StringKey("EEEE, dd MMM")
    fun provideMonthShortDayWeekFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "EEEE, dd MMM")

    @Provides
    @IntoMap
    @StringKey("HH:mm, dd MMM yyyy")
    fun provideTimeDayMonthFullFormatter(stringProvider: DateFormatStringProvider): DateFormatter =
            LocalizedDateFormatter(stringProvider, "HH:mm, dd MMM yyyy")


    /**
     * This and the two entries below take no string provider and no pattern, so their format and
     * any localization live entirely in MediaDateFormatter, StatisticsDateFormatter and
     * CameraEventDateFormatter.
     */
    @Provides
    @IntoMap
    @StringKey("MEDIA_FORMATTER")
    fun providesMediaDateFormatter(): DateFormatter = MediaDateFormatter()

    @Provides
    @IntoMap
    @StringKey("STATISTICS_FORMATTER")
    fun providesStatisticsDateFormatter(): DateFormatter = StatisticsDateFormatter()

    @Provides
    @IntoMap
    @StringKey("CAMERA_EVENT_FORMATTER")
    fun providesCameraEventDateFormatter(): DateFormatter = CameraEventDateFormatter()
}
