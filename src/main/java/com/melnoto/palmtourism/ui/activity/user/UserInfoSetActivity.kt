/*
 * Shows the current user's avatar, nickname and phone from Statices.userInfoMode and lets the user
 * replace the avatar. setData fills the rows and runs on every onResume, so changes made on the
 * nickname screen appear on return. Tapping the avatar sets up the shared ImagePicker singleton
 * for one cropped image and opens its grid with request code 1022. onActivityResult uploads that
 * image, sends the returned URL through HttpManager.xxtx, stores it and redraws the rows.
 * onDestroy sets the singleton back to multi-select with no crop.
 */
package com.melnoto.palmtourism.ui.activity.user

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View

import com.abase.util.AbStrUtil
import com.abase.util.ToastUtil
import com.bumptech.glide.request.RequestOptions
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import com.wj.ktutils.AnkoInternals
import kotlinx.android.synthetic.main.activity_userinfoset.*

import java.io.File

/**
 * 个人信息
 */
class UserInfoSetActivity : PtBaseActivity(), View.OnClickListener {

    override fun bindLayout(): Int {
        return R.layout.activity_userinfoset
    }

    override fun initData() {
        title_content.text = getString(R.string.userinfo)
        // The avatar's click listener is not set here; setData sets it.
        user_name.setOnClickListener(this)
    }

    fun setData() {
        user_icon.imageView!!.visibility = View.VISIBLE
        user_icon.desc!!.text = getString(R.string.usericon)
        if (!AbStrUtil.isEmpty(Statices.userInfoMode?.headIcon ?: "")) {
            // Both branches circle-crop into the same image view; the launcher icon is used when
            // there is no headIcon.
            requestManager.load(Statices.userInfoMode?.headIcon)
                .apply(RequestOptions().circleCrop()).into(user_icon.imageView!!)
        } else {
            requestManager.load(R.mipmap.ic_launcher)
                .apply(RequestOptions().circleCrop()).into(user_icon.imageView!!)
        }
        user_name.desc!!.text = getString(R.string.nikename)
        user_name.desc_more!!.text = Statices.userInfoMode?.userName
        user_phone.desc!!.text = getString(R.string.bindphone)
        user_phone.desc_more!!.text = getString(R.string.botbind)
        // Replaces the text set on the line above, so the mobile number is what shows, or nothing
        // if it is null.
        user_phone.desc_more!!.text = Statices.userInfoMode?.mobile
        user_phone.view1!!.visibility = View.GONE
        // The email row is filled but stays hidden.
        user_email.visibility = View.GONE
        user_email.desc!!.text = getString(R.string.email)
        user_email.desc_more!!.text = getString(R.string.botbind)
        user_icon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.user_icon -> {
                spikPictures()
            }
            R.id.user_name -> {
                // Opens the nickname screen with no extras; onResume then shows the new name on
                // return.
                AnkoInternals.internalStartActivity(this, ChangNickNameActivity::class.java, arrayOf())
            }
        }
    }

    //选择图片
    private fun spikPictures() {
        // ImagePicker is a singleton, so these settings stay in force for every screen until
        // onDestroy changes them.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.isMultiMode = false//是否多选模式
        imagePicker.isCrop = true              //是否剪切
        imagePicker.style = CropImageView.Style.RECTANGLE        //裁剪框的形状
        val intent = Intent(this, ImageGridActivity::class.java)//自带的图片选择页面
        // 1022 must match the request code checked in onActivityResult.
        startActivityForResult(intent, 1022)

    }

    override fun onDestroy() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.isMultiMode = true//是否多选模式
        imagePicker.isCrop = false              //是否剪切
        imagePicker.style = CropImageView.Style.RECTANGLE        //裁剪框的形状
        super.onDestroy()
    }
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception here, such as null data or a failed cast, is caught and only printed.
        try {
            super.onActivityResult(requestCode, resultCode, data)
            // Only results from this picker are handled; a cancelled pick returns a different
            // result code and is ignored.
            if (requestCode == 1022 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //添加图片返回
                val images =
                    data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                // Multi mode is off, so only the first image is uploaded.
                if (images.size > 0) {
                    ViewControl.waitingingDialog(activity)
                    // The upload's success callback gets the list of uploaded URLs, and its first
                    // entry goes to xxtx. On failure only witeDialog is cancelled.
                    HttpManager.uploadfiles(activity, arrayListOf(File(images[0].path)), { list ->
                        val url = list[0]
                        HttpManager.xxtx(url) {
                            Statices.userInfoMode?.headIcon = url
                            // Assigns the edited object back so that the property's setter runs
                            // with the new headIcon.
                            Statices.userInfoMode = Statices.userInfoMode
                            setData()
                            // Each dialog reference is cancelled through a safe call, so a null
                            // one is skipped.
                            ViewControl.loadingDialog?.cancel()
                            ToastUtil.showTip(this@UserInfoSetActivity, "\u4fee\u6539\u6210\u529f")
                            ViewControl.witeDialog?.cancel()
                        }
                    }, { ViewControl.witeDialog?.cancel() })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the current Statices.userInfoMode each time the screen returns to the
        // foreground.
        setData()
    }
}
