/*
 * Shows a camera's recordings in a paged list with pull-to-refresh, driven by
 * RecordsPageViewModel. When the view is created, it connects the adapter, tap-to-play,
 * end-of-list paging and refresh to the view model. It then passes in the camera arguments and
 * starts observing. Each state sets the refresh spinner, the empty placeholder, the loading footer
 * and the items. One-shot events from the view model become toasts.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records

import android.os.Bundle
import android.view.View
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.common.rvadapter.ItemClickListener
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.models.record.UIRecord
import com.quatetro.smarthome.utils.argumentNotNull
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.toast
import com.quatetro.smarthome.utils.ui.ListScrollItemListener
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_page_records.view.*

class RecordsPageFragment : AbsMvvmFragment<RecordsPageViewModel>() {
    override fun provideViewModelClass(): Class<RecordsPageViewModel> = RecordsPageViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    private lateinit var recordsAdapter: RecordsRVAdapter

    // Read from the arguments bundle that create() fills under CAMERA_ARG_KEY, so the fragment
    // should be built through create().
    private val cameraArgs by argumentNotNull<CameraArgs>(CAMERA_ARG_KEY)

    private val recordsItemClickListener: ItemClickListener<UIRecord> =
        object : ItemClickListener<UIRecord> {
            override fun onItemClick(item: UIRecord, position: Int, view: View) {
                viewModel.playRecord(item)
            }
        }
    // Built on each access, so it must not be touched before the view exists; the RecyclerView
    // needs a layout manager from the layout, or the !! throws.
    private val pagingListEndReachedListener get() = object : ListScrollItemListener(requireView().rvFragmentPageRecordsContent.layoutManager!!) {
        override fun onEndListReached() {
            viewModel.onListEndReached()
        }
    }

    override fun provideLayoutResId(): Int = R.layout.fragment_page_records

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created per view; renderState uses this lateinit field, so it must be
        // assigned before the state observer is attached below.
        recordsAdapter = RecordsRVAdapter(correctDateFormatter)
        recordsAdapter.setItemClickListener(recordsItemClickListener)
        requireView().rvFragmentPageRecordsContent.adapter = recordsAdapter
        // The getter builds a new listener on each read, and it is read only once here, after the
        // layout gives the RecyclerView its layout manager.
        requireView().rvFragmentPageRecordsContent.addOnScrollListener(pagingListEndReachedListener)
        requireView().strFragmentPageRecords.setOnRefreshListener { onRefreshData() }

        // The camera arguments reach the view model before its state stream is observed on the
        // next line.
        viewModel.setupState(cameraArgs)
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
        // Errors on the event stream go to defaultHandleException; the subscription is disposed
        // through disposeOnDestroyView, so each new view subscribes again.
        viewModel.eventsObservable.subscribe(
            { event -> onEvent(event) },
            { throwable -> defaultHandleException(throwable) }
        ).disposeOnDestroyView()
    }

    private fun renderState(state: RecordsPageViewModel.State) {
        requireView().strFragmentPageRecords.isRefreshing = state.loading

        // The placeholder shows only when the list is empty and nothing is loading; an empty list
        // during a load shows just the spinner.
        if (state.items.isEmpty() && !state.loading) {
            requireView().vwEmptyRecords.visible()
        } else {
            requireView().vwEmptyRecords.gone()
        }

        // The bottom loading item stays visible while more pages remain, for example while
        // allItemsAreLoaded is false.
        recordsAdapter.setShowLoadingBottomItem(!state.allItemsAreLoaded, false)
        recordsAdapter.updateItems(state.items)
        // Scroll to the first record that currently shows an overlay
        val downloadingItemIndex = state.items.indexOfFirst { it.overlayState != UIRecord.OverlayState.NONE }
        // indexOfFirst returns -1 when no record has an overlay, and the scroll position is then
        // left unchanged.
        if (downloadingItemIndex != -1) {
            requireView().rvFragmentPageRecordsContent.scrollToPosition(downloadingItemIndex)
        }
    }

    private fun onEvent(event: RecordsPageViewModel.Event) {
        when (event) {
            is RecordsPageViewModel.Event.ShowDownloadRecordErrorAlert -> {
                toast(R.string.devicedetails_camera_recordings_download_error)
            }
            is RecordsPageViewModel.Event.ShowDownloadRecordsPageErrorAlert -> {
                toast(R.string.common_error_something_went_wrong)
            }
        }
    }

    private fun onRefreshData() {
        viewModel.refreshRecords()
    }

    companion object {

        private const val CAMERA_ARG_KEY = "CAMERA_ARG_KEY"

        /**
         * Stores the camera arguments as a Parcelable in a new bundle, which cameraArgs later
         * reads back.
         */
        fun create(cameraArgs: CameraArgs): RecordsPageFragment {
            return RecordsPageFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(CAMERA_ARG_KEY, cameraArgs)
                }
            }
        }
    }
}
