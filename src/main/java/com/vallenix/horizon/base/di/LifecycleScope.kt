package com.vallenix.horizon.base.di

import javax.inject.Qualifier

/** 生命周期 Scope 限定符 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LifecycleScope
