/*
 * Rating template with a mutable score and its score-level configs.
 */
package com.melnoto.palmtourism.data.mode

data class DetailTemplate(
    val objectId: String,
    val title: String,
    var score: Int,
    val modelConfig: List<TemplateConfig.ModelConfig>
)
