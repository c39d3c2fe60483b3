// Stands for Dagger's dagger.internal.Factory under its obfuscated name `vo.b_2`; it is the real interface under another name.
package vo;

public interface b_2<T> extends dagger.internal.Factory<T> {
}
