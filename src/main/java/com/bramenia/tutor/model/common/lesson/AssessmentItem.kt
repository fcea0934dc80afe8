/*
 * A list item carrying a description, a url and an entry string.
 */
package com.bramenia.tutor.model.common.lesson

data class AssessmentItem(
    val desc: String = "",
    val url: String = "",
    val entry: String = ""
) : BaseListItem()
