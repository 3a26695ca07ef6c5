/*
 * Feeds a list view with one row per entry in AdSettings.servers, showing country name, city and a
 * flag image loaded with Glide. Rows reuse their inflated binding through the view's tag. The row
 * whose position equals selectedIndex gets the "selected" styling, and selectedIndex is never
 * changed here. A tap on the row or on its selection label passes the position and server entry to
 * the listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import state.AdSettings
import app.ui.callbacks.CountrySelectListener
import com.bumptech.glide.Glide
import com.free.indeed.vpn.R
import com.free.indeed.vpn.databinding.CountryListItemBinding
import java.util.Locale

class CountryListAdapter(private val context: Context, private var selectedIndex: Int, private val listener: CountrySelectListener): BaseAdapter() {
    private val inflater: LayoutInflater
    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Count and items read the shared AdSettings.servers list on every call, so that list must not
     * shrink between getCount and getView.
     */
    override fun getCount(): Int {
        return AdSettings.servers.size
    }

    override fun getItem(position: Int): Any {
        return AdSettings.servers[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView: View
        var binding: CountryListItemBinding
        // New views are inflated unattached and keep their binding in the tag. Recycled views read
        // it back from the tag, which works because every view made here stores a
        // CountryListItemBinding there.
        if (view == null) {
            binding = CountryListItemBinding.inflate(inflater, parent, false)
            convertView = binding.root
            convertView.tag = binding
        } else {
            convertView = view
            binding = view.tag as CountryListItemBinding
        }
        val currentServerEntry = AdSettings.servers[position]
        val locale = Locale("en", currentServerEntry.peerData.countryCode)
        binding.countryName.text = currentServerEntry.peerData.countryName
        binding.countryCity.text = currentServerEntry.peerData.city

        // The vpn.flags.url system property, when set, replaces the default format string. Its %s
        // receives the uppercased country code, so "de" becomes "DE".
        val flagApiUrl = System.getProperty("vpn.flags.url", "https://flagsapi.com/%s/shiny/64.png").format(currentServerEntry.peerData.countryCode.uppercase(Locale.ROOT))
        Glide.with(context).load(flagApiUrl).into(binding.countryFlag)

        val parentView = binding.parentView
        val selectionView = binding.selectionStatus

        // Selected and unselected rows swap the same two drawables between the label and the row
        // background.
        if (selectedIndex == position) {
            selectionView.text = context.getString(R.string.selected)
            selectionView.setBackgroundResource(R.drawable.list_item_bg)
            parentView.setBackgroundResource(R.drawable.round_bg_yellow)
        } else {
            selectionView.text = context.getString(R.string.select)
            selectionView.setBackgroundResource(R.drawable.round_bg_yellow)
            parentView.setBackgroundResource(R.drawable.list_item_bg)
        }

        // Both listeners are set again on every bind, so a recycled view reports its current
        // position and entry rather than those of an earlier row.
        binding.root.setOnClickListener {
            return@setOnClickListener listener.onCountrySelected(position,currentServerEntry)
        }

        selectionView.setOnClickListener {

            listener.onCountrySelected(position,currentServerEntry)
        }

        return convertView
    }
}
