/*
 * Supplies an AMap info window for a marker that carries an `Item`. Both adapter hooks inflate
 * `mark_tip_layout` and pass it to `setName`. `setName` fills in the name, thumbnail and HTML
 * digest, then wires two buttons. One closes the window on the same marker. The other opens
 * `AttractionsDetailActivity` for the item's `objectId`.
 */
package com.melnoto.palmtourism.ui.widget.map

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.abase.view.weight.RoundImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity

class MarkTip : AMap.InfoWindowAdapter {
    @SuppressLint("InflateParams")
    override fun getInfoContents(p0: Marker?): View {
        val view = LayoutInflater.from(MyApplication.context!!.get()).
                inflate(R.layout.mark_tip_layout, null)
        setName(p0, view)
        return view
    }

    @SuppressLint("InflateParams")
    override fun getInfoWindow(p0: Marker?): View {
        val view = LayoutInflater.from(MyApplication.context!!.get()).
                inflate(R.layout.mark_tip_layout, null)
        setName(p0, view)
        return view
    }

    private fun setName(p0: Marker?, view: View) {
        // The marker's object must be an `Item`. Every field shown below comes from it.
        val data = (p0?.`object` as Item)
        val text = view.findViewById<TextView>(R.id.mark_text)
        text.text = data.name
        // Glide loads the thumbnail URL into the round image asynchronously, scoped to this view.
        Glide.with(view).load(data.thumbnail).into(view.findViewById<RoundImageView>(R.id.mark_img))
        val digest = view.findViewById<TextView>(R.id.mark_content)
        // The digest is HTML, so it is parsed into styled text rather than shown raw.
        digest.text = Html.fromHtml(data.digest)
        val hide = view.findViewById<ImageView>(R.id.mark_hide)
        hide.setOnClickListener {
            // This acts on the marker the window was built for, so only that marker's window
            // closes.
            p0!!.hideInfoWindow()
        }
        val go = view.findViewById<TextView>(R.id.mark_go)
        // The activity is started from the context held by `MyApplication`, not from an Activity.
        // `FLAG_ACTIVITY_NEW_TASK` is what lets this start succeed.
        go.setOnClickListener {
            val conText = MyApplication.context!!.get()!!
            val intent = Intent(conText, AttractionsDetailActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The detail screen receives the item's `objectId` under the key "id".
            intent.putExtra("id", data.objectId)
            MyApplication.context!!.get()?.startActivity(intent)
        }
    }
}
