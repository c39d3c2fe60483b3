/*
 * Turns producers into JsonUtils or LogUtil types. The completable, single and maybe forms take a
 * plain producer, while the observable and flow forms get one that receives the object they
 * return. It also exposes state, scope and task creation.
 */
package storage

import tasks.TaskRunner.Callback

interface ComponentFactory {
    fun <V> createCompletable(producer: Function0<V>): JsonUtils

    fun <V> createSingle(producer: Function0<V>): LogUtil.Single

    fun <V> createMaybe(producer: Function0<V>): LogUtil.Maybe

    fun <V> createObservable(producer: Function1<LogUtil.Observable<V>, Unit>): LogUtil.Observable<V>

    fun <V> createFlow(producer: Function1<LogUtil.Flow<V>, Unit>): LogUtil.Flow<V>

    fun getState(): LogUtil.State?

    fun getScope(): LogUtil.Scope?

    fun createTask(service: TaskService, callback: Callback, extra: TaskExtra?): AutoPlayMode
}
