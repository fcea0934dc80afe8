/*
 * Class marker kept only in source, so runtime reflection never sees it.
 */
package com.vallenix.android.aries.dp.service.provider.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class DPServiceAnnotation {

}
