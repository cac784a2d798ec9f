package com.quatetro.data.datasource.sections.history

private const val PAGE_SIZE = 100

/**
 * One day, 86,400,000 ms; this Int product stays below Int.MAX_VALUE.
 */
private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000
