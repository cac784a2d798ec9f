/*
 * Shows each UserAccount as a row in the item_location layout through a single adapter delegate
 * and forwards row taps to a callback set by the caller. The whole list is replaced through
 * swapData.
 */
package com.quatetro.smarthome.ui.screen.sheets.accounts.list

import android.widget.ImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.domain.models.user.UserAccount
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.setBadgeCount
import com.quatetro.smarthome.utils.view.setGone
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_location.*
import org.jetbrains.anko.backgroundColorResource

class AccountsListAdapter @Inject constructor() : ListDelegationAdapter<List<UserAccount>>() {

    var callback: ((UserAccount) -> Unit)? = null

    init {
        delegatesManager.addDelegate(getUserAccountDelegate())
    }

    private fun getUserAccountDelegate(): AdapterDelegate<List<UserAccount>> = adapterDelegateLayoutContainer<UserAccount, UserAccount>(
        R.layout.item_location
    ) {
        // The listener is set once per view holder but reads item when the tap happens, so it
        // reports the account bound at that moment; while callback is null a tap does nothing.
        itemView.setOnClickListener { callback?.invoke(item) }
        bind {
            ivPicture.setImageResource(R.drawable.ic_avatar)
            tvName.text = item.email
            tvLocationInfo.text = context.getString(
                R.string.leftmenu_locations_and_devices,
                item.locationsCount,
                item.devicesCount
            )

            // The check mark and the selection background are set on every bind in both
            // directions, so a recycled row never keeps the previous account's selected look.
            itemView.findViewById<ImageView>(R.id.ivSelected).setGone(!item.isChecked)

            itemView.backgroundColorResource =
                if (item.isChecked) R.color.selection_item else R.color.transparent

            tvBadge.setBadgeCount(item.notificationsCount)
        }
    }

    fun swapData(data: List<UserAccount>) {
        items = data
        // Rebinds every row without diffing, since the list is swapped wholesale.
        notifyDataSetChanged()
    }
}
