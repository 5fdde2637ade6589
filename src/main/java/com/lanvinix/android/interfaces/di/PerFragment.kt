/*
 * Declares a javax.inject scope annotation, retained at runtime, for fragment-scoped bindings.
 */
package com.lanvinix.android.interfaces.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
