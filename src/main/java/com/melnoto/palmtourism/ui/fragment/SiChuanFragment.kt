/*
 * Builds a fixed, ordered list of home-screen sections and shows them in one recycler list. Each
 * section is a HomeTypeMode pairing a HomeListAdapter.HomeTypes value with a payload. Only the
 * banner, attractions and video sections get list payloads; every other section carries an empty
 * string. initData fills the list, hands it to HomeListAdapter, attaches a scroll effect tied to
 * the top view, and makes the area label open a chooser whose result is posted on the event bus
 * under CHANGHOME. Every view lookup goes through requireView, so initData only works once the
 * fragment's view exists.
 */
package com.melnoto.palmtourism.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.abase.util.Tools
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.HomeTypeMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.adapter.HomeListAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.indexrecyclerview.FeedRootRecyclerView
import com.wj.eventbus.WjEventBus

class SiChuanFragment : PtBaseFragment(), View.OnClickListener {

    /**
     * Section order here is display order; this same list instance is passed to HomeListAdapter.
     */
    private val list = ArrayList<HomeTypeMode>()
    private lateinit var adapter: HomeListAdapter

    override fun bindLayout(): Int {
        return R.layout.fragment_recyerview
    }

    override fun initData() {
        // `mode` is reassigned to a fresh HomeTypeMode for each section, so sections already added
        // are never changed by later assignments.
        var mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.BANNER
        val imgs = ArrayList<ImgAdMode>()
        // Each banner entry fills only the second argument with an image address; the other fields
        // are empty strings or 0.
        var imgAd = ImgAdMode(
            "",
            "https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg",
            0,
            ""
        )
        imgs.add(imgAd)
        imgAd = ImgAdMode(
            "",
            "https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=a919d7dfe524b899c13c7f385e071d59/d52a2834349b033bda94010519ce36d3d439bdd5.jpg",
            0,
            ""
        )
        imgs.add(imgAd)
        mode.mode = imgs
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.ATTRACTIONS
        val attartionsList = ArrayList<AttartionsMode>()
        // Each entry is a drawable, an integer and a label. The integers run 3, 1, 0, 2, 4, 6, 7,
        // 5 and are not the list position. The first two labels come from string resources; the
        // rest are literal text.
        var attartions = AttartionsMode(
            R.drawable.jq,
            3,
            getString(R.string.string_scenic)
        )
        attartionsList.add(attartions)
        attartions =
            AttartionsMode(R.drawable.zs, 1, getString(R.string.string_hotel))
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.ms, 0, "美食")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.xl, 2, "线路")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.xiuxian, 4, "休闲")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.mp, 6, "门票")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.djd, 7, "订酒店")
        attartionsList.add(attartions)
        attartions = AttartionsMode(R.drawable.tj, 5, "特价专区")
        attartionsList.add(attartions)
        mode.mode = attartionsList
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.TOURISMINFORMATION
        // Empty payload: this section receives no data from this method.
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.H5TYPE
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.VIDOE
        // The video section reuses the same two image addresses as the banner.
        val videos = ArrayList<ImgAdMode>()
        var videoMode = ImgAdMode(
            "",
            "https://ss0.baidu.com/7Po3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=ff6ed7cfa718972bbc3a06cad6cc7b9d/267f9e2f07082838304837cfb499a9014d08f1a0.jpg",
            0,
            ""
        )
        videos.add(videoMode)
        videoMode = ImgAdMode(
            "",
            "https://ss1.baidu.com/9vo3dSag_xI4khGko9WTAnF6hhy/image/h%3D300/sign=a919d7dfe524b899c13c7f385e071d59/d52a2834349b033bda94010519ce36d3d439bdd5.jpg",
            0,
            ""
        )
        videos.add(videoMode)
        mode.mode = videos
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.MUSTGO
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.PUSH
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.ACTIVITYS
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.LINES
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.SHOPPUSH
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.LOCAL
        mode.mode = ""
        list.add(mode)

        mode = HomeTypeMode()
        mode.type = HomeListAdapter.HomeTypes.MUNICIPALTOURISM
        mode.mode = ""
        list.add(mode)

        // The adapter is created only after all twelve sections are added, so it starts with the
        // complete list.
        adapter = HomeListAdapter(list)
        requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list)
            .setAdapter(adapter)
        requireView().findViewById<FeedRootRecyclerView>(R.id.recy_list).layoutManager =
            LinearLayoutManager(context)
        // The last numeric argument is half of the first value from Tools.getScreenWH; for
        // example, 1080 becomes 540. The trailing callback is empty, so nothing extra runs on
        // scroll. `context!!` throws if the fragment is detached.
        ViewControl.recyerViewScroll(
            requireView().findViewById(R.id.recy_list),
            requireView().findViewById(R.id.view_top),
            null,
            Tools.getScreenWH(context!!)[0] / 2
        ) {

        }
        // The fragment itself is the listener, so onClick handles taps on the area label.
        requireView().findViewById<TextView>(R.id.areaaddress).setOnClickListener(this)
    }

    /**
     * `v` is ignored. Only the area label registers this listener, so every call opens the same
     * chooser.
     */
    override fun onClick(v: View?) {
        ViewControl.chooseChildArea(
            activity!!,
            requireView().findViewById(R.id.areaaddress),
            arrayOf("四川", "成都")
        ) {
            // Whatever value the chooser passes back goes unchanged to CHANGHOME subscribers.
            WjEventBus.getInit().post(EventCodes.CHANGHOME, it)
        }

    }
}
