/*
 * Shows Brand names in a RecyclerView and reports the tapped Brand. Each holder keeps the item it
 * last bound, so a click reports that item.
 */
package com.quatetro.smarthome.ui.screen.redatom.brand

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.domain.usecase.redatom.Brand
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter

class BrandAdapter : BaseRVAdapter<Brand, BrandAdapter.BrandViewHolder>() {

    /**
     * Set this before the list creates its holders, because each holder copies the value when it
     * is created and later changes never reach it.
     */
    var clickListener: ((brand: Brand) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BrandViewHolder(inflate(parent, R.layout.item_brand), clickListener)

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Always notifies, whatever flag is passed.
    override fun updateItems(items: List<Brand>, notify: Boolean) {
        super.updateItems(items, true)
    }

    class BrandViewHolder(
        itemView: View,
        private val clickListener: ((brand: Brand) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        private var brand: Brand? = null
        override fun onClick(v: View?) {
            // A click that comes before any bind does nothing.
            brand?.let { clickListener?.invoke(it) }
        }

        fun bind(item: Brand) {
            brand = item
            itemView.findViewById<TextView>(R.id.tvItemName).text = item.name
        }
    }
}
