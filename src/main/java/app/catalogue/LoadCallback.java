/*
 * Bundles several small callbacks into one class, chosen by the kind field. Kinds 0 to 5 answer a
 * Flutter MethodChannel.Result held in target. Any other kind pushes an all-defaults
 * RemoteConfigBusinessModel into a SettingsPresenter's relay. The same object also serves as an
 * RxJava Predicate, whose test ignores kind and rejects any model equal to a freshly built default
 * one.
 */
package app.catalogue;

import kotlin.Unit;
import io.flutter.plugin.common.MethodChannel;
import app.remoteconfig.RemoteConfigBusinessModel;
import app.mypage.settings.SettingsPresenter;

public final class LoadCallback implements reactive.EmitAction, io.reactivex.functions.Predicate<Object> {

    public final int kind;
    /**
     * Typed as Object because its real type depends on kind: a MethodChannel.Result for kinds 0 to
     * 5 and a SettingsPresenter otherwise. A mismatch throws ClassCastException when emit runs.
     */
    public final Object target;

    public LoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 6 as a filter: lets a model through only when it is not the all-defaults model. */
    @Override
    public final boolean test(Object model) {
        // Relies on RemoteConfigBusinessModel.equals; under the equals contract a null model is
        // never equal, so it passes.
        return !new RemoteConfigBusinessModel().equals(model);
    }

    @Override
    public final void emit(reactive.Emitter emitter) {
        // kind selects which of the bundled callbacks this instance runs
        switch (this.kind) {
            // Kinds 0 and 5 both reply false. Kind 1 replies with an empty string and kind 4 with
            // Kotlin's Unit.
            case 0: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                flutterResult.success(Boolean.FALSE);
                return;
            }
            case 1: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                flutterResult.success("");
                return;
            }
            case 2: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                // The code slot is empty here and the text sits in the message slot, whereas kind
                // 3 puts its text in the code slot with no message.
                flutterResult.error("", "refresh token failed", null);
                return;
            }
            case 3: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                flutterResult.error("Get basket ID failed", null, null);
                return;
            }
            case 4: {
                MethodChannel.Result result = (MethodChannel.Result) this.target;
                result.success(Unit.INSTANCE);
                return;
            }
            case 5: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                flutterResult.success(Boolean.FALSE);
                return;
            }
            // Reached by every kind outside 0 to 5, not only 6.
            default: {
                SettingsPresenter presenter = (SettingsPresenter) this.target;
                // Model built with every value at its default
                RemoteConfigBusinessModel model = new RemoteConfigBusinessModel();
                presenter.remoteConfigRelay.onNext(model);
                return;
            }
        }
    }
}
