package com.vallenix.android.aries.dp.net.lib.annotations

/**
 * When deserializing enums, you can use this annotation to flag a fields value as the default.
 * i.e. -
 * public enum MyEnum {
 *     @EnumDefault
 *     MY_ENUM_VALUE_1,
 *     MY_ENUM_VALUE_2,
 *     MY_ENUM_VALUE_3;
 * }
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EnumDefault
