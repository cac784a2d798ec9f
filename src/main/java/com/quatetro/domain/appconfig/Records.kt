/*
 * Holds the page size for record lists, 20 items per page.
 */
package com.quatetro.domain.appconfig

object Records {
    const val RECORDS_ITEMS_PER_PAGE_COUNT = 20
}
