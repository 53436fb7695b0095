/*
 * Shows one food entry. The id comes from the launching intent, and a query parameter on its data
 * URI takes precedence. resh fetches the entry through HttpManager.fooddetail, stores its name and
 * passes it to bindData. bindData wraps the entry, its recommend list and its nearby list into
 * typed rows. addSort then keeps those rows ordered by type for FoodetailAdapter. Tapping the
 * store icon sends the id and the stored name to HttpManager.addsc, so a tap before the detail
 * arrives sends an empty name.
 */
package com.melnoto.palmtourism.ui.activity.food

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.abase.util.ToastUtil
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FoodsDetailMode
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.adapter.food.FoodetailAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import kotlinx.android.synthetic.main.activity_fooddetail.*

/*美食*/
class FoodDetailActivity : PtBaseActivity(), View.OnClickListener {
    private var objectId = ""
    private var name = ""
    override fun bindLayout() = R.layout.activity_fooddetail

    override fun initData() {
        title_content.setText("美食")
        // A missing extra leaves the id as an empty string instead of null.
        objectId = getIntent().getStringExtra("id") ?: ""
        val uri = getIntent().getData()
        // A deep-link URI carrying "id" overrides the extra read just above.
        if (uri?.getQueryParameter("id") != null) {
            objectId = uri.getQueryParameter("id")
        }
        ViewControl.loadingDialog(this)
        resh()
        val back = findViewById<ImageView>(R.id.back)
        back.visibility = View.GONE
    }

    override fun resh() {
        // Cancels whatever dialog ViewControl currently holds, including the one initData just
        // opened, before opening another; the fetch callback cancels it again.
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(activity)
        HttpManager.fooddetail(objectId) {
            // Kept for onClick, which sends it along with the id when the entry is stored.
            name = it.name
            title_content.text = it.name
            bindData(it)
            ViewControl.loadingDialog?.cancel()
        }
    }

    // Each section becomes a FoodsDetailMode tagged with its type and is inserted through addSort,
    // so the final row order follows the type ordinals rather than the order of these calls.
    fun bindData(foodsMode: FoodsMode) {
        val foodsDetailList = ArrayList<FoodsDetailMode>()
        var foodsDetailMode: FoodsDetailMode
        foodsDetailMode = FoodsDetailMode()
        foodsDetailMode.type = FoodetailAdapter.HoteDetaillType.BANNER
        foodsDetailMode.mode = foodsMode
        addSort(foodsDetailList, foodsDetailMode)

        foodsDetailMode = FoodsDetailMode()
        foodsDetailMode.type = FoodetailAdapter.HoteDetaillType.FOODPUSH
        foodsDetailMode.mode = foodsMode.recommendList
        addSort(foodsDetailList, foodsDetailMode)

        foodsDetailMode = FoodsDetailMode()
        foodsDetailMode.type = FoodetailAdapter.HoteDetaillType.NEARFOOD
        foodsDetailMode.mode = foodsMode.nearGourmetList
        addSort(foodsDetailList, foodsDetailMode)

        // A new adapter replaces any previous one each time fresh detail data arrives.
        adapter = FoodetailAdapter(foodsDetailList)
        recy_list.adapter = adapter
        recy_list.layoutManager = LinearLayoutManager(this)
    }

    private var adapter: FoodetailAdapter? = null
    override fun onDestroy() {
        super.onDestroy()
    }


    // Looks for a row with the same type. If that row has a null mode, the method returns without
    // adding anything. If both modes are lists, the old row is removed and replaced. Any other
    // same-type match is kept, and the new row is added beside it. The list is then re-sorted by
    // type ordinal, so a row whose ordinal is lowest moves to the front.
    fun addSort(list: ArrayList<FoodsDetailMode>, mode: FoodsDetailMode) {
        val size = list.size
        for (index in 0 until size) {
            var foodsDetailMode = list[index]
            if (foodsDetailMode.type == mode.type) {
                if (foodsDetailMode.mode == null) {
                    return
                }
                if (foodsDetailMode.mode is List<*> && mode.mode is List<*>) {
                    // Stopping right after removeAt keeps the loop from reading indices that
                    // shifted, or from reading past the shortened list.
                    list.removeAt(index)
                    break
                }
            }
        }
        //数组排序
        val sort1 = Comparator<FoodsDetailMode> { o1, o2 ->
            o1!!.type!!.ordinal.compareTo(o2.type!!.ordinal)
        }
        list.add(mode)
        list.sortWith(sort1)
    }

    override fun onClick(v: View?) {
        // Throws if the listener is called with a null view.
        if (v!!.id == R.id.store) {
            HttpManager.addsc(objectId, name) {
                ToastUtil.showTip(this, getString(R.string.storesuccess))
                val imageView = findViewById<ImageView>(R.id.store)
                // The icon is marked selected only in the success callback, after the store
                // request returns.
                imageView.isSelected = true
            }
        }
    }
}
