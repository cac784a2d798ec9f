/*
 * Shows category rows, each with a label and an icon, and reports a tapped row's CategoryUi to
 * clickListener. Items are held as Any but bound as CategoryUi.
 */
package com.quatetro.smarthome.ui.screen.redatom.category

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter

class CategoryAdapter : BaseRVAdapter<Any, CategoryAdapter.CategoryViewHolder>() {

    /**
     * Each holder copies this value when it is created, so set it before the list is attached;
     * changing it later does not reach existing rows.
     */
    var clickListener: ((CategoryUi) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(inflate(parent, R.layout.item_control), clickListener)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Every item must be a CategoryUi, or this cast throws ClassCastException.
        holder.bind(getItem(position) as CategoryUi)
    }

    // Always notifies, whatever the caller asks for
    override fun updateItems(items: List<Any>, notify: Boolean) {
        super.updateItems(items, notify = true)
    }

    class CategoryViewHolder(itemView: View, private val clickListener: ((CategoryUi) -> Unit)?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var brand: CategoryUi? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // brand stays null until bind runs, and a tap before then is ignored.
            brand?.let { clickListener?.invoke(it) }
        }

        fun bind(item: CategoryUi) {
            brand = item
            // item.name is a string resource id, so the Int overload of setText resolves it.
            itemView.findViewById<TextView>(R.id.tvItemName).setText(item.name)
            itemView.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(item.drawable)
        }
    }
}
