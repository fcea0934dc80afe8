/*
 * Exception whose stack trace is replaced by the given thread's current stack.
 */
package com.cytavel.octopus.android.rum.internal.anr

class ANRException(thread: Thread) : Exception() {
  init {
    stackTrace = thread.stackTrace
  }
}
