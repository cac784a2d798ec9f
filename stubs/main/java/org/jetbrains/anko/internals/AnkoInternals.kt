// Stand-in for Anko's AnkoInternals (org.jetbrains.anko.internals, anko-commons), which no
// registry serves. Only internalStartActivity, which this project's inline startActivity calls.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.bundleOf

object AnkoInternals {
    /**
     * The params become the extras of the intent, typed as bundleOf types them.
     */
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(Intent(ctx, activity).putExtras(bundleOf(*params)))
    }
}
