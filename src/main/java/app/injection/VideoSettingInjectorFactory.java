/*
 * Creates a HomeVideoSettingFragmentInjector for a VideoSettingFragment, passing along the
 * application component and home-activity subcomponent stored at construction.
 */
package app.injection;

import app.settings2.VideoSettingFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class VideoSettingInjectorFactory implements AndroidInjector.Factory<VideoSettingFragment> {
  public final ApplicationComponent component;

  public final HomeActivitySubcomponent module;

  public VideoSettingInjectorFactory(ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<VideoSettingFragment> create(VideoSettingFragment instance) {
    // Throws a NullPointerException on a null fragment; the returned injector receives the
    // fragment only when inject() is called on it.
    Preconditions.checkNotNull(instance);
    return new HomeVideoSettingFragmentInjector(component, module);
  }
}
