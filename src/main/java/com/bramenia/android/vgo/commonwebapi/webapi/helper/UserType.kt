/*
 * Two fixed roles with no attached data, declared in the order STUDENT, PARENT.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

/**
 * Who is signed in, as the page sees it.
 */
enum class UserType {
    STUDENT, PARENT
}
