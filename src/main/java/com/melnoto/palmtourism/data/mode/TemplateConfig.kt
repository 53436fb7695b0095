/*
 * Rating item with a title, a display name and its score levels.
 */
package com.melnoto.palmtourism.data.mode

data class TemplateConfig(val title: String, val showName: String, val modelConfig: List<TemplateConfig.ModelConfig>) {
    //评分档: 名称与图标
    data class ModelConfig(val showName: String, val iconUrl: String)
}
