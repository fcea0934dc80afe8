package com.vallenix.android.aries.dp.net.lib.annotations;

import com.vallenix.android.aries.dp.net.lib.convert.NotNullAndValidStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 返回非空并且有效
 */
@CheckResultStrategyAnnotation(NotNullAndValidStrategy.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NotNullAndValid {
}
