/*
 * Shows a list of Players in a RecyclerView and, for users without a subscription, inserts a
 * native ad row after every 11 list items. getItemCount, getItemViewType and itemAt all read the
 * same subscription flag and must agree on that spacing of 12 rows. Content rows get their texts
 * and a click that goes to the listener. Ad rows start collapsed, request an ad on each bind and
 * expand only once displayNativeAd has filled the template. Log tags and messages are built at run
 * time by decode from slices of the two short arrays.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.databinding.ItemPlayersBinding
import com.apps.sensibilidade20.databinding.SmallTemplateViewBinding
import com.apps.sensibilidade20.domain.model.Players
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The base class holds only Players items, so row positions that count ad slots are translated by
 * itemAt before getItem.
 */
class AdapterPlayers(private val listener: ListenerPlayer) :

    ListAdapter<Players,RecyclerView.ViewHolder>(DIFF) {

    /**
     * Set from the parent in each onCreateViewHolder and read with !! when binding content rows.
     */
    var context: Context? = null
    companion object{
        private const val VIEW_TYPE_AD = 1
        private const val VIEW_TYPE_CONTENT = 0

        /**
         * decode turns slices of this array into log strings, and each call gives its own start,
         * end and key.
         */
        private val ENCODED_STRINGS = shortArrayOf(
            9399, 9394, 9384, 9391, 9406, 9397, 9406, 9385, 6069, 6074, 6063, 6066, 6061, 6078,
            6042, 6079, 345, 348, 327, 342, 345, 332, 337, 334, 349, 327, 332, 345, 351, 7494, 7495, 7527, 7496, 7517,
            7488, 7519, 7500, 7525, 7494, 7496, 7501, 7500, 7501, 7433, 7425, 7513, 7493, 7496, 7504, 7500, 7515, 7514,
            7433, 7514, 7500, 7495, 7514, 7488, 7499, 7488, 7493, 7488, 7501, 7496, 7501, 7500, 7451, 7431, 7449, 7424,
            -4834, -4839, -4838, -4846, -4845, -4860, -921, -912, -916, -919, -927, -979, -981, -981, -981, -980,
            -16072, -16087, -16070, -16083, -16090, -16068, -12407, -12402, -12410, -12404, -12415, -12396, -12411,
            -12344, -12338, -12338, -12338, -12343, 23370, 23375, 23380, 23365, 23370, 23391, 23362, 23389, 23374,
            23380, 23391, 23370, 23372
        )
        /**
         * Uses the same scheme as ENCODED_STRINGS, and serves only the tag and message logged when
         * an ad fails to load.
         */
        private val AD_LISTENER_STRINGS = shortArrayOf(
            6463, 6440, 6440, 6453, 6440, 14433, 14432, 14415, 14442, 14408, 14447,
            14439, 14434, 14443, 14442, 14426, 14433, 14402, 14433, 14447, 14442, 14382, 14374, 14462,
            14434, 14447, 14455, 14443, 14460, 14461, 14382, 14461, 14443, 14432, 14461, 14439, 14444,
            14439, 14434, 14439, 14442, 14447, 14442, 14443, 14396, 14368, 14398, 14375, 14388, 14382, 3124,
            3121, 3114, 3131, 3124, 3105, 3132, 3107, 3120, 3114, 3105, 3124, 3122
        )

        private val TAG = decode(ENCODED_STRINGS, 104, 117, 23307)
        private val DIFF = object : DiffUtil.ItemCallback<Players>() {
            // Identity is the title alone: two entries with equal titles count as the same item,
            // and only then are their contents compared.
            override fun areItemsTheSame(oldItem: Players, newItem: Players): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: Players, newItem: Players): Boolean {
                // Compared with ==, so Players.equals decides, and a false result marks the item
                // as changed.
                return oldItem == newItem
            }

        }

        // Builds a string from an XOR-encoded slice of the given array
        private fun decode(data: ShortArray, start: Int, end: Int, key: Int): String {
            // Start is inclusive and end is exclusive, so decode(data, 104, 117, k) gives 13
            // characters.
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (data[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cached for onBindViewHolder, which formats the author text with it.
        context = parent.context
        if(viewType == VIEW_TYPE_CONTENT){
            val layout = ItemPlayersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlayersViewHolder(layout)
        }else {
            val layout = SmallTemplateViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return HolderNativeAd(layout)
        }
    }

    /**
     * Positions 11, 23, 35 and so on (0-based) become ad slots unless the user is subscribed. The
     * ad slots are rows of their own, added to the list's rows (see getItemCount and itemAt).
     */
    override fun getItemViewType(position: Int): Int {
        // Worked example: position 11 gives (11 + 1) % 12 == 0, an ad. Position 12 gives 13 % 12
        // == 1, content. With a subscription, every position is content.
        val shouldShowAd = !SensibilidadeApp.prefs.subscription && (position + 1) % 12 == 0  // Ad on every 12th position
        return if (shouldShowAd) VIEW_TYPE_AD else VIEW_TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // One ad row per 11 list items: 22 items give 24 rows, with ads at 11 and 23. 10 items
        // give 10 rows and no ad, since position 11 is never reached.
        return if (SensibilidadeApp.prefs.subscription) count else count + count / 11
    }

    /** The list item shown at a content position: the ad slots before it are not list items. */
    private fun itemAt(position: Int): Players =
        getItem(if (SensibilidadeApp.prefs.subscription) position else position - (position + 1) / 12)

    // The diff's item-by-item notifications count list items, not rows with the ad rows among
    // them, so the whole list is redrawn instead.
    override fun onCurrentListChanged(previousList: List<Players>, currentList: List<Players>) {
        // Runs after each submitted list is applied, so every row is rebound and the ad positions
        // are worked out again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind of an ad slot starts a new ad request, so scrolling a slot back into view
        // loads a fresh ad, which replaces the slot's earlier one.
        if(getItemViewType(position) == VIEW_TYPE_CONTENT){
            // Maps the row back to a list index: row 13 reads item 12, because row 11 is an ad.
            val item = itemAt(position)
            val holder = holder as PlayersViewHolder
            // context!! depends on onCreateViewHolder having set context before this bind.
            holder.binding.author.text = context!!.getString(R.string.author, UtilsCommon.capitalizeFirstChar(item.player))
            holder.binding.title.text = UtilsCommon.capitalizeFirstChar(item.title)
            // The click listener is replaced on each bind, so a recycled holder reports the item
            // it now shows.
            holder.bind(item)
        }else if (getItemViewType(position) == VIEW_TYPE_AD){
            val adHolder = holder as HolderNativeAd
            val context = adHolder.itemView.context
            // Collapses the slot before the request, so a recycled holder shows nothing until the
            // new ad arrives.
            hideAdItem(adHolder)
            val builder = AdLoader.Builder(context,context.getString(R.string.ads_native))
            val adLoader = builder.forNativeAd { nativeAd: NativeAd ->
                val tag = decode(ENCODED_STRINGS, 16, 29, 280)
                val msg = decode(ENCODED_STRINGS, 29, 70, 7465)
                Log.d(tag, msg)

                // The ad arrives asynchronously. If the holder is no longer bound to a position by
                // then, the ad is destroyed instead of shown.
                if (adHolder.adapterPosition == RecyclerView.NO_POSITION) {
                    nativeAd.destroy()
                    return@forNativeAd
                }

                displayNativeAd(adHolder, nativeAd)
                showAdItem(adHolder)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Handle the failure by logging, altering the UI, and so on.
                    val tag = decode(AD_LISTENER_STRINGS, 50, 63, 3189)
                    val msg = decode(AD_LISTENER_STRINGS, 5, 50, 14350) + error
                    Log.d(tag, msg)
                    // Keeps the slot at zero height, so a failed request leaves no gap in the
                    // list.
                    hideAdItem(adHolder)
                }
            }).withNativeAdOptions(
                NativeAdOptions.Builder()
                    .build()
            )
                .build()

            // Makes one request per bind, and each loader delivers its ad to the holder captured
            // above.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    private fun displayNativeAd(adHolder: HolderNativeAd, nativeAd: NativeAd) {
        // Identify the individual assets in the template.
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val icon = nativeAd.icon
        val starRating = nativeAd.starRating

        // Each asset is shown only when the ad supplies it. A missing asset becomes INVISIBLE, so
        // it keeps its space in the template.
        if (headline == null) {
            adHolder.binding.primarySmall.visibility = View.INVISIBLE
        } else {
            adHolder.binding.primarySmall.visibility = View.VISIBLE
            adHolder.binding.primarySmall.text = headline
        }
        if (body == null) {
            adHolder.binding.secondarySmall.visibility = View.INVISIBLE
        } else {
            adHolder.binding.secondarySmall.visibility = View.VISIBLE
            adHolder.binding.secondarySmall.text = body
        }
        if (icon == null) {
            adHolder.binding.iconSmall.visibility = View.INVISIBLE
        } else {
            adHolder.binding.iconSmall.visibility = View.VISIBLE
            adHolder.binding.iconSmall.setImageDrawable(icon.drawable)
        }
        if (starRating == null) {
            adHolder.binding.ratingBarSmall.visibility = View.INVISIBLE
        } else {
            adHolder.binding.ratingBarSmall.visibility = View.VISIBLE
            adHolder.binding.ratingBarSmall.rating = starRating.toFloat()
        }

        if (cta == null) {
            adHolder.binding.ctaSmall.visibility = View.INVISIBLE
        } else {
            adHolder.binding.ctaSmall.visibility = View.VISIBLE
            adHolder.binding.ctaSmall.text = cta
            // Registered only when there is a call to action, so that taps on this button are
            // handled by the ad.
            adHolder.binding.nativeAdViewSmall.callToActionView = adHolder.binding.ctaSmall
        }

        // Called after the asset views are set up, so the NativeAdView tracks the registered views
        // for this ad. The ad it showed before is destroyed.
        adHolder.binding.nativeAdViewSmall.setNativeAd(nativeAd)
        adHolder.nativeAd?.destroy()
        adHolder.nativeAd = nativeAd
        showAdItem(adHolder)
    }

    /**
     * Sets the height to 0 as well as GONE, so the row takes no space. The params are reassigned
     * so that a new layout is requested. Without layout params, only the visibility changes.
     */
    private fun hideAdItem(holder: HolderNativeAd) {
        holder.binding.root.visibility = View.GONE
        val params = holder.binding.root.layoutParams
        if (params != null) {
            params.height = 0
            holder.binding.root.layoutParams = params
        }
    }

    private fun showAdItem(holder: HolderNativeAd) {
        holder.binding.root.visibility = View.VISIBLE
        val params = holder.binding.root.layoutParams
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.root.layoutParams = params
        }
    }

    inner class PlayersViewHolder(val binding: ItemPlayersBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(item: Players){
            itemView.setOnClickListener {
                listener.onClickPlayer(item)
            }
        }

    }

    inner class HolderNativeAd(val binding: SmallTemplateViewBinding) :
        RecyclerView.ViewHolder(binding.root){
            /** The native ad shown in this slot, destroyed when a newer one replaces it. */
            var nativeAd: NativeAd? = null
            /**
             * Collapsed from construction, so an ad row takes no space before its first ad loads.
             */
            init {
                hideAdItem(this)
            }
    }
    interface ListenerPlayer {
        fun onClickPlayer(item: Players)
    }
}
