/*
 * Message-less exception that callers can tell apart only by its type.
 */
package com.quatetro.data.datasource.sections

class AlreadyPairedException : Exception()
