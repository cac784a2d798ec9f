// DslLayoutContainerListAdapterDelegate is internal in adapterdelegates4-kotlin-dsl-layoutcontainer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quatetro.smarthome.ui.screen.main.device.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateLayoutContainerViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslLayoutContainerListAdapterDelegate
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

// Views and holder managers are taken from the adapter's pools while attached and returned on detach.
inline fun <reified I : DeviceItem, reified V : View>
        /**
         * Builds a delegate that claims any item whose runtime type is I; the layout id is 0
         * because the last lambda supplies the root view.
         */
        DevicesAdapter.holder(
            noinline view: (Context) -> V,
            noinline init: AdapterDelegateLayoutContainerViewHolder<I>.(binding: V) -> Unit
        ): AdapterDelegate<List<DeviceItem>> = DslLayoutContainerListAdapterDelegate<I, DeviceItem>(
            0,
            { item: DeviceItem, _: List<DeviceItem>, _: Int -> item is I },
            {
                val item = itemView as V
                item.setHasTransientState(true)
                // The HolderManager is looked up per item class I, and the lambda creates one from
                // init when the pool supplies none.
                val holder = holderManagersPool.getHolder(I::class.java) {
                    HolderManager(
                        init as AdapterDelegateLayoutContainerViewHolder<*>.(root: View) -> Unit
                    )
                }
                // Binds the manager to this view holder and its root view.
                holder.init(this, item)
                onViewAttachedToWindow {
                    // While attached, the manager and view are taken out of the pools so no other
                    // holder can claim them.
                    holderManagersPool.remove(I::class.java, holder)
                    viewPool.remove(itemView)
                }
                onViewDetachedFromWindow {
                    (item as? CleanableView)?.cleanView()
                    holderManagersPool.add(I::class.java, holder)
                    viewPool.add(item)
                }
            },
            { parent: ViewGroup, _: Int ->
                viewPool.getView(V::class.java) {
                    // Runs only when the pool has no view of type V.
                    view(parent.context)
                }
            }
        )
