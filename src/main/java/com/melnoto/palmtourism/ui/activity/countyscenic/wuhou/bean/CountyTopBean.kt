/*
 * Pairs a site's details with an Item; both start null.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean

import com.melnoto.palmtourism.data.mode.type.Item

class CountyTopBean {
    var siteDetail: CountySiteBean? = null
    var datas: Item? = null
}
