/*
 * A horizontal title-plus-arrow view that opens a drop-down filter list and shows the picked item
 * as its title. The constructors fill the style fields, from XML attributes or from dp defaults,
 * and then initView builds the two children in the order iconGravity picks. Taps do nothing until
 * setItemClickListener builds the menu and wires three listeners. Those listeners share the view's
 * selected state as the open flag, and changeView repaints the text color and arrow icon from that
 * flag after every change to it.
 */
package module.ui.dropmenu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter

class FilterTextMenu : LinearLayout {
    private var textColorNormal = Color.parseColor("#333333")
    var textColorSelected = Color.parseColor("#17CB87")
    private var iconNormal = R.drawable.icon_scenicspot_dropdown
    private var iconSelected = R.drawable.icon_scenicspot_up
    /**
     * Font size for the drop-down items, handed to FilterDropMenu; textSize below applies only to
     * this view's own title.
     */
    private var filterTextSize = 13
    private var textSize = 13;
    private var displayText = "默认数据";
    var mContext: Context? = null
    var title: TextView? = null
    var imgArrow: ImageView? = null
    private var lineHeight = 0f
    private var iconHeight = 0f
    private var iconWidth = 0f
    private var iconMargin = 0f
    // 0 places the arrow after the title, any other value before it
    private var iconGravity = 0
    var filterOnShowListener: FilterOnShowListener? = null

    /**
     * The code-only path reads no attributes, so the colors, icons, sizes and text keep their
     * field defaults, and only the four dimensions are converted from dp here.
     */
    constructor(context: Context?) : super(context) {
        mContext = context
        this.lineHeight = ScreenUtil.dp2px(mContext, 40f).toFloat()
        this.iconHeight = ScreenUtil.dp2px(mContext, 5f).toFloat()
        this.iconWidth = ScreenUtil.dp2px(mContext, 6f).toFloat()
        this.iconMargin = ScreenUtil.dp2px(mContext, 7f).toFloat()
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        mContext=context
        // Sizes come from getInt and are used as plain numbers, not dimensions, while width,
        // height, margin and line height are read as pixel dimensions with dp-converted fallbacks.
        val typeArrays = mContext!!.obtainStyledAttributes(attrs, R.styleable.FilterTextMenu)
        textColorNormal = typeArrays.getColor(
            R.styleable.FilterTextMenu_textColorNormal,
            Color.parseColor("#333333")
        )
        textColorSelected = typeArrays.getColor(
            R.styleable.FilterTextMenu_textColorSelected,
            Color.parseColor("#17CB87")
        )
        iconNormal =
            typeArrays.getResourceId(R.styleable.FilterTextMenu_iconNormal, R.drawable.icon_scenicspot_dropdown)
        iconSelected = typeArrays.getResourceId(R.styleable.FilterTextMenu_iconSelected, R.drawable.icon_scenicspot_up)
        textSize = typeArrays.getInt(R.styleable.FilterTextMenu_textMenuSize, 13)
        filterTextSize = typeArrays.getInt(R.styleable.FilterTextMenu_filterTextSize, 13)
        iconWidth = typeArrays.getDimension(R.styleable.FilterTextMenu_iconWidht, ScreenUtil.dp2px(mContext, 6f).toFloat())
        lineHeight = typeArrays.getDimension(R.styleable.FilterTextMenu_lineHeight, ScreenUtil.dp2px(mContext, 40f).toFloat())
        iconHeight = typeArrays.getDimension(R.styleable.FilterTextMenu_iconHeight, ScreenUtil.dp2px(mContext, 5f).toFloat())
        iconGravity = typeArrays.getInt(R.styleable.FilterTextMenu_iconGrivaty, 0)
        iconMargin = typeArrays.getDimension(R.styleable.FilterTextMenu_iconMargin, ScreenUtil.dp2px(mContext, 7f).toFloat())
        // A missing attribute makes getString return null, so the built-in default text stays.
        displayText = typeArrays.getString(R.styleable.FilterTextMenu_displayText) ?: displayText
        // The array is released before initView, so every attribute must be copied into a field
        // above this line.
        typeArrays.recycle()
        initView()
    }
    private fun initView(){
        this.orientation=LinearLayout.HORIZONTAL
        this.gravity=Gravity.CENTER;
        title= TextView(mContext);
        // The float overload of setTextSize treats the number as sp, so 13 gives 13sp.
        title!!.setTextSize(textSize.toFloat())
        title!!.text=displayText
        imgArrow= ImageView(mContext)
        if (iconGravity==0){
            this.addView(title)
            this.addView(imgArrow)
            // addView has already given the arrow default LinearLayout params, which makes this
            // cast valid, and they are edited before the first layout pass.
            var params=imgArrow!!.layoutParams as LinearLayout.LayoutParams
            params.width=iconWidth.toInt()
            params.height=iconHeight.toInt()
            params.leftMargin=iconMargin.toInt()
        }else{
            this.addView(imgArrow)
            this.addView(title)
            var params=imgArrow!!.layoutParams as LinearLayout.LayoutParams
            params.width=iconWidth.toInt()
            params.height=iconHeight.toInt()
            params.rightMargin=iconMargin.toInt()

        }
        changeView()
    }
    /**
     * Each call builds a new menu and replaces this view's click listener, so only the most
     * recently returned menu opens on tap.
     */
    fun <T : BaseFilterBean> setItemClickListener(itemClick: FilterClickListener<T>): FilterDropMenu<T> {
        val filterDropMenu = FilterDropMenu<T>(mContext,lineHeight.toInt(),textColorNormal,textColorSelected,filterTextSize)
        filterDropMenu.setOnDismissListener {
            // Every way of closing the menu ends here, so the closed look is restored even when it
            // closes without a tap on this view.
            this@FilterTextMenu.isSelected = false
            changeView()
        }
        filterDropMenu.onItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var adapter = adapter as FilterAdapter<T>
            // This keeps a single selection. Tapping position 1 of A, B, C clears all three, marks
            // B, sets the title to B's filterName, refreshes the list and reports B before
            // closing.
            for (f in adapter.data) {
                f.setSelected(false)
            }
            adapter.data.get(position).setSelected(true)
            this@FilterTextMenu.title!!.text = adapter.data.get(position).filterName;
            adapter.notifyDataSetChanged()
            itemClick.onItemSelected(
                adapter.data.get(position)
            )
            filterDropMenu.dismiss()

        })
        this.setOnClickListener {
            // Selected means the menu is open, so a second tap closes it. The dismiss listener
            // also clears the flag, which makes the assignment below redundant but harmless.
            if (isSelected) {
                filterDropMenu.dismiss()
                this@FilterTextMenu.isSelected = false
            } else {
                // The show callback runs before the menu appears, so a listener can act first, for
                // example by closing sibling menus.
                if (filterOnShowListener != null) {
                    filterOnShowListener!!.shown()
                }
                filterDropMenu.showAsDropDown(this)
                this@FilterTextMenu.isSelected = true
            }
            changeView()
        }
        return filterDropMenu
    }

    private fun changeView() {
        if (isSelected) {
            title!!.setTextColor(textColorSelected)
            imgArrow!!.setImageResource(iconSelected)
        } else {
            title!!.setTextColor(textColorNormal)
            imgArrow!!.setImageResource(iconNormal)
        }
    }

    /**
     * This changes only the text, not the selection state, and is overwritten by the next item
     * tap.
     */
    fun setTitle(name: String) {
        title!!.text = name
    }

    fun setShownListener(shownListener: FilterOnShowListener) {
        filterOnShowListener = shownListener
    }


}
