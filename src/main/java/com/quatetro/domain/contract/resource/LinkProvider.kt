/*
 * Returns a link string for a link type and an optional domain.
 */
package com.quatetro.domain.contract.resource

interface LinkProvider {

    fun getLink(type: LinkType, domain: String?): String

    enum class LinkType {
        SHOP, BLOG, SUPPORT
    }
}
