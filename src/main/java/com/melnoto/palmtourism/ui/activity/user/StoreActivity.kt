/*
 * Shows the user's stored items in six tabs, each a StoreFragment told which one it is by an
 * integer "type" argument from 0 to 5. TabAdapter puts the fragments in the ViewPager, and the tab
 * strip labels them from titles by index. The header button turns an edit mode on and off, showing
 * or hiding the bj view. Every edit-mode action is sent to the fragments as a CHANGBJ event on
 * WjEventBus, since this class keeps no reference to them after setup.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.os.Bundle
import android.view.View

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.fragment.StoreFragment
import com.wj.eventbus.WjEventBus
import kotlinx.android.synthetic.main.activity_storelayout.*

/**
 * 收藏
 */
class StoreActivity : PtBaseActivity(), View.OnClickListener {

    override fun bindLayout(): Int {
        return R.layout.activity_storelayout
    }

    // Six tab labels, in the same order as the fragments built in initData.
    private val titles = arrayOf(
        "\u5168\u90e8", "\u666f\u533a",
        "\u7f8e\u98df", "\u9152\u5e97",
        "\u7ebf\u8def", "\u5bfc\u6e38"
    )

    override fun initData() {
        title_content.text = getString(R.string.mystore)
        other.text = getString(R.string.edi)
        other.setTextColor(resources.getColor(R.color.deepgreen))
        other.textSize = 17f
        other_down.setOnClickListener(this)
        deal.setOnClickListener(this)
        all.setOnClickListener(this)


        // Each fragment's "type" equals its tab index, so the first title goes with type 0 and the
        // last with type 5.
        val frag = (StoreFragment())
        var bundle = Bundle()
        bundle.putInt("type", 0)
        frag.arguments = bundle
        var frag2 = (StoreFragment())
        bundle = Bundle()
        bundle.putInt("type", 1)
        frag2.arguments = bundle
        var frag3 = (StoreFragment())
        bundle = Bundle()
        bundle.putInt("type", 2)
        frag3.arguments = bundle
        var frag4 = (StoreFragment())
        bundle = Bundle()
        bundle.putInt("type", 3)
        frag4.arguments = bundle
        var frag5 = (StoreFragment())
        bundle = Bundle()
        bundle.putInt("type", 4)
        frag5.arguments = bundle
        var frag6 = (StoreFragment())
        bundle = Bundle()
        bundle.putInt("type", 5)
        frag6.arguments = bundle
        var fragments = arrayOf(
            frag, frag2, frag3, frag4,
            frag5, frag6
        )
        var Adapter = TabAdapter(
            supportFragmentManager,
            fragments
        )
        //ViewPager加载Adapter
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = Adapter
        tab.setViewPager(viewPager, titles)
    }

    override fun onClick(v: View?) {
        // Throws if the view is null.
        when (v!!.id) {
            R.id.other_down -> {
                // The selected state of other_down is the edit-mode flag: selected shows bj and
                // posts 1, deselected hides it and posts 0.
                other_down.isSelected = !other_down.isSelected
                if (other_down.isSelected) {
                    other.text = getString(R.string.cancle)
                    bj.visibility = View.VISIBLE
                    WjEventBus.getInit().post(EventCodes.CHANGBJ, 1)
                } else {
                    other.text = getString(R.string.edi)
                    bj.visibility = View.GONE
                    WjEventBus.getInit().post(EventCodes.CHANGBJ, 0)
                }
            }

            R.id.deal -> {
                // Code 4 is kept apart from the toggle codes 0 and 1 and the select-all codes 2
                // and 3.
                WjEventBus.getInit().post(EventCodes.CHANGBJ, 4)
            }

            R.id.all -> {
                // The checkbox has already toggled when the click listener runs, so this posts 2
                // for the new checked state and 3 for unchecked.
                WjEventBus.getInit().post(EventCodes.CHANGBJ, if (all.isChecked) 2 else 3)
            }
        }
    }
}
