package com.vallenix.android.aries.dp.net.lib.annotations;

import com.vallenix.android.aries.dp.net.lib.convert.CheckNothingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 不校验返回字符串
 */
@CheckResultStrategyAnnotation(CheckNothingStrategy.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckNothing {

}
