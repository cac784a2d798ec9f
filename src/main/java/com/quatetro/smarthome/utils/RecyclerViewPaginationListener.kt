/*
 * Scroll listener that asks for the next page once the end of the loaded items is visible. The
 * caller sets perPage and loadMore, clears isLoading after each load and sets isLastPage to stop
 * further requests.
 */
package com.quatetro.smarthome.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    var loadMore: ((page: Int) -> Unit)? = null
    var isLoading = false
    var isLastPage = false
    var perPage = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading && !isLastPage && shouldLoadMore(totalItemCount, visibleItemCount, firstVisibleItemPosition)) {
            isLoading = true

            // The page index is loaded items divided by perPage, e.g. 40 items at 20 per page asks
            // for page 2. A perPage of 0 would divide by zero.
            loadMore?.invoke(totalItemCount / perPage)
        }
    }

    private fun shouldLoadMore(totalItemCount: Int, visibleItemCount: Int, firstVisibleItemPosition: Int): Boolean {
        // Fires when the last visible position reaches the item count, a position exists, and at
        // least one full page has been loaded.
        return visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                firstVisibleItemPosition >= 0 &&
                totalItemCount >= perPage
    }
}
