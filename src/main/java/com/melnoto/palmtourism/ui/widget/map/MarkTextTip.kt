/*
 * Shows a plain name label above an AMap marker for a `CulturalInnovationItem`. `getInfoWindow`
 * and `getInfoContents` build the same view from `mark_text_layout`. Both then fill it through
 * `setName`, so the map gets the same label whichever hook it uses.
 */
package com.melnoto.palmtourism.ui.widget.map

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.CulturalInnovationItem

class MarkTextTip : AMap.InfoWindowAdapter {

    @SuppressLint("InflateParams")
    override fun getInfoContents(p0: Marker?): View {
        // A new view is inflated on every call, using the context held by `MyApplication`. Nothing
        // is cached between markers.
        val view = LayoutInflater.from(MyApplication.context!!.get()).inflate(R.layout.mark_text_layout, null)
        setName(p0, view)
        return view
    }

    @SuppressLint("InflateParams")
    override fun getInfoWindow(p0: Marker?): View {
        val view = LayoutInflater.from(MyApplication.context!!.get()).inflate(R.layout.mark_text_layout, null)
        setName(p0, view)
        return view
    }

    private fun setName(p0: Marker?, view: View) {
        // The marker's attached object must be a `CulturalInnovationItem`, because the cast is
        // unchecked here.
        val data = (p0?.`object` as CulturalInnovationItem)
        val text = view.findViewById<TextView>(R.id.mark_text)
        text.text = data.name
    }
}
