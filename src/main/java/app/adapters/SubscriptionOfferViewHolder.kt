package app.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.free.indeed.vpn.R

/** One offer card of subscription_offer_item: the card (highlight and tap target), its title and its price. */
class SubscriptionOfferViewHolder(val adapter: SubscriptionOfferAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val background: View = itemView.findViewById(R.id.offerCard)
    val clickTarget: View = background
    val titleView: TextView = itemView.findViewById(R.id.offerTitle)
    val priceView: TextView = itemView.findViewById(R.id.offerPrice)
}
