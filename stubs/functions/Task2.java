// Stands in for RxJava 2's io.reactivex.functions.Action under an obfuscated name (the merged task classes implement it).
package functions;

public interface Task2 extends io.reactivex.functions.Action {
}
