/*
 * Click handler for a message box on an order cell, with three behaviours picked by an int fixed
 * at construction. Each branch checks its captured references, reads the cell's current item, logs
 * a message_box analytics event through the view model's tracker, and then hands a value to c on
 * one of the view model's state fields. The pickup branch passes built parameters, the return
 * branch the return URL, and the default branch the item's link.
 */
package app.order.display;

import android.view.View;

import analytics.AnalyticsTracker2;
import app.message.DeliveryIdType;
import app.orders.AppStartViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBoxClickListener implements View.OnClickListener {

    // 0: show pickup code, 1: return order, anything else: open the message link
    public final int action;

    public final AppStartViewModel viewModel;

    /**
     * The item is read from the cell on each click, not captured here, so the handler always acts
     * on whatever item the cell holds at that moment.
     */
    public final NormalOrderCell owner;

    public MessageBoxClickListener(
            final AppStartViewModel viewModel,
            final NormalOrderCell owner,
            final int action) {

        this.action = action;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    /**
     * This shorter constructor always sets action 0, the pickup-code behaviour.
     */
    public MessageBoxClickListener(
            final NormalOrderCell owner,
            final AppStartViewModel viewModel) {

        this.action = 0;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(final View view) {

        // Arrow cases do not fall through, so exactly one branch runs per click.
        switch (action) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");

                final NormalOrderDisplayItem item = owner.item;

                // Null text fields become empty strings and a null item count becomes "0"; a count
                // of 3 gives "3".
                final NormalOrderCell.PickupDetailButtonParameters parameters =
                    new NormalOrderCell.PickupDetailButtonParameters(
                        item.orderNo == null ? "" : item.orderNo,
                        item.pickupWindow == null ? "" : item.pickupWindow,
                        item.deliveryStoreName == null ? "" : item.deliveryStoreName,
                        String.valueOf(item.totalItemNumber != null ? item.totalItemNumber : 0));

                final AnalyticsTracker2 analyticsTracker = viewModel.getFirebaseAnalyticsManager();
                AnalyticsTracker2.logUaEvent(analyticsTracker, "message_box", "click_button",
                        "show_pickup_code_button", null, null, null, null, null, null, null,
                        null, 262136);

                // Parameters are built and the event logged before the state is updated, so the
                // event is recorded even if c throws.
                viewModel.storeInfoState.c(parameters);
            }

            case 1 -> {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                final String returnUrl = owner.item.orderReturnDetailUrl;
                final AnalyticsTracker2 analyticsTracker = viewModel.getFirebaseAnalyticsManager();
                AnalyticsTracker2.logUaEvent(analyticsTracker, "message_box", "click_button",
                        "return_order_button", null, null, null, null, null, null, null,
                        null, 262136);

                // With no return URL the click is still logged but nothing is passed on.
                if (returnUrl != null) {
                    viewModel.campaignState.c(returnUrl);
                }
            }

            default -> {
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(owner, "this$0");

                final String url = owner.item.url;
                // A null link throws here, before any logging, so a click on a cell without a URL
                // records no event.
                Intrinsics.checkNotNullParameter(url, "webLink");

                final AnalyticsTracker2 analyticsTracker = viewModel.getFirebaseAnalyticsManager();
                AnalyticsTracker2.logUaEvent(analyticsTracker, "message_box", "click_message", "",
                        null, null, null, null, null, null, null,
                        DeliveryIdType.ORDER_STATUS.getDeliveryIdType(), 131064);

                // The item URL goes to storeIdState, unlike the pickup branch, which uses
                // storeInfoState.
                viewModel.storeIdState.c(url);
            }
        }
    }
}
