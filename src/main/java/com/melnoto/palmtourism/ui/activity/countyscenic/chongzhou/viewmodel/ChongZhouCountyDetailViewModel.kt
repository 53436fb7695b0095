package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.viewmodel

import com.melnoto.palmtourism.mvvm.viewmodel.BaseViewModel

/**
 * 崇州县城-重要接口定义
 */
class ChongZhouCountyDetailViewModel : BaseViewModel() {


    /**
     * 获取banner广告
     */
    private fun getCountyBanner(){

    }
}
