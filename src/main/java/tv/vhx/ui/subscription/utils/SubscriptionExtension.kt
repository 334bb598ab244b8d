/*
 * Extension functions turn a BillingProduct into subscription plan button text and a numeric
 * price. Title and description both map the product id to a free-trial length: monthly, yearly, or
 * 0 for any other id. They switch to free-trial wording only when that length is positive and
 * isRenew is false. getPriceValue pulls a number out of the display price string.
 */
package tv.vhx.ui.subscription.utils

import java.text.NumberFormat
import java.util.Locale

import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.billing.BillingProduct
import tv.vhx.util.Branded

/**
 * Example: a monthly product with a 7-day trial and isRenew false gives the free-trial string
 * filled with "7". With isRenew true it gives the monthly title. An unknown id gives an empty
 * string.
 */
fun BillingProduct.formattedTitle(isRenew: Boolean, shortVersion: Boolean = false): String {
     val freeTrialDays = when (id) {
         Branded.monthlySubscriptionId -> Branded.svodMonthlyFreeTrialLength
         Branded.yearlySubscriptionId -> Branded.svodYearlyFreeTrialLength
         else -> 0
     }

     if (!isRenew && freeTrialDays > 0) {
         val textRes = if (shortVersion) {
             R.string.subscription_confirmation_option_title_button_free_trial
         } else {
             R.string.subscription_plans_option_title_button_free_trial
         }
         return String.format(Locale.US, VHXApplication.getString(textRes), freeTrialDays.toString())
     }

     return when (id) {
         Branded.monthlySubscriptionId -> VHXApplication.getString(R.string.subscription_plans_monthly_option_title_button)
         Branded.yearlySubscriptionId -> VHXApplication.getString(R.string.subscription_plans_annually_option_title_button)
         else -> ""
     }
}

fun BillingProduct.formattedDescription(isRenew: Boolean): String {
     val freeTrialLength = when (id) {
         Branded.monthlySubscriptionId -> Branded.svodMonthlyFreeTrialLength
         Branded.yearlySubscriptionId -> Branded.svodYearlyFreeTrialLength
         else -> 0
     }
     val stringDescription = if (isRenew || freeTrialLength <= 0) {
         VHXApplication.getString(R.string.subscription_plans_option_description_button)
     } else {
         VHXApplication.getString(R.string.subscription_plans_option_description_button_free_trial)
     }
     val stringPeriod = when (id) {
         // Any id other than the yearly one, unknown ids included, gets the month period text.
         Branded.yearlySubscriptionId -> VHXApplication.getString(R.string.subscription_plans_option_period_year_text)
         else -> VHXApplication.getString(R.string.subscription_plans_option_period_month_text)
     }
     return String.format(Locale.US, stringDescription, price, stringPeriod)
}

/**
 * The price is split on currency symbols and whitespace. Each piece is parsed with the default
 * locale's NumberFormat, and pieces that fail to parse are dropped. The largest value is kept, so
 * "$4.99" yields 4.99 where the locale uses a dot. A null price or no numeric piece gives 0.0.
 */
fun BillingProduct.getPriceValue(): Double =
     price?.let { price ->
         val separatorRegex = Regex("[\\p{Sc}\\s ]")
         price.split(separatorRegex).mapNotNull {
             runCatching { NumberFormat.getInstance(Locale.getDefault()).parse(it)?.toDouble() }
                 .getOrNull()
         }.maxOrNull()
     } ?: 0.0
