/*
 * Lets a logged-in user write a comment on an item, attach pictures from the image picker and,
 * when the caller passes a "pf" extra, rate a list of entries before sending. initData reads id,
 * className and the optional objectId from the intent, then sets up the send button, a
 * remaining-character counter based on 200, the picture grid and, if asked, the rating list.
 * Tapping the grid opens the picker, and its result is inserted ahead of the grid's trailing
 * placeholder entry. On submit, chosen pictures are uploaded first and the upload result is passed
 * to addcomment with the text and ratings; success posts two event codes and closes the screen.
 */
package com.melnoto.palmtourism.ui.activity.comm

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.abase.okhttp.OhHttpClient
import com.abase.util.AbStrUtil
import com.abase.util.AbViewUtil
import com.abase.util.ToastUtil
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.Api
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.UpLoadAdapter
import com.melnoto.palmtourism.ui.adapter.generated.GeneratedPfAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.SelectGlideImageLoader
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlinx.android.synthetic.main.activity_inputcomment.*

import java.io.File

class InputCommentActivity : PtBaseActivity(), View.OnClickListener {
    /**
     * Upper bound on real pictures; the picker limit in spikPictures is computed from it.
     */
    private val maxImg = 9
    /**
     * Its imgs list always ends with one placeholder entry, so real pictures are every entry
     * except the last.
     */
    private var imgAdapter: UpLoadAdapter? = null
    var id_2: String = ""
    var className: String = ""
    /**
     * Stays an empty string when the caller sends no objectId extra, and is passed to addcomment
     * as is.
     */
    var objectId: String? = ""
    override fun bindLayout(): Int {
        return R.layout.activity_inputcomment
    }

    override fun initData() {
        // Without a logged-in user the screen opens login and closes at once, skipping all setup
        // below.
        if (Statices.userInfoMode == null) {
            AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
            finish()
            return
        }
        title_content.text = intent.getStringExtra("name")
        // id and className are required extras; the non-null assertion throws if either is
        // missing.
        id_2 = intent.getStringExtra("id")!!
        className = intent.getStringExtra("className")!!
        if (intent.hasExtra("objectId")) {
            objectId = intent.getStringExtra("objectId")
        }
        ImagePicker.getInstance().let {
            it.isMultiMode = true
            it.isCrop = false
        }
        other.text = getString(R.string.push)
        other.setTextColor(resources.getColor(android.R.color.white))
        other.setBackgroundResource(R.drawable.shape_crice_green)
        val layoutParams = other.layoutParams
        layoutParams.width = AbViewUtil.dp2px(this, 50f)
        layoutParams.height = AbViewUtil.dp2px(this, 30f)
        other.layoutParams = layoutParams

        other_down.setOnClickListener(this)
        // Example: after typing 35 characters the counter shows 200 - 35 = 165.
        count.text = String.format(getString(R.string.push_textcount), "200")
        comment_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                count.text = String.format(getString(R.string.push_textcount), (200 - comment_content.text.length).toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Starts with a single empty entry that serves as the trailing placeholder cell.
        imgAdapter = UpLoadAdapter(arrayListOf(""))
        imgAdapter!!.max = 9
        image.addItemDecoration(RecyclerSpace(10))
        image.adapter = imgAdapter
        image.layoutManager = GridLayoutManager(this, 4)
        imgAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // Any grid cell, picture or placeholder, opens the picker.
                spikPictures()
            }
        })
        if (intent.hasExtra("pf")) {
            HttpManager.generatedpflist(id_2, {
                // When isMark is set, tips becomes visible, and onClick then ignores every submit
                // tap.
                if (it.isMark) {
                    tips.visibility = View.VISIBLE
                }
                comment_pf.visibility = View.VISIBLE
                val mAdapter = GeneratedPfAdapter(it.item)
                comment_pf_list.adapter = mAdapter
                comment_pf_list.layoutManager = CustomLinearLayoutManager(activity)
                // With the rating list shown, the send button switches from white text on the
                // green shape to green text on white.
                other.setTextColor(resources.getColor(R.color.green))
                other.setBackgroundColor(resources.getColor(android.R.color.white))
            }, {})
        } else {
            comment_pf.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.other_down -> {
                // A visible tips view blocks submission.
                if (tips.visibility == View.VISIBLE) {
                    return
                }
                if (AbStrUtil.isEmpty(comment_content.text.toString())) {
//                    判断图片
                    if (imgAdapter!!.imgs.size < 2) {
                        ToastUtil.showTip(this, getString(R.string.commentisnull))
                        return
                    }
                }
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
                    return
                }
                // Disabled to block a second submit while the request runs; only the upload and
                // addcomment failure callbacks turn it back on.
                other_down.isEnabled = false
                // Stays null unless the rating list was loaded, in which case the ratings are sent
                // along.
                var jsonArray: JsonArray? = null
                if (intent.hasExtra("pf") && comment_pf_list.adapter is GeneratedPfAdapter) {
                    val mAdapter = comment_pf_list.adapter as GeneratedPfAdapter
                    jsonArray = mAdapter.jsonArray
                    // If the user rated nothing, every listed entry is added with a grade of 3
                    // into the adapter's own array.
                    if (jsonArray.size() < 1) {
                        for (a in mAdapter.list) {
                            val obj = JsonObject()
                            obj.addProperty("objectId", a.objectId)
                            obj.addProperty("name", a.name)
                            obj.addProperty("grade", 3)
                            jsonArray.add(obj)
                        }
                    }
                }
                // More than one entry means at least one real picture besides the placeholder.
                if (imgAdapter!!.imgs.size > 1) {
                    val list = ArrayList<File>()
                    // The range stops one short of the size to leave out the trailing placeholder.
                    for (a in 0 until imgAdapter!!.imgs.size - 1) {
                        val file = File(imgAdapter!!.imgs.get(a))
                        list.add(file)
                    }
                    HttpManager.uploadfiles(activity, list, { it ->
                        if(isDestroyed){
                            return@uploadfiles
                        }
                        HttpManager.addcomment(id_2, objectId, comment_content.text.toString(), className, it, jsonArray, {
                            ToastUtil.showTip(this,getString(R.string.commentsuccess))
                            // Both event codes are posted on success so other screens can react to
                            // the new comment.
                            WjEventBus.getInit().post(EventCodes.JQPLCG, 0)
                            WjEventBus.getInit().post(EventCodes.ZXPLJ, 0)
                            finish()
                        }, {
                            other_down.isEnabled = true
                        })
                    }, {
                        other_down.isEnabled = true
                    })
                } else {
                    // With no pictures the comment is sent directly, passing null instead of an
                    // upload result.
                    HttpManager.addcomment(id_2, objectId, comment_content.text.toString(), className, null, jsonArray, {
                        ToastUtil.showTip(this,getString(R.string.commentsuccess))
                        WjEventBus.getInit().post(EventCodes.JQPLCG, 0)
                        WjEventBus.getInit().post(EventCodes.ZXPLJ, 0)
                        finish()
                    }, {
                        other_down.isEnabled = true
                    })
                }
            }
        }
    }

    private fun spikPictures() {
        val imagePicker = ImagePicker.getInstance()
        // Example: with 3 pictures plus the placeholder, the limit is 9 + 1 - 4 = 6 more pictures.
        imagePicker.selectLimit = maxImg + 1 - imgAdapter!!.imgs.size
        val imagePicker2 = ImagePicker.getInstance()
        imagePicker2.imageLoader = SelectGlideImageLoader()
        val intent = Intent(this, ImageGridActivity::class.java)
        // Request code 1022 is the one onActivityResult checks for.
        startActivityForResult(intent, 1022)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // Only results from this picker request with ImagePicker.RESULT_CODE_ITEMS are read;
            // anything else leaves the list unchanged.
            if (requestCode == 1022 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //点击当前控件弹出图片选择器，返回图片路径
                if (data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) != null) {
                    val imageList = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                    val list = ArrayList<String>()
                    for (image in imageList) {
                        list.add(image.path)
                    }
                    // Inserting at index 0 keeps the placeholder as the last entry.
                    imgAdapter!!.imgs.addAll(0, list)
                    imgAdapter!!.notifyDataSetChanged()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending upload request for this Api URL when the screen is destroyed.
        OhHttpClient.getInit().destoryUrl(Api.UPLOADFILES)
    }
}
