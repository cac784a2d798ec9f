/*
 * Builds the rows and header titles for the records action bottom sheet as extensions on
 * RecordsFragment, so each row's listener calls the fragment's own handlers. For one record, two
 * facts decide which rows appear: whether the record comes from the cloud, and whether it has a
 * local file. For a multi-selection, three fixed rows are built, and each does its work through
 * multiSelectionListener while its plain listener is left empty.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.main.device.sheets.ActionsBottomSheet
import com.quatetro.smarthome.utils.humanReadableByteCount

/**
 * Rows come in a fixed order: select (cloud only), then either the local-copy group or the
 * download group. For example, a cloud record with no local file gives select, download and delete
 * from cloud, which is three items. A non-cloud record with a local file gives only save to
 * gallery and delete from phone.
 */
fun RecordsFragment.createSingleRecordActions(record: Record): MutableList<ActionsBottomSheet.Item<Record>> {
    val actions: MutableList<ActionsBottomSheet.Item<Record>> = mutableListOf()

    if (record.source == SourceType.CLOUD) {
        actions += ActionsBottomSheet.Item(
            icon = R.drawable.ic_checkbox_off,
            textRes = R.string.records_select_single,
            iconColor = R.color.perl,
            listener = { selectSingleRecord(record) }
        )
    }

    if (record.localFilePath != null) {
        actions += ActionsBottomSheet.Item(
            icon = R.drawable.ic_save_gallery,
            textRes = R.string.records_save_to_gallery,
            listener = { moveToGallery(record) }
        )

        actions += ActionsBottomSheet.Item(
            icon = R.drawable.ic_delete,
            textRes = R.string.records_delet_from_phone,
            listener = { deleteFromPhone(record) }
        )

        // Deleting from both places is offered only when a cloud copy exists beside the local
        // file.
        if (record.source == SourceType.CLOUD) {
            actions += ActionsBottomSheet.Item(
                icon = R.drawable.ic_delete_crititcal,
                textRes = R.string.records_delete_from_phone_and_cloud,
                listener = { deleteFromPhoneAndCloud(record) }
            )
        }
    } else {
        // The label is built here rather than taken from textRes alone so the size can be
        // appended. A known fileSize is formatted by humanReadableByteCount and added in
        // parentheses, while a null size leaves the bare download string.
        actions += ActionsBottomSheet.Item(
            icon = R.drawable.ic_download_grey,
            textRes = R.string.records_download,
            text = getString(R.string.records_download) +
                    (record.fileSize?.let { " (${humanReadableByteCount(it, true)})" } ?: ""),
            listener = { download(record) }
        )
        if (record.source == SourceType.CLOUD) {
            actions += ActionsBottomSheet.Item(
                icon = R.drawable.ic_delete_crititcal,
                textRes = R.string.records_delete_cloud,
                listener = { deleteFromCloud(record) }
            )
        }
    }

    return actions
}

/**
 * Both a 24-hour pattern and a 12-hour pattern with an AM/PM marker are handed to
 * correctDateFormatter. A record without a date gets an empty title.
 */
fun RecordsFragment.createSingleRecordActionsHeader(record: Record): ActionsBottomSheet.ItemHeader {
    val datePattern = "HH:mm, dd MMM yyyy"
    val timePatternUs = "h:mm a, dd MMM yyyy"
    val title = if (record.date != null) {
        // The null check above cannot smart-cast a property of a type declared in another module,
        // hence the explicit non-null assertion.
        correctDateFormatter.format(record.date!!, datePattern, timePatternUs)
    } else {
        ""
    }
    return ActionsBottomSheet.ItemHeader(title)
}

fun RecordsFragment.createMultiRecordActionsHeader(count: Int): ActionsBottomSheet.ItemHeader {
    // The selected count is substituted into the records_selected_total format string.
    val title = requireContext().getString(R.string.records_selected_total, count)
    return ActionsBottomSheet.ItemHeader(title)
}

/**
 * Unlike the single-record list, these three rows appear unconditionally. The cloud delete row is
 * coloured red in both icon and text.
 */
fun RecordsFragment.createMultiRecordsActions(): MutableList<ActionsBottomSheet.Item<Record>> {
    val actions: MutableList<ActionsBottomSheet.Item<Record>> = mutableListOf()

    actions += ActionsBottomSheet.Item(
        icon = R.drawable.ic_check_all,
        textRes = R.string.records_select_all,
        iconColor = R.color.perl,
        multiSelectionListener = { selectAllRecords() },
        listener = {}
    )

    actions += ActionsBottomSheet.Item(
        icon = R.drawable.ic_delete,
        textRes = R.string.records_delete_selected,
        iconColor = R.color.perl,
        listener = {},
        multiSelectionListener = { showDialogDeleteCheckedRecords() }
    )

    actions += ActionsBottomSheet.Item(
        icon = R.drawable.ic_delete_crititcal,
        textRes = R.string.records_delete_all_from_cloud,
        iconColor = R.color.red,
        listener = {},
        multiSelectionListener = { showDialogDeleteAllRecordsFromCloud() },
        textColor = R.color.red
    )

    return actions
}
