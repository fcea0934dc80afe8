/*
 * Reports whether a list holds at least one class list introduction item.
 */
package com.vallenix.horizon.classlist.viewmodel

import com.vallenix.horizon.classlist.data.ClassListIntroductionItem

fun List<*>.containsIntroduction(): Boolean = filterIsInstance<ClassListIntroductionItem>().isNotEmpty()
