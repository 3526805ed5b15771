/*
 * Maps the saved "language" preference (0 auto, 1 simplified Chinese, 2 English, 3 traditional
 * Chinese) to a Locale and applies it to contexts. The dialog lists its items in that same order,
 * so item positions 0–3 match the values read by getAppLocale and getLanguageName.
 * createLocaleContext builds a context carrying the chosen locale. applyLanguage copies that
 * configuration back onto an existing context's resources.
 */
package com.utils

import android.content.Context
import android.os.LocaleList
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import java.util.Locale

object LanguageUtils {
    fun showLanguageDialog(context: Context?) {
        MaterialAlertDialogBuilder(context!!).setCancelable(true)
            .setTitle(context.getString(R.string.language))
            .setItems(
                arrayOf(
                    context.getString(R.string.language_auto),
                    context.getString(R.string.language_zh),
                    context.getString(R.string.language_en),
                    context.getString(R.string.language_zh_hant)
                ),
                ConfirmDialogListener(context)
            )
            .create().show()
    }

    @JvmStatic fun getAppLocale(): Locale {
        var locale = Locale.ENGLISH
        // Value 0 follows the system's first locale: Chinese in TW, HK or MO becomes traditional
        // Chinese, other Chinese regions become simplified, and every other language becomes
        // English. Unknown stored values also give English, the initial value.
        when (SpUtils.getPrefs(null).getInt("language", 0)) {
            1 -> locale = Locale.CHINA
            2 -> locale = Locale.ENGLISH
            3 -> locale = Locale.TRADITIONAL_CHINESE
            0 -> {
                val language: String = LocaleList.getDefault()[0].language.lowercase()
                when (language) {
                    "zh" -> {
                        when (LocaleList.getDefault()[0].country.uppercase()) {
                            "CN", "SG" -> locale = Locale.CHINA
                            "TW", "HK", "MO" ->
                                locale = Locale.TRADITIONAL_CHINESE

                            else -> locale = Locale.CHINA
                        }
                    }

                    "en" -> locale = Locale.ENGLISH
                    else -> locale = Locale.ENGLISH
                }
            }
        }
        return locale
    }

    /**
     * appLocale, getLocale and getAppLocale all re-read the preference on each access; nothing is
     * cached.
     */
    val appLocale: Locale @JvmName("appLocaleValue") get() = getAppLocale()
    fun getLocale() = getAppLocale()

    /** Puts the app's chosen locale back on [context] (a WebView resets it). */
    @Suppress("DEPRECATION")
    fun applyLanguage(context: Context) {
        val localeContext = createLocaleContext(context)
        context.resources.updateConfiguration(localeContext.resources.configuration, context.resources.displayMetrics)
    }

    fun createLocaleContext(context: Context): Context {
        val appLocale = getAppLocale()
        val configuration = context.resources.configuration
        configuration.setLocale(appLocale)
        // setLocales replaces the whole list with appLocale alone, so no fallback locales stay in
        // the configuration.
        configuration.setLocales(
            LocaleList(
                appLocale
            )
        )
        return context.createConfigurationContext(configuration)
    }

    /**
     * Unknown stored values show the auto label, which matches getAppLocale treating only 1–3 as
     * fixed choices.
     */
    fun getLanguageName(activity: BaseBindingActivity<*>): String {
        return when (SpUtils.getPrefs(null).getInt("language", 0)) {
            1 -> activity.getString(R.string.language_zh)
            2 -> activity.getString(R.string.language_en)
            3 -> activity.getString(R.string.language_zh_hant)
            else -> activity.getString(R.string.language_auto)
        }
    }
}
