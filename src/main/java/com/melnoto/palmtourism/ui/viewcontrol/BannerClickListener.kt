/*
 * Handles a tap on a banner by reading the tapped ImgAdMode's linkType and target. Type 30 does
 * nothing, type 10 with the live-list target starts LiveVideoActivity, and every other case goes
 * to ViewControl.jumpTo.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.util.Log
import com.abase.util.AbStrUtil
import com.melnoto.module.banner.Banner
import com.melnoto.module.banner.listener.OnBannerListener
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.ui.activity.video.LiveVideoActivity
import com.wj.ktutils.AnkoInternals
import java.util.ArrayList

internal class BannerClickListener(var list: ArrayList<ImgAdMode>, var banner: Banner) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // position must be a valid index into list, because these lookups run before the try and a
        // bad index is not caught.
        if (list.get(position).linkType == 30)
            return
        if (list.get(position).linkType == 10 && list.get(position).target == "target.live.list") {
            AnkoInternals.internalStartActivity(banner.context, LiveVideoActivity::class.java, emptyArray())
            return
        }
        try {
            // The second argument is target itself for type 20; otherwise it is CategoryObjectId,
            // or objectId when AbStrUtil treats that id's string form as empty. Any exception is
            // only logged.
            ViewControl.jumpTo(banner.context, list.get(position).target,
                    if (list.get(position).linkType == 20) list.get(position).target else if (AbStrUtil.isEmpty(list.get(position).CategoryObjectId
                                    .toString())) list.get(position).objectId else list.get(position).CategoryObjectId)
        } catch (e: Exception) {
            Log.e("BannerClickListener", "Banner click at position $position could not be handled", e)
        }
    }
}
