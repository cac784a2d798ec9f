/*
 * Builds a web link by formatting a base link resource with a domain and a path part chosen by
 * link type.
 */
package com.quatetro.smarthome.core.resource

import android.content.Context
import com.quatetro.domain.contract.resource.LinkProvider
import com.quatetro.smarthome.R
import javax.inject.Inject

class LinkProviderImpl @Inject constructor(private val context: Context) : LinkProvider {

    override fun getLink(type: LinkProvider.LinkType, domain: String?): String {
        // This when is an expression over the enum, so adding a link type fails compilation until
        // a branch is added.
        val linkPart = when (type) {
            LinkProvider.LinkType.SHOP -> context.getString(R.string.common_link_catalog)
            LinkProvider.LinkType.BLOG -> context.getString(R.string.common_link_blog)
            LinkProvider.LinkType.SUPPORT -> context.getString(R.string.common_link_support)

        }
        // A null domain falls back to the default domain resource; the domain fills the first
        // format argument and the path part the second.
        val actualDomain = domain ?: context.getString(R.string.agrement_base_link_domain)
        return context.getString(R.string.agrement_base_link, actualDomain, linkPart)
    }

}
