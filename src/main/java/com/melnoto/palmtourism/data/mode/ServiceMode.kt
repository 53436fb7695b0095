package com.melnoto.palmtourism.data.mode

//服务评价结果: 各评价项
data class ServiceMode(val templateConfig: ArrayList<TemplateConfig>)
