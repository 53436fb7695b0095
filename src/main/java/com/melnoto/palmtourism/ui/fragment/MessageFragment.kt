package com.melnoto.palmtourism.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.comm.TabAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.wj.eventbus.WjEventBus
import com.wj.ui.interfaces.RecyerViewItemListener

class MessageFragment : PtBaseFragment(), View.OnClickListener {

    private val messageFragment = MessageListFragment()
    private val notificationFragment = MessageListFragment()
    private var isLoadFinsh = true

    override fun bindLayout(): Int = R.layout.fragment_message

    override fun initData() {
        messageFragment.type = 0
        notificationFragment.type = 1

        messageFragment.countListener = RecyerViewItemListener { box, item ->
            if (item > 0) {
                requireView().findViewById<TextView>(R.id.message_num).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.message_num).text = item.toString()
            } else {
                requireView().findViewById<TextView>(R.id.message_num).visibility = View.GONE
            }


        }

        notificationFragment.countListener = RecyerViewItemListener { box, item ->
            if (item > 0) {
                requireView().findViewById<TextView>(R.id.message_num1).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.message_num1).text = item.toString()
            } else {
                requireView().findViewById<TextView>(R.id.message_num1).visibility = View.GONE
            }

        }


        val fragments = arrayOf<Fragment>(messageFragment)
        val tabAdapter = TabAdapter(childFragmentManager, fragments)
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = tabAdapter
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                changPosition(position)
            }

        }
        )
        requireView().findViewById<RelativeLayout>(R.id.message).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.message1).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.read).setOnClickListener(this)

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            if (isLoadFinsh) {
                isLoadFinsh = false
                notificationFragment.sxsj()
            }


        }


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.message -> {

                requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, false)
                changPosition(0)
            }
            R.id.message1 -> {
                requireView().findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
                changPosition(1)
            }
            R.id.read -> {
                HttpManager.bjxxyd(
                    null,
                    true
                ) {
                    messageFragment.readAll()
                    notificationFragment.readAll()
                    requireView().findViewById<TextView>(R.id.message_num).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.message_num1).visibility = View.GONE
                    WjEventBus.getInit().post(EventCodes.SXXXLB, 3)
                }
            }
        }
    }

    private fun changPosition(i: Int) {
        if (i == 0) {
            requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view2).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<View>(R.id.view1).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE
        }

    }

}
