/*
 * Marks fields with an annotation kept at runtime, so reflection can read it.
 */
package com.lanvinix.android.interfaces

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExcludeGson
