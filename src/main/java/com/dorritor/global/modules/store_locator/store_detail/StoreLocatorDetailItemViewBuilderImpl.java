/*
 * Fills a detail screen's item views from a store record. Each item is found by a tag equal to a
 * localized title string, then given a body text or hidden when that text is empty. The builder
 * writes the fixed sections in turn, then sets up the recruit item, which opens a confirmation
 * dialog that launches the recruit link in an external app. Items whose tag isn't found in the
 * container are skipped.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorUtils;
import com.dorritor.global.story.StoryManager;

public class StoreLocatorDetailItemViewBuilderImpl
        implements StoreLocatorDetailTileContainer.StoreLocatorDetailItemViewBuilder {
    public StoreLocatorDetailItemViewBuilderImpl() {
    }

    @Override
    public void builder(final DialogFragmentHelper dialogFragmentHelper, final LayoutInflater inflater,
            final ViewGroup view, final StoreMasterItem detail) {
        final Context context = inflater.getContext();
        final String service_time = context.getString(R.string.store_locator_service_time);
        // Service time and open hours are joined with a newline only when both are non-empty; if
        // the result is empty, setContents hides the section.
        final StringBuilder sb = new StringBuilder(
                StoreLocatorUtils.getServiceTime(service_time, detail));
        if (!TextUtils.isEmpty(detail.getOpenHours())) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append('\n');
            }
            sb.append(detail.getOpenHours());
        }
        setContents(context, view,
                R.string.store_locator_detail_title_service_time, sb.toString());
        setContents(context, view,
                R.string.store_locator_detail_title_holiday, detail.getShopHoliday());
        setContents(context, view,
                R.string.store_locator_detail_title_train_access, detail.getTrainAccess());
        setContents(context, view,
                R.string.store_locator_detail_title_bus_access, detail.getBusAccess());
        setContents(context, view,
                R.string.store_locator_detail_title_car_access, detail.getCarAccess());
        setContents(context, view,
                R.string.store_locator_detail_title_parking, detail.getParkingComment());

        // With no announcement, the store message falls back to a placeholder string rather than
        // hiding the item.
        final StringBuilder sb_storeMessage;
        if (!TextUtils.isEmpty(detail.getAnnouncement())) {
            sb_storeMessage = new StringBuilder(detail.getAnnouncement());
        } else {
            sb_storeMessage = new StringBuilder(
                    context
                            .getString(R.string.store_locator_detail_title_store_message_empty));
        }
        setContents(context, view,
                R.string.store_locator_detail_title_store_message, sb_storeMessage.toString());

        buildRecruitArea(view, detail, dialogFragmentHelper);
    }

    protected void buildRecruitArea(final ViewGroup view, final StoreMasterItem detail,
            final DialogFragmentHelper dialogFragmentHelper) {
        final Context context = view.getContext();
        // The cast assumes the tagged view is a StoreLocatorDetailItemView.
        final StoreLocatorDetailItemView recruitView = (StoreLocatorDetailItemView) view
                .findViewWithTag(context
                        .getString(R.string.store_locator_detail_title_recruit));
        if (recruitView != null) {
            // The item is shown only when the flag equals "1" exactly and a URL exists; any other
            // flag, including null, hides it.
            if ("1".equals(detail.getRecruitFlg())
                    && !TextUtils.isEmpty(detail.getRecruitUrl())) {
                recruitView
                        .setBody(context.getString(R.string.store_locator_detail_title_recruit_body));
                recruitView.setRightArrowVisible(true);
                final String message = context
                        .getString(R.string.store_locator_detail_title_recruit_confirm_open_external_browser);
                recruitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The URL is read from detail at click time rather than when the listener
                        // is set.
                        openDialog(context, message, detail.getRecruitUrl(), dialogFragmentHelper);
                    }
                });
            } else {
                recruitView.setVisibility(View.GONE);
            }
        }
    }

    protected void openDialog(final Context context, final String dialogMessage,
            final String url, final DialogFragmentHelper dialogFragmentHelper) {
        final Uri uri = Uri.parse(url);
        // The dialog is shown only when parsing yields a Uri.
        if (null != uri) {
            final UQAlertDialogFragment dialog = UQAlertDialogFragment.newInstance(
                    FragmentFactory.getInstance(), null, dialogMessage);
            dialog.setPositiveButtonClickListener(
                    GlobalConfig.getStringOK(context), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            try {
                                // Any failure while opening the link is caught and printed, and
                                // the finally block dismisses the dialog whether or not the link
                                // opened.
                                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                StoryManager.getInstance().openExternalApp(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                dialog.dismiss();
                            }
                        }
                    });
            dialog.setNegativeButtonClickListener(
                    GlobalConfig.getStringCancel(context), new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dialog.dismiss();
                        }
                    });
            dialogFragmentHelper.show(dialog);
        }
    }

    protected void setContents(final Context ctx, final ViewGroup view, final int tagId,
            final String body) {
        // The lookup matches tag text, so the layout's tags must equal the localized strings
        // exactly.
        final StoreLocatorDetailItemView storeLocatorDetailItemView = (StoreLocatorDetailItemView) view
                .findViewWithTag(ctx.getString(tagId));
        if (null != storeLocatorDetailItemView) {
            // Null or empty bodies hide the item; others are trimmed, so whitespace-only text
            // shows as an empty body.
            if (TextUtils.isEmpty(body)) {
                storeLocatorDetailItemView.setVisibility(View.GONE);
            } else {
                storeLocatorDetailItemView.setBody(body.trim());
            }

        }
    }
}
