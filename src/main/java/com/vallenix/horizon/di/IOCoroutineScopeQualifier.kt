/*
 * Declares an injection qualifier, kept in class files, that tells apart bindings of the same
 * type.
 */
package com.vallenix.horizon.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IOCoroutineScopeQualifier
