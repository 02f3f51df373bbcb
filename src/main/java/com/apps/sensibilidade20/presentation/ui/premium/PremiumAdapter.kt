/*
 * Lists Premium items in a RecyclerView and, unless the stored subscription flag is set, puts a
 * native ad row at every ninth row. getItemCount, getItemViewType and itemAt share one mapping
 * between row positions and list indices, and each reads the flag on every call. Content rows show
 * the title and report taps through Onclick. Ad rows are collapsed on each bind, request a new
 * native ad, and are expanded only if the ad arrives while the holder still has an adapter
 * position. Because rows and list items do not line up one to one, each list change redraws every
 * row.
 */
package com.apps.sensibilidade20.presentation.ui.premium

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
import com.apps.sensibilidade20.databinding.ItemSensitivityBinding
import com.apps.sensibilidade20.databinding.SmallTemplateViewBinding
import com.apps.sensibilidade20.domain.model.Premium
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class PremiumAdapter(private val premiumClick: Onclick) :
    ListAdapter<Premium, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Holds the parent's context from the most recent onCreateViewHolder, and is null until the
     * first holder is created.
     */
    var context: Context? = null

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Premium>() {
            override fun areItemsTheSame(
                oldItem: Premium,
                newItem: Premium
            ): Boolean {
                // Title is the identity key, so two items with the same title count as the same
                // item when diffing.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: Premium,
                newItem: Premium
            ): Boolean {
                // Any changed field rebinds the row, so its click passes the current values.
                return oldItem == newItem
            }
        }

        /**
         * Values returned by getItemViewType; onCreateViewHolder builds an ad holder for any type
         * other than VIEW_TYPE_CONTENT.
         */
        private const val VIEW_TYPE_CONTENT = 0
        private const val VIEW_TYPE_AD = 1

        // XOR-encoded strings, decoded at runtime by decode()
        private val encoded = shortArrayOf(
            2767, 2765, 2778, 2770, 2774, 2762, 2770, 2812, 2771, 2774, 2780, 2772, 559, 544, 565,
            552, 567, 548, 512, 549, 6190, 6187, 6192, 6177, 6190, 6203, 6182, 6201, 6186, 6192, 6203, 6190, 6184, 836,
            837, 869, 842, 863, 834, 861, 846, 871, 836, 842, 847, 846, 847, 779, 771, 859, 857, 846, 838, 834, 862,
            838, 793, 770, -7905, -7912, -7909, -7917, -7918, -7931, -2391, -2370, -2398, -2393, -2385, -2333, -2331,
            -2331, -2331, -2334, -11279, -11296, -11277, -11292, -11281, -11275, -13750, -13747, -13755, -13745, -13758,
            -13737, -13754, -13813, -13811, -13811, -13811, -13814, 18861, 18856, 18867, 18850, 18861, 18872, 18853,
            18874, 18857, 18867, 18872, 18861, 18859
        )

        /**
         * Builds a string of end - start chars, each made by XORing encoded[start + i] with key
         * and taking the result as a UTF-16 char; start is inclusive, end is exclusive, and both
         * must lie within encoded.
         */
        private fun decode(start: Int, end: Int, key: Int): String {
            val chars = CharArray(end - start)
            for (i in 0 until end - start) {
                chars[i] = (encoded[start + i].toInt() xor key).toChar()
            }
            return String(chars)
        }

        /**
         * Decoded once, when the companion object is initialized.
         */
        private val TAG = decode(92, 105, 18924)
    }


    /**
     * Each asset the ad lacks is made INVISIBLE rather than GONE, so its view keeps its space and
     * the template's layout does not shift.
     */
    private fun displayNativeAd(holder: HolderNativeAd, ad: NativeAd) {

        val headline = ad.headline
        val body = ad.body
        val cta = ad.callToAction
        val icon = ad.icon
        val rating = ad.starRating

        with(holder) {
            if (headline == null) {
                binding.primarySmall.visibility = View.INVISIBLE
            } else {
                binding.primarySmall.visibility = View.VISIBLE
                binding.primarySmall.text = headline
            }

            if (body == null) {
                binding.secondarySmall.visibility = View.INVISIBLE
            } else {
                binding.secondarySmall.visibility = View.VISIBLE
                binding.secondarySmall.text = body
            }

            if (icon == null) {
                binding.iconSmall.visibility = View.INVISIBLE
            } else {
                binding.iconSmall.visibility = View.VISIBLE
                binding.iconSmall.setImageDrawable(icon.drawable)
            }
            if (rating == null) {
                binding.ratingBarSmall.visibility = View.INVISIBLE
            } else {
                binding.ratingBarSmall.visibility = View.VISIBLE
                // starRating is a Double, while RatingBar takes a Float.
                binding.ratingBarSmall.rating = rating.toFloat()
            }

            if (cta == null) {
                binding.ctaSmall.visibility = View.INVISIBLE
            } else {
                binding.ctaSmall.visibility = View.VISIBLE
                binding.ctaSmall.text = cta
                // The button is registered as the ad's call-to-action view only when the ad has
                // call-to-action text.
                binding.nativeAdViewSmall.callToActionView = binding.ctaSmall
            }

            // The native ad is attached after all asset views are filled, then the row is
            // expanded. The ad the row showed before is destroyed.
            binding.nativeAdViewSmall.setNativeAd(ad)
            nativeAd?.destroy()
            nativeAd = ad
            // The row is shown only after the holder has taken ownership of the new ad.
            showAdItem(holder)
        }
    }

    /**
     * Sets the row to zero height as well as GONE, so an ad row with no ad takes no space in the
     * list; if layoutParams is null, only the visibility changes.
     */
    private fun hideAdItem(holder: HolderNativeAd){
        holder.binding.root.visibility = View.GONE
        val params = holder.binding.root.layoutParams
        if (params != null) {
            params.height = 0
            holder.binding.root.layoutParams = params
        }
    }

    /**
     * Undoes hideAdItem by making the row visible and setting its height back to WRAP_CONTENT.
     */
    private fun showAdItem(holder: HolderNativeAd){
        holder.binding.root.visibility = View.VISIBLE
        val params = holder.binding.root.layoutParams
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.binding.root.layoutParams = params
        }
    }

    /**
     * Zero-based rows 8, 17, 26 and so on are ads, since (8 + 1) % 9 == 0; subscribers get content
     * rows only.
     */
    override fun getItemViewType(position: Int): Int {
        return if(!SensibilidadeApp.prefs.subscription) {
            if ((position + 1) % 9 == 0) VIEW_TYPE_AD else VIEW_TYPE_CONTENT
        }else VIEW_TYPE_CONTENT
    }

    /**
     * Adds one ad row for every 8 items: 16 items give 16 + 2 = 18 rows, with ads at rows 8 and
     * 17, and 8 items give 9 rows, with the ad last.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (SensibilidadeApp.prefs.subscription) count else count + count / 8
    }

    /** The list item shown at a content position: the ad rows before it are not list items. */
    private fun itemAt(position: Int): Premium =
        getItem(if (SensibilidadeApp.prefs.subscription) position else position - (position + 1) / 9)

    // The diff's item-by-item notifications count list items, not rows with the ad rows among
    // them, so the whole list is redrawn instead.
    override fun onCurrentListChanged(previousList: List<Premium>, currentList: List<Premium>) {
        notifyDataSetChanged()
    }

    /**
     * The branch uses the same view type RecyclerView used to create this holder, so each cast
     * matches the holder class onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            // Moves back past the ad rows above this row: with ads on, row 9 maps to item 9 - 10 /
            // 9 = 8.
            val item = itemAt(position)
            val binding = (holder as PremiumViewHolder).binding
            binding.title.text = item.title
            // The title is set here, and bind attaches the click for the same item.
            holder.bind(item)
        } else if (getItemViewType(position) == VIEW_TYPE_AD) {
            val holderNativeAd = holder as HolderNativeAd
            val ctx = holderNativeAd.itemView.context
            // Collapsing first means a recycled row does not keep showing its earlier ad while the
            // new request is pending.
            hideAdItem(holderNativeAd)
            // A new AdLoader and request are made on every bind, including rebinds of a recycled
            // holder; the ad that arrives replaces the row's earlier one.
            val adLoader = AdLoader.Builder(ctx, ctx.getString(R.string.ads_native))
                .forNativeAd { ad ->
                    Log.d(decode(20, 33, 6255), decode(33, 58, 811))
                    // The ad arrives asynchronously, and if the holder has no adapter position by
                    // then, the ad is destroyed instead of shown.
                    if (holderNativeAd.adapterPosition == RecyclerView.NO_POSITION) {
                        ad.destroy()
                    } else {
                        displayNativeAd(holderNativeAd, ad)
                        showAdItem(holderNativeAd)
                    }
                }
                .withAdListener(object : AdListener() {
                    // XOR-encoded strings, decoded at runtime by decodeListenerString()
                    private val listenerStrings = shortArrayOf(
                        5734, 5745, 5745, 5740, 5745, 807, 806, 777, 812, 782, 809, 801, 804, 813,
                        812, 796, 807, 772, 807, 809, 812, 872, 864, 824, 826, 813, 805, 801, 829, 805, 890, 865, 882,
                        872, 1896, 1901, 1910, 1895, 1896, 1917, 1888, 1919, 1900, 1910, 1917, 1896, 1902
                    )

                    // Uses the same XOR scheme as decode, but reads listenerStrings.
                    private fun decodeListenerString(start: Int, end: Int, key: Int): String {
                        val chars = CharArray(end - start)
                        for (i in 0 until end - start) {
                            chars[i] = (listenerStrings[start + i].toInt() xor key).toChar()
                        }
                        return String(chars)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(decodeListenerString(34, 47, 1833), decodeListenerString(5, 34, 840) + adError)
                        // When loading fails, the row is collapsed again, so no empty ad slot is
                        // left in the list.
                        hideAdItem(holderNativeAd)
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
            // The request runs asynchronously; forNativeAd or onAdFailedToLoad runs later, when it
            // finishes.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The last parent's context is overwritten on every holder creation.
        context = parent.context

        return if (viewType == VIEW_TYPE_CONTENT) {
            val binding = ItemSensitivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PremiumViewHolder(binding)
        } else {
            val binding = SmallTemplateViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HolderNativeAd(binding)
        }
    }

    interface Onclick {
        fun onPremiumClick(item: Premium)
    }

    inner class HolderNativeAd(val binding: SmallTemplateViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /** The native ad shown in this row, destroyed when a newer one replaces it. */
            var nativeAd: NativeAd? = null
            /**
             * Each new ad row starts collapsed, so it takes no space until an ad is displayed in
             * it.
             */
            init {
                hideAdItem(this)
            }
    }

    inner class PremiumViewHolder(val binding: ItemSensitivityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaces the row's click listener on every bind, so a recycled row reports the item it
         * now shows and not the one it showed before.
         */
        fun bind(data: Premium) {
            itemView.setOnClickListener {
                premiumClick.onPremiumClick(data)
            }
        }
    }

}
