package com.melnoto.palmtourism.data.mode

//评价模板
data class ServiceSelfMode(val detailTemplate: ArrayList<DetailTemplate>)
