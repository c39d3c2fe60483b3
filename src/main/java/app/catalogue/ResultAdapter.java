/*
 * Holds three callbacks in one class, picked by kind. Kind 0 answers a Flutter result with the
 * auto-play video setting's id, and kind 1 answers with the off IxtaVoSetting id. Any other kind
 * pushes false into a FlutterSingleContainerViewModel's memberInfoState.
 */
package app.catalogue;

import com.quamenix.data.preferences.entity.IxtaVoSetting;
import com.quamenix.data.preferences.entity.VideoSetting;
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel;

import io.flutter.plugin.common.MethodChannel;

public final class ResultAdapter implements reactive.EmitAction {

    public final int kind;
    /**
     * A MethodChannel.Result for kinds 0 and 1, and a FlutterSingleContainerViewModel otherwise.
     */
    public final Object target;

    public ResultAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void emit(reactive.Emitter emitter) {
        // kind selects which of the bundled callbacks this instance runs
        switch (this.kind) {
            case 0: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                flutterResult.success(VideoSetting.PLAY_AUTO.getId());
                return;
            }
            case 1: {
                MethodChannel.Result flutterResult = (MethodChannel.Result) this.target;
                // String.valueOf sends the id as text, unlike kind 0, which sends getId() as
                // returned.
                flutterResult.success(String.valueOf(IxtaVoSetting.OFF.getId()));
                return;
            }
            default: {
                FlutterSingleContainerViewModel viewModel = (FlutterSingleContainerViewModel) this.target;
                viewModel.memberInfoState.accept(Boolean.FALSE);
                return;
            }
        }
    }
}
