package com.bramenia.android.module.hollywood_actor.processor.command

/**
 * Marks a method of a snapshot interface as a command that the actor's processor records and replays.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CommandMethod
