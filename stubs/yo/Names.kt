// The Flutter embedding's android classes (io.flutter.embedding.android) under the obfuscated package `yo`: the
// activity base that the Flutter screens extend (see stubs/io/flutter).
package yo

typealias BaseActivity2 = io.flutter.embedding.android.FlutterActivity
