/*
 * Meta-annotation placed on method annotations such as NotNullAndValid to name the result-check
 * strategy class that CheckDataConvertFactory creates for that method.
 */
package com.vallenix.android.aries.dp.net.lib.annotations;

import com.vallenix.android.aries.dp.net.lib.convert.CheckNetworkResultStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 校验返回字符串的策略
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface CheckResultStrategyAnnotation {
    // Created with newInstance, so the class needs an accessible no-argument constructor or
    // conversion fails with DataIllegalException.
    Class<? extends CheckNetworkResultStrategy> value();
}
