// RxJava 2's emitter callback (an action handed the emitter of a stream) under the renamed package `reactive`.
package reactive;

public interface EmitAction {
    void emit(Emitter emitter);
}
