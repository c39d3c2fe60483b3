// A Firebase component's executor type under the renamed name that payment.PaymentDependencies uses; only its type is
// read there, so it is a plain Executor.
package tasks

interface TaskExecutor : java.util.concurrent.Executor
