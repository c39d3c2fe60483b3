/*
 * signal and exceptionSignal refer to one shared StateSubject.
 */
package api.config

import subjects.StateSubject

class CompletionSignal {
    val exceptionSignal: StateSubject<Exception?> = StateSubject()
    val signal: StateSubject<Exception?> = exceptionSignal
}
