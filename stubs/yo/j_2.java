// Stand-in for the Flutter embedding's FlutterFragment under its obfuscated name yo.j_2 (the engine can't be had):
// only its builder d_2, which makes a fragment of the given class with its render mode (field i) as an argument;
// a() builds it.
package yo;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class j_2 {
    public static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";

    public static class d_2 {
        private final Class<? extends Fragment> fragmentClass;
        public s i = s.surface;

        public d_2(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public Fragment a() {
            Fragment fragment;
            try {
                fragment = fragmentClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not make " + fragmentClass.getName(), e);
            }
            // Only the render mode is set; Flutter's builder also passes the entrypoint, initial
            // route, transparency and other settings.
            Bundle arguments = new Bundle();
            arguments.putString(ARG_FLUTTERVIEW_RENDER_MODE, i.name());
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
