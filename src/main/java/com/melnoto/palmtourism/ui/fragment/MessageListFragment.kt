/*
 * Loads a list of pushed messages into a RecyclerView and opens them on tap. A reload through
 * HttpManager.pushlist happens each time the fragment becomes visible and whenever 1 is posted on
 * EventCodes.SXXXLB. setData fills the shared messageAdapter, toggles the empty view and installs
 * the click handler. Tapping an unread message calls HttpManager.bjxxyd first; its callback marks
 * the message read, opens a screen, lowers the count, reports it to countListener and posts 0 or 3
 * on the same event code.
 */
package com.melnoto.palmtourism.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.PushLisData
import com.melnoto.palmtourism.data.mode.PushListMode
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.PushMessageActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.adapter.comm.MessageAdapter
import com.melnoto.palmtourism.ui.base.PtBaseFragment
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.NotData
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener

class MessageListFragment : PtBaseFragment() {


    /**
     * Chooses the pushlist argument in sxsj: 0 sends 10, any other value sends 20. It is also
     * handed to the adapter on each load.
     */
    var type = 0
    /**
     * Receives list.count after every load and after each unread message is opened, with a new
     * View as the first argument.
     */
    var countListener: RecyerViewItemListener? = null

    private val messageAdapter = MessageAdapter()

    override fun bindLayout(): Int = R.layout.activity_mycomment

    override fun initData() {
        WjEventBus.getInit().subscribe(EventCodes.SXXXLB, Int::class.java, object : EventLister<Int> {
            override fun postResult(it: Int?) {
                // Only 1 reloads, so the 0 and 3 this fragment posts after a tap do not trigger a
                // reload here.
                if ((it as Int) == 1) {
                    sxsj()
                }
            }
        })


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            sxsj()
        }


    }

    fun sxsj() {
        if (type == 0) {
            HttpManager.pushlist(10) {
                setData(it)
            }
        } else {
            HttpManager.pushlist(20) {
                setData(it)
            }
        }

    }

    /**
     * Changes only the local flags: no request is sent and no count is reported.
     */
    fun readAll() {
        messageAdapter.list.forEach {
            it.isRead = true
        }
        messageAdapter.notifyDataSetChanged()
    }

    private fun setData(list: PushListMode) {
        // The response can arrive after the view is gone; returning here keeps the requireView
        // calls below from throwing.
        view?.findViewById<RecyclerView>(R.id.recy_list) ?: return
        messageAdapter.setList(list.list as ArrayList<PushLisData>)
        messageAdapter.setFinsh(true)
        messageAdapter.setType(type)
        requireView().findViewById<RecyclerView>(R.id.recy_list).apply {
            // setData runs on every reload, so this check keeps a single spacing decoration
            // instead of adding one per load.
            if (itemDecorationCount < 1) {
                addItemDecoration(RecyclerSpace(5))
            }
            adapter = messageAdapter
            ViewControl.loadMore(requireActivity(), this, messageAdapter) {
            }
        }
        if (messageAdapter.list.size < 1) {
            requireView().findViewById<NotData>(R.id.none).visibility = View.VISIBLE
        } else {
            requireView().findViewById<NotData>(R.id.none).visibility = View.GONE
        }
        messageAdapter.setOnItemClickListener(
            RecyerViewItemListener { box, item ->
                // The selected flag blocks repeated clicks while a message is being opened
                if (requireView().findViewById<RecyclerView>(R.id.recy_list).isSelected) {
                    return@RecyerViewItemListener
                }
                // The guard above already returned when the flag was set, so this always sets it
                // to true.
                requireView().findViewById<RecyclerView>(R.id.recy_list).isSelected = !requireView().findViewById<RecyclerView>(R.id.recy_list).isSelected
                // Reads from the list captured by this setData call, using the tapped position.
                val mode = list.list!![item]
                if (!mode.isRead) {
                    HttpManager.bjxxyd(
                        mode.objectId,
                        null
                    ) {
                        messageAdapter.list[item].isRead = true
                        messageAdapter.notifyItemChanged(item)
                        // Type 30 opens WebActivity with the link; every other type opens
                        // PushMessageActivity with the objectId.
                        if (mode.type != 30) {
                            AnkoInternals.internalStartActivity(activity!!, PushMessageActivity::class.java, arrayOf("id" to mode.objectId))
                        } else {
                            AnkoInternals.internalStartActivity(activity!!, WebActivity::class.java, arrayOf("url" to mode.link))
                        }

                        requireView().findViewById<RecyclerView>(R.id.recy_list).isSelected = false

                        // Example: count 3 becomes 2, the listener gets 2 and 0 is posted; count 1
                        // becomes 0 and 3 is posted.
                        list.count -= 1
                        countListener?.click(View(activity), list.count)
                        if (list.count > 0) {
                            WjEventBus.getInit().post(EventCodes.SXXXLB, 0)
                        } else {
                            WjEventBus.getInit().post(EventCodes.SXXXLB, 3)
                        }


                    }
                } else {
                    // An already read message clears the flag at once and opens without a request
                    // or a count change.
                    requireView().findViewById<RecyclerView>(R.id.recy_list).isSelected = false
                    if (mode.type != 30) {
                        AnkoInternals.internalStartActivity(activity!!, PushMessageActivity::class.java, arrayOf("id" to mode.objectId))
                    } else {
                        AnkoInternals.internalStartActivity(activity!!, WebActivity::class.java, arrayOf("url" to mode.link))
                    }

                }

            }
        )
        // Runs once per load.
        countListener?.click(View(activity), list.count)
    }
}
