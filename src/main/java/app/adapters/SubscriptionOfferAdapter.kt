/*
 * Shows the subscription offers of one ProductDetailsWrapper in a RecyclerView, with one card per
 * offer. Each bind builds a title from the offer's base plan id and a price label from its first
 * pricing phase's billing period. The chosen card is held in selectedPosition. A tap stores the
 * tapped position, redraws every row and passes the position and offer to the listener. Holders
 * get this adapter at creation and read the selection through it.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ProductDetailsWrapper
import app.ui.callbacks.SubscriptionDetailHandler
import com.free.indeed.vpn.R
import com.quavivia.activities.RemoveAdsInAppActivity
import java.util.Locale

class SubscriptionOfferAdapter(private val mContext: RemoveAdsInAppActivity, private val productDetails: ProductDetailsWrapper, private val listener: SubscriptionDetailHandler): RecyclerView.Adapter<SubscriptionOfferViewHolder>() {
    /**
     * -1 matches no position, so no card is highlighted until the first tap.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        // A null offer list gives zero rows, so the !! in onBindViewHolder is only reached when
        // the list exists.
        return productDetails.subscriptionOfferDetails?.size ?: 0
    }

    override fun onBindViewHolder(holder: SubscriptionOfferViewHolder, position: Int) {
        val currentItem = productDetails.subscriptionOfferDetails!![position]
        val pricingPhase = currentItem.pricing.phases[0]

        // Hyphens become spaces and each word then gets its first lowercase letter title-cased, so
        // "monthly-basic" becomes "Monthly Basic". Empty words from doubled hyphens stay empty,
        // and the join keeps their spacing.
        val modifyPackageNameString = currentItem.basePlanId.let { if (it.indexOf("-") >= 0) it.replace("-", " ") else it }
        val subNameArray = modifyPackageNameString.split(" ")

        holder.titleView.text = subNameArray.map { element ->
            if (element.isNotEmpty()) {
                element.replaceFirstChar { first ->
                    if (first.isLowerCase()) {
                        first.titlecase(Locale.getDefault())
                    } else {
                        first.toString()
                    }
                }
            } else {
                element
            }
        }.joinToString(" ")

        val originalPrice = pricingPhase.formattedPrice
        // The period is an ISO 8601 duration such as "P3M", and removing "P" leaves "3M". A
        // leading digit from 2 to 6 becomes the count. A 1 or any other start leaves the count
        // empty, which selects the singular unit.
        var period = pricingPhase.billingPeriod.removePrefix("P")
        var billingPeriod = ""

        // Builds a readable period label such as "3 Months"
        if (period.startsWith("2")) { billingPeriod = "2"
        } else if (period.startsWith("3")) { billingPeriod = "3"
        } else if (period.startsWith("4")) { billingPeriod = "4"
        } else if (period.startsWith("5")) { billingPeriod = "5"
        } else if (period.startsWith("6")) { billingPeriod = "6"
        }
        // The digits are trimmed and the unit letter decides the word. "3M" becomes "M" and then
        // "3 Months", while "1W" gives "Week". An unmatched unit leaves the label empty, so the
        // price shows as "price/".
        period = period.trimStart { it.isDigit() }
        if (period.startsWith("W", true)) {
            billingPeriod += if (billingPeriod.isNotEmpty()) { " Weeks"} else "Week"
        } else if (period.startsWith("M", true)) {
            billingPeriod += if (billingPeriod.isNotEmpty()) { " Months" } else "Month"
        } else if (period.startsWith("Y")) {
            billingPeriod += if (billingPeriod.isNotEmpty()) { " Years" } else "Year"
        }
        holder.priceView.text = "$originalPrice/$billingPeriod"

        if (holder.adapter.selectedPosition == position) {
            holder.background.setBackgroundResource(R.drawable.selected_subscription_offer)
            holder.titleView.setBackgroundResource(R.drawable.selected_subscription_header)
        } else {
            holder.background.setBackgroundResource(R.drawable.not_selected_subscription_offer)
            holder.titleView.setBackgroundResource(R.drawable.not_selected_subscription_header)
        }

        // notifyDataSetChanged rebinds every row, so the card that was highlighted before is reset
        // along with the newly tapped one.
        holder.clickTarget.setOnClickListener {
            holder.adapter.selectedPosition = position
            holder.adapter.notifyDataSetChanged()
            listener.invoke(position, currentItem)
        }
    }

    /**
     * The holder receives this adapter so that bind code can read and write selectedPosition
     * through holder.adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionOfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subscription_offer_item, parent, false)
        return SubscriptionOfferViewHolder(this, view)
    }

}
