package com.vallenix.android.aries.dp.net.lib.annotations;

import com.vallenix.android.aries.dp.net.lib.convert.NullOrValidStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 返回值可以为空，如果返回非空需要正确一些
 */
@CheckResultStrategyAnnotation(NullOrValidStrategy.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NullOrValid {
}
