/*
 * Holds a red card's title, non-null by default, and a selection flag.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.bean

class RedCardBean {
    var title: String? ="测试"
    var isSelected=false
}
