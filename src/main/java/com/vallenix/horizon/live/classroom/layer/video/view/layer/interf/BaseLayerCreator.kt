/*
 * Marks a function with a key and level, readable at runtime through reflection.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.interf

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
internal annotation class BaseLayerCreator(val key: String, val level: Int)
