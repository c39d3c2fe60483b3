// The Flutter embedding's FlutterFragment under a second obfuscated head, bq (the engine can't be had; see
// stubs/yo/j_2.java): its builder d_2, with the render mode in field i; a() builds the fragment as the caller's type.
package bq;

import androidx.fragment.app.Fragment;

public class j_2 {

    public static class d_2 {
        private final yo.j_2.d_2 builder;
        public yo.s i = yo.s.surface;

        public d_2(Class<? extends Fragment> fragmentClass) {
            builder = new yo.j_2.d_2(fragmentClass);
        }

        @SuppressWarnings("unchecked")
        public <T extends Fragment> T a() {
            builder.i = i;
            return (T) builder.a();
        }
    }
}
