/*
 * Makes injectors for MessageHistoryFragment inside the web-view activity scope. After the cast
 * and null check, the application component and the WebViewActivitySubcomponent go to a new
 * MessageHistoryMembersInjector.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import message.MessageHistoryFragment;

public final class MessageHistoryInjectorFactory implements AndroidInjector.Factory {

  public final ApplicationComponent component;

  /**
   * Kept because the members injector asks it for a navigator through newWebViewPresenter.
   */
  public final WebViewActivitySubcomponent activityComponent;

  public MessageHistoryInjectorFactory(
      ApplicationComponent component, WebViewActivitySubcomponent activityComponent) {
    this.component = component;
    this.activityComponent = activityComponent;
  }

  @Override
  public AndroidInjector create(Object object) {
    MessageHistoryFragment messageHistoryFragment = (MessageHistoryFragment) object;
    Objects.requireNonNull(messageHistoryFragment);
    // Every call makes a separate injector, but all of them share this factory's two components.
    return new MessageHistoryMembersInjector(component, activityComponent);
  }
}
