package payment;

import bridge.ChannelHandler;
import app.domain.DeviceIdStatus;
import payment3.PaymentDataManager;
import reactive.ResultListener;
import reactive.ResultValue;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackListener implements ResultListener {
    public final int caseId;
    public final Object target;

    public CallbackListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void handleResult(ResultValue resultValue) {
        switch (caseId) {
            case 0: {
                CardListViewModel viewModel = (CardListViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // On result, the manager state is set to 3 no matter what the result holds.
                PaymentDataManager.updateState(viewModel.getManager(), 3);
                return;
            }
            case 1: {
                CardListViewModel viewModel = (CardListViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                DeviceIdStatus deviceIdStatus = viewModel.getManager().getDeviceIdStatus();
                // A null device ID status emits no setting event.
                if (deviceIdStatus != null) {
                    viewModel.getSettingEvent().accept(deviceIdStatus);
                    return;
                }
                return;
            }
            default:
                ChannelHandler.DataCallback flutterResult = (ChannelHandler.DataCallback) target;
                Intrinsics.checkNotNullParameter(flutterResult, "$flutterResult");
                // The default case ignores the result and always reports a failure to the channel
                // callback.
                flutterResult.error("Save basket info failed", null, null);
                return;
        }
    }
}
