/*
 * Runs one screen that either collects a new complaint or suggestion and submits it, or shows an
 * existing complaint read-only when started with an "id" extra. initData wires the listeners and
 * calls bindData, which picks the mode. In view mode, bindData locks the inputs and hides submit
 * before requesting the record. In entry mode, it loads the complaint-object and nationality lists
 * into two pickers. complaintType decides which sections show and which request onClick sends, and
 * picker choices land in complaintObjectMode and nationalityName, which onClick validates.
 * Pictures flow from spikPictures through onActivityResult into imgAdapter, where new picks go in
 * front of a placeholder entry that submission leaves out.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.abase.util.AbStrUtil
import com.abase.util.AndroidKeyboardHeight
import com.abase.util.ToastUtil
import com.abase.view.weight.RecyclerSpace
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.complaint.ComplaintObjectMode
import com.melnoto.palmtourism.data.mode.complaint.Nationality
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.adapter.comm.UpLoadAdapter
import com.melnoto.palmtourism.ui.base.PtBaseActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CodeUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.wj.ktutils.AnkoInternals
import com.wj.ui.interfaces.RecyerViewItemListener
import kotlinx.android.synthetic.main.activity_input_complaint.*

import java.io.File

/**
 * Only the submit button is registered with this click listener, so onClick handles that one id.
 */
class InputComplaintActivity : PtBaseActivity(), View.OnClickListener {

    /**
     * Created in initData only when submit is still visible after bindData, so it stays null in
     * view mode. Its imgs list holds the picked paths followed by one placeholder entry.
     */
    private var imgAdapter: UpLoadAdapter? = null
    /**
     * 条件选择器
     */
    private var pvOptions: OptionsPickerView<Any>? = null
    /**
     * Both pickers are built only in initOptionPicker, so they stay null in view mode, where
     * bindData disables the rows that would open them.
     */
    private var pvNationalityOptions: OptionsPickerView<Any>? = null

    /**
     * Filled by the server callback in initOptionPicker. The picker reports a position, and the
     * select listener indexes this list with it, so the list order is the picker order.
     */
    private val optionsItems = ArrayList<ComplaintObjectMode>()

    /**
     * Filled by the nationality callback; the nationality picker's position indexes into it the
     * same way.
     */
    private val optionsNationalityItems = ArrayList<Nationality>()

    /**
     * 刷新界面数据
     */
    override fun resh() {
        // Closes any loading dialog still on screen, then runs the mode choice again, which either
        // re-requests the record or reloads the picker lists.
        ViewControl.loadingDialog?.cancel()
        bindData()
    }

    /**
     * An empty objectId means no complaint object has been picked yet, and onClick rejects a
     * complaint in that state. Each picker selection overwrites both fields.
     */
    var complaintObjectMode = ComplaintObjectMode("", "")

    /**
     * 最大选择图片数
     */
    private val maxImg = 9
    /**
     * True when the rb_male button is checked, and true by default until the gender group changes.
     */
    var gender = true
    /**
     * 0 means complaint and 1 means suggestion. The value comes from the radio group position, or
     * is forced to 1 by a "type" extra, and onClick reads it to choose the request.
     */
    private var complaintType = 0
    /**
     * Stays empty until a nationality is picked, and onClick requires it for complaints.
     */
    var nationalityName = ""

    override fun bindLayout(): Int {
        return R.layout.activity_input_complaint
    }

    /**
     * The steps run in order: default title, then a "type" extra switches to suggestion mode with
     * its title, then a "title" extra replaces the text. A title extra therefore wins over both
     * defaults.
     */
    override fun initData() {
        title_content.text = getString(R.string.complaint_online)
        submit.setOnClickListener(this)
        if (intent.hasExtra("type")) {
            setContainerContent(1)
            title_content.text = getString(R.string.complaint)
        }
        if (intent.hasExtra("title")) {
            title_content.text = intent.getStringExtra("title")
        }

        // Empty or single-line names are right-aligned. Once the text wraps past one line, the
        // name switches to left alignment.
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                etName.gravity= if(etName.text.length>0) {
                    if(etName.lineCount>1) Gravity.LEFT else Gravity.RIGHT
                }else Gravity.RIGHT
            }

        })

        // The subject turns left-aligned as soon as it holds any text. A second watcher on the
        // same field, added further down, runs after this one on every change.
        complaintTheme.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                complaintTheme.gravity= if(complaintTheme.text.length>0) Gravity.LEFT else Gravity.RIGHT
            }

        })


        AndroidKeyboardHeight.assistActivity(this)
        // This call must come before the image grid block below. In view mode it hides submit, and
        // that visibility decides whether the grid adapter is created.
        bindData()
        // The index of the checked button within the group becomes the type: the first button
        // means complaint and the second means suggestion. Reordering the buttons in the layout
        // changes that meaning.
        rgComplaintType.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(findViewById<View>(checkedId))
            setContainerContent(index)
        }
        rgGender.setOnCheckedChangeListener { _, checkedId ->
            gender = checkedId == R.id.rb_male
        }
        // The counter starts at the full 100. The watcher then shows 100 minus the text length, so
        // 30 typed characters show "70".
        count.text = String.format(getString(R.string.text_count_100), "100")
        complaintContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                count.text = String.format(
                    getString(R.string.text_count_100),
                    (100 - complaintContent.text.length).toString()
                )
            }

        })
        // Runs in entry mode only. The adapter starts with a single empty placeholder and a cap of
        // maxImg, shows pictures four to a row, and opens the gallery on any item tap.
        if (submit.visibility == View.VISIBLE) {
            imgAdapter = UpLoadAdapter(arrayListOf(""))
            imgAdapter!!.max = maxImg
            image.addItemDecoration(RecyclerSpace(10))
            image.adapter = imgAdapter
            image.setHasFixedSize(true)
            image.isNestedScrollingEnabled = false
            image.layoutManager = GridLayoutManager(this, 4)
            imgAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {
                override fun click(v: View, position: Int) {
                    spikPictures()
                }
            })
        }
        // The pickers exist only after initOptionPicker has run. In view mode, bindData disables
        // these rows.
        layoutPickObj.setOnClickListener {
            pvOptions!!.show()
        }
        layoutPickNationality.setOnClickListener {
            pvNationalityOptions!!.show()
        }

        //生成验证码
        verifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap())
        // Tapping the image draws a new code. onClick compares the input against whatever
        // CodeUtils holds at submit time, so the most recently shown image is the one that counts.
        verifyCode.setOnClickListener { verifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap()) }

        // Shows a warning on every change once the text passes 100 characters, but does not cut
        // the text.
        contactEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var length=s!!.length
                if (length>100){
                    ToastUtil.showTip(this@InputComplaintActivity, "超过字符长度")
                }
            }

        })

        // Uses the same warning-only rule as the email field, with a limit of 500 characters.
        contactAddress.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var length=s!!.length
                if (length>500){
                    ToastUtil.showTip(this@InputComplaintActivity, "超过字符长度")
                }
            }

        })

        // Added after the watcher above, so this one runs last on each change, and its line-count
        // rule sets the subject's final gravity.
        complaintTheme.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                complaintTheme.gravity= if(complaintTheme.lineCount>1) Gravity.LEFT else Gravity.RIGHT

            }

        })
        // Runs after the first name watcher, so its line-count rule is what finally aligns the
        // name.
        etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                etName.gravity= if(etName.lineCount>1) Gravity.LEFT else Gravity.RIGHT

            }

        })
        // The phone and address rows are shown depending on the complaint object. Both use the
        // same rule: right-aligned on one line, left-aligned once the text wraps.
        phone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                phone.gravity= if(phone.lineCount>1) Gravity.LEFT else Gravity.RIGHT

            }

        })
        address_area.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                address_area.gravity= if(address_area.lineCount>1) Gravity.LEFT else Gravity.RIGHT

            }

        })
    }

    /**
     * Stores index as complaintType even when it is neither 0 nor 1. In that case no view changes,
     * and onClick sends nothing for that type.
     */
    private fun setContainerContent(index: Int) {
        complaintType = index
        when (index) {
            0 -> {
                // Complaint mode shows the complaint, picture and contact sections, and gives the
                // content box the complaint hint.
                layoutComplaint.visibility = View.VISIBLE
                layoutUploadPic.visibility = View.VISIBLE
                layoutContact.visibility = View.VISIBLE
                complaintContent.hint = getString(R.string.complaint_content_hint)
            }
            1 -> {
                // Suggestion mode hides the complaint, picture and contact sections, so only the
                // content box remains in use.
                layoutComplaint.visibility = View.GONE
                layoutUploadPic.visibility = View.GONE
                layoutContact.visibility = View.GONE
                complaintContent.hint = getString(R.string.advice_content_hint)
            }
            else -> {

            }
        }
    }

    private fun bindData() {
        // An "id" extra means view mode. Every input and both picker rows are locked, the gender,
        // code, counter and submit views are hidden, and the name row is shown before the record
        // is requested.
        if (intent.hasExtra("id")) {
            ViewControl.loadingDialog(this)
            complaintObj.isEnabled = false
            etName.isEnabled = false
            complaintTheme.isEnabled = false
            complaintContent.isEnabled = false
            contactName.isEnabled = false
            contactPhone.isEnabled = false
            contactNationality.isEnabled = false
            contactEmail.isEnabled = false
            contactAddress.isEnabled = false
            // Removing the compound drawables takes away the picker arrow look from fields that
            // can no longer be chosen.
            contactNationality.setCompoundDrawables(null, null, null, null)
            complaintObj.setCompoundDrawables(null, null, null, null)
            rgGender.visibility = View.GONE
            yzm.visibility = View.GONE
            count.visibility = View.GONE
            submit.visibility = View.GONE
            name.visibility = View.VISIBLE
            phone.isEnabled=false
            address_area.isEnabled=false
            layoutPickObj.isEnabled=false
            layoutPickNationality.isEnabled=false
            val idStr = intent.getStringExtra("id")
            // The loading dialog opened above is closed only from this callback, once the form is filled.
            HttpManager.zxtsxq(idStr, ComplaintBinder(this))
        } else {
            // Entry mode only: the pickers and their lists are set up here.
            initOptionPicker()
        }

    }

    /**
     * Both lists load asynchronously. Only the object-list callback closes the loading dialog, and
     * each callback ignores an empty result, leaving its list unchanged. The pickers are built
     * immediately and handed the same list objects that the callbacks fill.
     */
    private fun initOptionPicker() {
        ViewControl.loadingDialog(this)
        HttpManager.getComplaintObjectList { dataList ->
            ViewControl.loadingDialog?.cancel()
            if (dataList.isEmpty() || dataList.size < 1) return@getComplaintObjectList
            optionsItems.addAll(dataList)
        }
        // Every selection first resets the rows to the default layout: guide hidden, phone and
        // address shown. This lets a switch away from the guide category restore those rows before
        // the category-specific changes apply.
        pvOptions =
            OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, _, _, _ ->
                    complaintObjectMode.objectId = optionsItems[options1].objectId
                    complaintObjectMode.name = optionsItems[options1].name
                    complaintObj.text=complaintObjectMode.name
                    hDivider.visibility= View.GONE
                    layoutGuide.visibility= View.GONE
                    phone_line.visibility=View.VISIBLE
                    hDivider1.visibility=View.VISIBLE
                    address_area_lin.visibility=View.VISIBLE
                    hDivider2.visibility=View.VISIBLE
                    // Categories are matched by their exact name string from the server. An
                    // unmatched name keeps the default rows and gets the enterprise address label.
                    when(optionsItems[options1].name){
                        "宾馆酒店"->{
                            address_area_txt.text=resources.getString(R.string.hotel_address)
                            phone_line.visibility=View.VISIBLE

                        }
                        "导游"->{
                            // The guide category shows the guide number row, which onClick then
                            // requires. It hides the phone and address rows, so those stop being
                            // required.
                            hDivider.visibility= View.VISIBLE
                            layoutGuide.visibility=View.VISIBLE
                            phone_line.visibility=View.GONE
                            address_area_lin.visibility=View.GONE
                            hDivider2.visibility=View.GONE
                        }
                        "景区景点"->{
                            // The attraction category relabels the address and hides the phone
                            // row, so only the address is required.
                            address_area_txt.text=resources.getString(R.string.att_address)
                            phone_line.visibility=View.GONE
                            hDivider1.visibility=View.GONE
                        }
                        else->{
                            address_area_txt.text=resources.getString(R.string.enterprise_address)
                        }
                    }
                    // The chosen object name is inserted into the label of the name field.
                    complaintObjName.text =
                        String.format(getString(R.string.complaint_obj_name), optionsItems[options1].name)
                }).build()
        pvOptions!!.setPicker(optionsItems)

        // This request does not touch the loading dialog, and an empty reply leaves the
        // nationality list empty.
        HttpManager.getNationalityList {dataList->
            if (dataList.isEmpty() || dataList.size < 1) return@getNationalityList
            optionsNationalityItems.addAll(dataList)
        }
        pvNationalityOptions =
            OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, _, _, _ ->
                    nationalityName = optionsNationalityItems[options1].name
                    // Stores the picked name, which is what onClick validates and sends.
                    contactNationality.text=nationalityName
                }).build()
        pvNationalityOptions!!.setPicker(optionsNationalityItems)
    }

    /**
     * Both types require non-empty content and a logged-in user. Without a login, LoginActivity is
     * opened and nothing is submitted.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.submit -> {
                if (AbStrUtil.isEmpty(complaintContent.text.toString())) {
                    ToastUtil.showTip(this, getString(R.string.content_isnull))
                    return
                }
                if (Statices.userInfoMode == null) {
                    AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
                    return
                }
                // Complaint checks stop at the first failure with a toast, in this order: object,
                // name, guide number if shown, subject, contact name, phone, nationality, email,
                // verification code, then the phone and address rows if shown.
                when (complaintType) {
                    0 -> {
                        if (AbStrUtil.isEmpty(complaintObjectMode.objectId)) {
                            ToastUtil.showTip(this, getString(R.string.complaint_obj_choose))
                            return
                        }
                        if (AbStrUtil.isEmpty(etName.text.toString())) {
                            ToastUtil.showTip(this, String.format(getString(R.string.name_isnull), complaintObjectMode.name))
                            return
                        }
                        if(layoutGuide.isVisible){
                            if (AbStrUtil.isEmpty(guideNo.text.toString())) {
                                ToastUtil.showTip(this, getString(R.string.guide_no_is_null))
                                return
                            }
                        }
                        if (AbStrUtil.isEmpty(complaintTheme.text.toString())) {
                            ToastUtil.showTip(this, getString(R.string.theme_is_null))
                            return
                        }
                        if (AbStrUtil.isEmpty(contactName.text.toString())) {
                            ToastUtil.showTip(this, getString(R.string.name_is_null))
                            return
                        }
                        if (AbStrUtil.isEmpty(contactPhone.text.toString())) {
                            ToastUtil.showTip(this, getString(R.string.phone_is_null))
                            return
                        }
                        // Only the length is checked here: exactly 11 characters passes, and 10 or
                        // 12 fails.
                        if (contactPhone.text.toString().length != 11) {
                            ToastUtil.showTip(this, getString(R.string.phone_is_not))
                            return
                        }
                        if (AbStrUtil.isEmpty(nationalityName)) {
                            ToastUtil.showTip(this, getString(R.string.contact_nationality_choose))
                            return
                        }

                        // Email is optional. When one is entered, it only has to contain "@".
                        if (!AbStrUtil.isEmpty(contactEmail.text.toString())) {
                            if(!contactEmail.text.toString().contains("@")){
                                ToastUtil.showTip(this, getString(R.string.email_is_not))
                                return
                            }

                        }

                        if (AbStrUtil.isEmpty(contactVerifyCode.text.toString())) {
                            ToastUtil.showTip(this, getString(R.string.verify_code_is_null))
                            return
                        }
                        // Both sides are lowercased before comparing, so the case of the typed
                        // code does not matter.
                        if(contactVerifyCode.text.toString().toLowerCase()!=CodeUtils.getInstance().code!!.toLowerCase()){
                            ToastUtil.showTip(this, getString(R.string.verify_code_error))
                            return
                        }
                        // These rows are required only when the chosen category left them visible.
                        if (phone_line.isVisible&&AbStrUtil.isEmpty(phone.text.toString())) {
                            ToastUtil.showTip(this, "联系号码不能为空")
                            return
                        }

                        if (address_area_lin.isVisible&&AbStrUtil.isEmpty(address_area.text.toString())) {
                            ToastUtil.showTip(this, "投诉的地址不能为空")
                            return
                        }
                        // A size greater than 1 means at least one real picture besides the
                        // placeholder. For example, three pictures give size 4, and the loop sends
                        // indexes 0 to 2.
                        if (imgAdapter!!.imgs.size > 1) {
                            val files = ArrayList<File>()
                            // the last item is the "add picture" placeholder
                            for (i in 0 until imgAdapter!!.imgs.size - 1) {
                                files.add(File(imgAdapter!!.imgs[i]))
                            }
                            // Pictures are uploaded first, and the upload result is handed to
                            // addComplaint. The failure handler is empty, so after a failed upload
                            // the screen stays open with its input.
                            HttpManager.uploadfiles(
                                activity,
                                files,
                                { uploadedImgs ->
                                    HttpManager.addComplaint(
                                        complaintObjectMode,
                                        etName.text.toString(),
                                        guideNo.text.toString(),
                                        complaintTheme.text.toString(),
                                        complaintContent.text.toString(),
                                        contactName.text.toString(),
                                        gender,
                                        contactPhone.text.toString(),
                                        nationalityName,
                                        contactEmail.text.toString(),
                                        contactAddress.text.toString(),
                                        phone.text.toString(),
                                        address_area.text.toString(),
                                        uploadedImgs
                                    ) {
                                        finish()
                                    }
                                },
                                {}
                            )
                        } else {
                            // Without pictures, the complaint is sent with null in the picture
                            // argument.
                            HttpManager.addComplaint(
                                complaintObjectMode,
                                etName.text.toString(),
                                guideNo.text.toString(),
                                complaintTheme.text.toString(),
                                complaintContent.text.toString(),
                                contactName.text.toString(),
                                gender,
                                contactPhone.text.toString(),
                                nationalityName,
                                contactEmail.text.toString(),
                                contactAddress.text.toString(),
                                phone.text.toString(),
                                address_area.text.toString(),
                                null
                            ) {
                                // The screen closes only in the success callback, so it stays open
                                // until the server accepts the complaint.
                                finish()
                            }
                        }
                    }
                    1 -> {
                        // A suggestion sends only the content text, then shows a success toast and
                        // closes in the callback.
                        HttpManager.addSuggestion(complaintContent.text.toString()) {
                            ToastUtil.showTip(this, getString(R.string.submit_success))
                            finish()
                        }
                    }
                    else -> {

                    }
                }
            }

            else -> {
            }
        }

    }

    /**
     * 调用相册功能
     */
    private fun spikPictures() {
        // The +1 offsets the placeholder. For example, two pictures plus the placeholder make size
        // 3, so 9 + 1 - 3 = 7 more may be chosen.
        ImagePicker.getInstance().selectLimit = maxImg + 1 - imgAdapter!!.imgs.size
        val intent = Intent(this, ImageGridActivity::class.java)
        // Request code 1022 is matched again in onActivityResult.
        startActivityForResult(intent, 1022)
    }

    /**
     * Only the gallery request code 1022 with the picker's result code is handled. Any exception
     * here, such as from a missing result intent, is printed and the grid is left as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 1022 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                val paths = ArrayList<String>()
                // The picker returns its selection as a serialized list of ImageItem, and only
                // each path is kept.
                for (entry in data!!.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>) {
                    paths.add(entry.path)
                }
                // Inserting at index 0 keeps the placeholder last, which the submit loop and the
                // selectLimit arithmetic rely on. New picks go ahead of pictures chosen earlier.
                imgAdapter!!.imgs.addAll(0, paths)
                imgAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
