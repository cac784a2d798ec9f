/*
 * Adapter base that joins consecutive items flagged inCard into one visual card. On each bind, an
 * item outside a card gets a transparent, flat background. A card item gets a white background
 * with rounded top, rounded corners all round, rounded bottom or square corners, chosen from
 * whether its neighbours are also in a card, and all card items share one elevation.
 */
package com.quatetro.smarthome.common.rvadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx

abstract class AbsCardRVAdapter<VH : AbsCardRVAdapter.AbsCardHolder> :
    BaseRVAdapter<AbsCardRVAdapter.AbsItem, VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position).let {
            when {
                it.inCard -> setItemCardBackground(
                    position,
                    holder
                )
                else -> holder.updateAsNoCard()
            }
        }
    }


    /**
     * The checks run in this order, and out-of-range neighbours count as outside a card; for
     * inCard flags [false, true, true, true, false], position 1 is first, 2 intermediate and 3
     * last, while a lone true between falses is single.
     */
    private fun setItemCardBackground(position: Int, holder: VH) {
        when {
            isFirst(position) -> holder.updateAsFirst()
            isSingle(position) -> holder.updateAsSingle()
            isLast(position) -> holder.updateAsLast()
            else -> holder.updateAsIntermediate()
        }
    }

    private fun isFirst(position: Int) = with(items) {
        getOrNull(position - 1)?.inCard != true && getOrNull(position + 1)?.inCard == true
    }

    private fun isSingle(position: Int) = with(items) {
        getOrNull(position - 1)?.inCard != true && getOrNull(position + 1)?.inCard != true
    }

    private fun isLast(position: Int) = with(items) {
        getOrNull(position - 1)?.inCard == true && getOrNull(position + 1)?.inCard != true
    }

    /**
     * The adapter reads only the inCard flag to lay out cards.
     */
    abstract class AbsItem(open val inCard: Boolean)

    abstract class AbsCardHolder(
        view: View,
        private val cardElevation: Float = 4f.dpToPx()
    ) : RecyclerView.ViewHolder(view) {

        open fun updateAsSingle() {
            itemView.setBackgroundResource(R.drawable.white_rectangle_round_bg)
            itemView.elevation = cardElevation
        }

        open fun updateAsLast() {
            itemView.setBackgroundResource(R.drawable.white_rectangle_bottom_round_bg)
            itemView.elevation = cardElevation
        }

        open fun updateAsFirst() {
            itemView.setBackgroundResource(R.drawable.white_rectangle_top_round_bg)
            itemView.elevation = cardElevation
        }

        open fun updateAsIntermediate() {
            itemView.setBackgroundResource(R.drawable.white_rectangle_bg)
            itemView.elevation = cardElevation
        }

        open fun updateAsNoCard() {
            itemView.setBackgroundResource(R.color.transparent)
            itemView.elevation = 0f
        }

    }

}
