/*
 * Drives the payment card screen from a PaymentCardViewModel. Ten observable slots hold the status
 * message, show-error flag, QR loading flag, content-hidden flag, member id, QR text, QR-visible
 * flag, code-hidden flag, view mode and card, and the views' visibility, text, drawables and QR
 * bitmap follow from them. onFieldChange and setViewModel set dirty bits and request a rebind.
 * executeBindings then takes the bits under the lock, reads only the slots whose bits are set, and
 * writes only the views that depend on them. Local bits above bit 11 record derived results, such
 * as the show-error flag being off, and trigger follow-up reads of slots this pass would otherwise
 * skip.
 */
package app.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.WriterException;
import com.dorritor.ja.catalogue.R;

import adapters.TextBindingUtils;
import app.domain.PaymentMethod;
import app.paycard.PaymentCardViewModel;
import app.paycard.PaymentScreenMode;
import app.payment.PaymentViewUtils;
import app.forms.CardBrand;
import logging.Logger2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import rj.QrCodeUtils;
import views.ViewVisibilityUtils;
import androidx.appcompat.content.res.AppCompatResources;
import display.DisplayKt;

import java.util.HashMap;

/**
 * Binds the payment card layout to a PaymentCardViewModel. Bits 0-9 of dirtyFlags mirror observable
 * slots 0-9 in onFieldChange, bit 10 (1024) marks a new view model, and bit 11 (2048) forces a
 * full rebind.
 */
public final class PaymentCardBinding extends StatusBinding {

    /**
     * Maps three view ids to indices 16-18 of the 19-entry array built by mapBindings; the other
     * indices come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit set of bound fields that changed since the last executeBindings().
    public long dirtyFlags = -1L;

    /**
     * Overlay over the QR area; it shows while the QR code loads or when the QR text is null or
     * empty.
     */
    public final View qrOverlayView;

    static {
        sViewsWithIds.put(R.id.logo_uniqlo_kana, 16);
        sViewsWithIds.put(R.id.logo_uniqlo_en, 17);
        sViewsWithIds.put(R.id.right_arrow, 18);
    }

    public PaymentCardBinding(View view, DataBindingComponent component) {
        // mapBindings collects the 19 views by index; the private constructor hands indices 0-15
        // to the StatusBinding fields in that order.
        this(view, component, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
    }

    private PaymentCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
      (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10], (ImageView) bindings[11],
      (ConstraintLayout) bindings[0], (TextView) bindings[13], (ImageView) bindings[12], (TextView) bindings[14], (TextView) bindings[8],
      (TextView) bindings[6], (ConstraintLayout) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[1],
      (ProgressBar) bindings[4], (TextView) bindings[15], (ImageView) bindings[9]);
        ImageView logoUniqloEn = (ImageView) bindings[17];
        ImageView logoUniqloKana = (ImageView) bindings[16];
        ImageView rightArrow = (ImageView) bindings[18];
        // Clears the tags that mapBindings read to locate each view.
        statusLayout.setTag(null);
        cardLayout.setTag(null);
        cardBrandImage.setTag(null);
        rootLayout.setTag(null);
        cardNoticeText.setTag(null);
        cardNoticeIcon.setTag(null);
        cardLabelText.setTag(null);
        messageText.setTag(null);
        this.qrOverlayView = (View) bindings[3];
        this.qrOverlayView.setTag(null);
        codeText.setTag(null);
        codeLayout.setTag(null);
        qrCodeImage.setTag(null);
        qrLayout.setTag(null);
        progressBar.setTag(null);
        unregisteredText.setTag(null);
        payLogoImage.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so every view is set once even if no view model is ever
        // given.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1 before invalidateAll replaces it.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 11; every view write in executeBindings tests a mask
            // containing it, so the next pass rewrites all views.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int sub) {
        // index is the slot that executeBindings passed to updateRegistration, and each slot sets
        // bit 1 << index. A true return makes the library schedule a rebind. Example: when the QR
        // text field in slot 5 fires, bit 32 is set, and the next pass redraws the QR bitmap and
        // recomputes the overlay while leaving other views untouched.
        switch (index) {
            case 0:
                ObservableField messageObservable = (ObservableField) obj;
            
                // ObservableField and ObservableBoolean report a new value with id 0; any other id
                // falls through to return false and causes no rebind.
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                ObservableBoolean statusObservable = (ObservableBoolean) obj;
             
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                ObservableBoolean loadingObservable = (ObservableBoolean) obj;
            
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                ObservableBoolean contentHiddenObservable = (ObservableBoolean) obj;
            
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                ObservableField codeObservable = (ObservableField) obj;
            
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                ObservableField qrDataObservable = (ObservableField) obj;
              
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                ObservableBoolean showCardObservable = (ObservableBoolean) obj;
            
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                ObservableBoolean codeHiddenObservable = (ObservableBoolean) obj;
            
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            case 8:
                ObservableField modeObservable = (ObservableField) obj;
            
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            case 9:
                ObservableField cardObservable = (ObservableField) obj;
             
                if (sub != 0) {
                    break;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentCardViewModel cardListViewModel) {
        // The model is stored before the dirty bit and the rebind request, so the pass that
        // follows always reads the new model.
        this.viewModel = cardListViewModel;
        synchronized (this) {
            // Bit 10 is in every view mask, so a new model makes the next pass re-read and
            // re-register all ten slots.
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset happen inside the lock, so a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null model every slot reads as null or false. The message then counts as
        // non-empty, so messageText and the status layout show, the card layout is gone, and the
        // null mode counts as registered.
        PaymentCardViewModel model = this.viewModel;
        // Bit 29, the local mark for a non-empty message, reused by the status re-read below.
        long messageNotEmptyFlag = 536870912L;
        int qrVisibility;
        String cardLabel;
        int brandImageRes;
        int rootVisibility;
        boolean statusShown;
        boolean unregistered;
        Drawable cardBackground;
        boolean registered;
        Drawable payLogo;
        boolean messageEmpty;
        String code;
        ObservableField messageField;
        int payLogoVisibility;
        String message;
        boolean messageNotEmpty;
        ObservableField qrDataField;
        int messageVisibility;
        ObservableField cardField;
        PaymentMethod card;
        boolean loading;
        int codeVisibility;
        String qrData;
        // Only bits 0-11 can be set on entry; if none is, every value keeps its default and no
        // view setter runs, since each is guarded by one of these bits.
        if ((0xfffL & flags) != 0L) {
            // Mask 0xc41 covers slots 0 and 6 plus bits 10 and 11: the message is also read when
            // the QR-visible flag changes, because card visibility depends on both.
            if ((flags & 0xc41L) != 0L) {
                if (model != null) {
                    messageField = model.getStatusMessage();
                } else {
                    messageField = null;
                }
                // Registers the current message field in slot 0 and replaces any earlier one; a
                // null field drops the listener.
                updateRegistration(0, messageField);
                if (messageField != null) {
                    message = (String) messageField.get();
                } else {
                    message = null;
                }
                // When only slot 6 changed, messageVisibility keeps its default, which is harmless
                // because messageText is written only under the message's own bits.
                long messageFlags = flags & 0xc01L;
                if (messageFlags != 0L) {
                    // Compares contents. Only an empty string counts as empty, and null counts as
                    // non-empty.
                    messageNotEmpty = !"".equals(message);
                    if (messageFlags != 0L) {
                        flags |= messageNotEmpty ? 536870912L : 268435456L;
                    }
                    if (!messageNotEmpty) {
                        messageVisibility = 8;
                    } else {
                        messageVisibility = 0;
                    }
                } else {
                    messageNotEmpty = false;
                    messageVisibility = 0;
                }
                // An exact match with the empty string; null gives false here and true for
                // messageNotEmpty.
                messageEmpty = "".equals(message);
                if ((flags & 0xc01L) != 0L) {
                    flags |= messageEmpty ? 8192L : 4096L;
                }
                if ((flags & 0xc41L) != 0L) {
                    // Bit 37, set only for an empty message, is what triggers the QR-visible read
                    // further down.
                    if (messageEmpty) {
                        flags |= 0x2000000000L;
                    } else {
                        flags |= 0x1000000000L;
                    }
                }
                // Any message other than an empty string hides the pay logo, and the same test
                // governs messageText visibility above.
                if ((flags & 0xc01L) != 0L && !messageEmpty) {
                    payLogoVisibility = 8;
                } else {
                    payLogoVisibility = 0;
                }
            } else {
                messageField = null;
                messageEmpty = false;
                payLogoVisibility = 0;
                messageNotEmpty = false;
                message = null;
                messageVisibility = 0;
            }
            // Slot 0 is part of this mask because the status layout shows when the show-error flag
            // is on or the message is non-empty.
            long statusFlags = flags & 0xc03L;
            if (statusFlags != 0L) {
                ObservableBoolean showStatusField;
                if (model != null) {
                    showStatusField = model.getShowError();
                } else {
                    showStatusField = null;
                }
                updateRegistration(1, showStatusField);
                if (showStatusField != null) {
                    statusShown = showStatusField.get();
                } else {
                    statusShown = false;
                }
                if (statusFlags != 0L) {
                    // With the flag off, bit 22 asks for the message to be re-read below, since
                    // this pass may not have read it, for example when only slot 1 changed.
                    if (statusShown) {
                        flags |= 0x800000L;
                    } else {
                        flags |= 0x400000L;
                    }
                }
            } else {
                statusShown = false;
            }
            // Slot 5 is in this mask so a QR text change also reads the loading flag, which the
            // overlay needs.
            if ((flags & 0xc24L) != 0L) {
                ObservableBoolean loadingField;
                if (model != null) {
                    loadingField = model.getQrCodeLoading();
                } else {
                    loadingField = null;
                }
                updateRegistration(2, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if ((flags & 0xc04L) != 0L) {
                    flags |= loading ? 33554432L : 16777216L;
                }
                if ((flags & 0xc24L) != 0L) {
                    // Bit 34 (not loading) requests the QR text emptiness check below; while
                    // loading, the overlay shows regardless of the text.
                    if (loading) {
                        flags |= 0x800000000L;
                    } else {
                        flags |= 0x400000000L;
                    }
                }
                // INVISIBLE (4) keeps the QR image's space while the progress bar shows in its
                // place.
                if ((flags & 0xc04L) != 0L && loading) {
                    qrVisibility = 4;
                } else {
                    qrVisibility = 0;
                }
            } else {
                loading = false;
                qrVisibility = 0;
            }
            long contentHiddenFlags = flags & 0xc08L;
            if (contentHiddenFlags != 0L) {
                ObservableBoolean contentHiddenField;
                if (model != null) {
                    contentHiddenField = model.contentHidden;
                } else {
                    contentHiddenField = null;
                }
                updateRegistration(3, contentHiddenField);
                boolean contentHidden;
                if (contentHiddenField != null) {
                    contentHidden = contentHiddenField.get();
                } else {
                    contentHidden = false;
                }
                if (contentHiddenFlags != 0L) {
                    flags |= contentHidden ? 8589934592L : 4294967296L;
                }
                // A hidden flag makes the root INVISIBLE (4) rather than GONE, so the layout keeps
                // its size.
                if (contentHidden) {
                    rootVisibility = 4;
                } else {
                    rootVisibility = 0;
                }
            } else {
                rootVisibility = 0;
            }
            // The member id becomes the code text, or null when the model or field is null.
            if ((flags & 0xc10L) != 0L) {
                ObservableField codeField;
                if (model != null) {
                    codeField = model.getMemberId();
                } else {
                    codeField = null;
                }
                updateRegistration(4, codeField);
                if (codeField != null) {
                    code = (String) codeField.get();
                } else {
                    code = null;
                }
            } else {
                code = null;
            }
            // The QR text feeds both the bitmap and the overlay's emptiness check.
            if ((flags & 0xc20L) != 0L) {
                if (model != null) {
                    qrDataField = model.getQrCodeText();
                } else {
                    qrDataField = null;
                }
                updateRegistration(5, qrDataField);
                if (qrDataField != null) {
                    qrData = (String) qrDataField.get();
                } else {
                    qrData = null;
                }
            } else {
                qrData = null;
                qrDataField = null;
            }
            // One flag hides both the code layout and the QR layout, each INVISIBLE (4).
            long codeHiddenFlags = flags & 0xc80L;
            if (codeHiddenFlags != 0L) {
                ObservableBoolean codeHiddenField;
                if (model != null) {
                    codeHiddenField = model.codeHidden;
                } else {
                    codeHiddenField = null;
                }
                updateRegistration(7, codeHiddenField);
                boolean codeHidden;
                if (codeHiddenField != null) {
                    codeHidden = codeHiddenField.get();
                } else {
                    codeHidden = false;
                }
                if (codeHiddenFlags != 0L) {
                    flags |= codeHidden ? 134217728L : 67108864L;
                }
                if (codeHidden) {
                    codeVisibility = 4;
                } else {
                    codeVisibility = 0;
                }
            } else {
                codeVisibility = 0;
            }
            // Mask 0xf00 adds slot 9 to the mode's bits because notice and label visibility need
            // both the card and the mode.
            long modeFlags = flags & 0xf00L;
            if (modeFlags != 0L) {
                ObservableField modeField;
                if (model != null) {
                    modeField = model.getViewMode();
                } else {
                    modeField = null;
                }
                updateRegistration(8, modeField);
                PaymentScreenMode mode;
                if (modeField != null) {
                    mode = (PaymentScreenMode) modeField.get();
                } else {
                    mode = null;
                }
                // Only the views written under 0xd00 use this value, so a card-only change leaves
                // it false without effect.
                if ((flags & 0xd00L) != 0L) {
                    unregistered = mode == PaymentScreenMode.MODE_PAY_UNREGISTERED;
                } else {
                    unregistered = false;
                }
                // Any mode other than MODE_PAY_UNREGISTERED, including null, counts as registered.
                if (mode != PaymentScreenMode.MODE_PAY_UNREGISTERED) {
                    registered = true;
                } else {
                    registered = false;
                }
                // In registered mode bits 15 and 19 request the card label and card active reads
                // below; unregistered mode skips them, because both results are forced false.
                if (modeFlags != 0L) {
                    if (registered) {
                        flags = flags | 0x8000L | 0x80000L;
                    } else {
                        flags = flags | 0x4000L | 0x40000L;
                    }
                }
                if ((flags & 0xd00L) != 0L) {
                    long drawableFlags;
                    long unregisteredFlags;
                    if (registered) {
                        drawableFlags = flags | 0x200000L;
                        unregisteredFlags = 549755813888L;
                    } else {
                        drawableFlags = flags | 0x100000L;
                        unregisteredFlags = 274877906944L;
                    }
                    flags = drawableFlags | unregisteredFlags;
                }
                // Registered mode gets the white rounded background and the small pay logo;
                // unregistered mode clears the background and uses the unregistered logo.
                if ((flags & 0xd00L) != 0L) {
                    if (registered) {
                        cardBackground = AppCompatResources.getDrawable(cardLayout.getContext(),
                                R.drawable.lib_payment_background_white_rounded_rect);
                    } else {
                        cardBackground = null;
                    }
                    if (registered) {
                        payLogo = AppCompatResources.getDrawable(payLogoImage.getContext(),
                                R.drawable.lib_payment_ic_logo_uniqlopay_small);
                    } else {
                        payLogo = AppCompatResources.getDrawable(payLogoImage.getContext(),
                                R.drawable.lib_payment_ic_uqpay_logo_unregistered);
                    }
                } else {
                    cardBackground = null;
                    payLogo = null;
                }
            } else {
                cardBackground = null;
                payLogo = null;
                registered = false;
                unregistered = false;
            }
            // A null card or brand leaves brandImageRes at 0 and the label null.
            if ((flags & 0xe00L) != 0L) {
                if (model != null) {
                    cardField = model.card;
                } else {
                    cardField = null;
                }
                updateRegistration(9, cardField);
                if (cardField != null) {
                    card = (PaymentMethod) cardField.get();
                } else {
                    card = null;
                }
                CardBrand brand;
                if (card != null) {
                    cardLabel = card.getLabel();
                    brand = card.getCardBrand();
                } else {
                    brand = null;
                    cardLabel = null;
                }
                brandImageRes = brand != null ? brand.getImageRes() : 0;
            } else {
                card = null;
                cardField = null;
                cardLabel = null;
                brandImageRes = 0;
            }
        } else {
            // No source bit set: all values stay at defaults and nothing below writes a view.
            registered = false;
            code = null;
            payLogo = null;
            cardBackground = null;
            cardLabel = null;
            payLogoVisibility = 0;
            messageVisibility = 0;
            unregistered = false;
            loading = false;
            statusShown = false;
            brandImageRes = 0;
            rootVisibility = 0;
            card = null;
            messageField = null;
            messageEmpty = false;
            qrData = null;
            messageNotEmpty = false;
            message = null;
            qrDataField = null;
            cardField = null;
            codeVisibility = 0;
            qrVisibility = 0;
        }
        // Supplies the message when the show-error flag is off; if only slot 1 changed, this is
        // the first read of the message in this pass. Example: flag off and message "x" gives
        // messageNotEmpty true, so the status layout shows.
        if ((flags & 0x400000L) != 0L) {
            if (model != null) {
                messageField = model.getStatusMessage();
            }
            updateRegistration(0, messageField);
            if (messageField != null) {
                message = (String) messageField.get();
            }
            messageNotEmpty = !"".equals(message);
            if ((flags & 0xc01L) != 0L) {
                flags |= !messageNotEmpty ? 268435456L : messageNotEmptyFlag;
            }
        }
        boolean qrDataEmpty;
        // TextUtils.isEmpty treats null and "" alike, so a missing QR text also shows the overlay.
        if ((flags & 0x400000000L) != 0L) {
            if (model != null) {
                qrDataField = model.getQrCodeText();
            }
            updateRegistration(5, qrDataField);
            if (qrDataField != null) {
                qrData = (String) qrDataField.get();
            }
            qrDataEmpty = TextUtils.isEmpty(qrData);
        } else {
            qrDataEmpty = false;
        }
        boolean cardShown;
        // showCard is read only when the message is an empty string. Otherwise the card is
        // hidden anyway.
        if ((flags & 0x2000000000L) != 0L) {
            ObservableBoolean showCardField;
            if (model != null) {
                showCardField = model.getQrVisible();
            } else {
                showCardField = null;
            }
            updateRegistration(6, showCardField);
            if (showCardField != null) {
                cardShown = showCardField.get();
            } else {
                cardShown = false;
            }
        } else {
            cardShown = false;
        }
        boolean noticeVisible;
        boolean cardLabelVisible;
        // The card is re-read because a mode-only change (slot 8) skipped the card block above.
        if ((flags & 0x88000L) != 0L) {
            if (model != null) {
                cardField = model.card;
            }
            updateRegistration(9, cardField);
            if (cardField != null) {
                card = (PaymentMethod) cardField.get();
            }
            if ((flags & 0x80000L) != 0L) {
                // safeUnbox turns a null Boolean into false, so the notice shows for a null card,
                // a null active value or an inactive card.
                noticeVisible = !ViewDataBinding.safeUnbox(card != null ? card.getActive() : null);
            } else {
                noticeVisible = false;
            }
            if ((flags & 0x8000L) != 0L) {
                String label;
                if (card != null) {
                    label = card.getLabel();
                } else {
                    label = null;
                }
                // A null label counts as visible; only an empty string hides the label.
                cardLabelVisible = !(label != null ? label.isEmpty() : false);
            } else {
                cardLabelVisible = false;
            }
        } else {
            cardLabelVisible = false;
            noticeVisible = false;
        }
        // Unregistered mode forces both the notice and the label hidden whatever the card holds.
        if ((flags & 0xf00L) != 0L) {
            if (!registered) {
                cardLabelVisible = false;
            }
            if (!registered) {
                noticeVisible = false;
            }
        } else {
            cardLabelVisible = false;
            noticeVisible = false;
        }
        // Example: flag on and message "" forces messageNotEmpty true, so the layout shows; flag
        // off and message "" gives GONE (8).
        long statusLayoutFlags = flags & 0xc03L;
        int statusVisibility;
        if (statusLayoutFlags != 0L) {
            if (statusShown) {
                messageNotEmpty = true;
            }
            if (statusLayoutFlags != 0L) {
                flags |= messageNotEmpty ? 131072L : 65536L;
            }
            if (!messageNotEmpty) {
                statusVisibility = 8;
            } else {
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        boolean qrOverlayVisible;
        if ((flags & 0xc24L) != 0L) {
            // Shown while loading, or when not loading and the QR text is null or empty.
            qrOverlayVisible = loading ? true : qrDataEmpty;
        } else {
            qrOverlayVisible = false;
        }
        // Example: a null message gives messageEmpty false, so the card layout is GONE (8) even
        // with the QR-visible flag on.
        long cardLayoutFlags = flags & 0xc41L;
        int cardVisibility;
        if (cardLayoutFlags != 0L) {
            if (!messageEmpty) {
                cardShown = false;
            }
            if (cardLayoutFlags != 0L) {
                flags |= cardShown ? 2147483648L : 1073741824L;
            }
            cardVisibility = cardShown ? 0 : 8;
        } else {
            cardVisibility = 0;
        }
        // Each view below is written only when a bit it depends on is set, using the same masks as
        // the reads above.
        if ((flags & 0xc03L) != 0L) {
            statusLayout.setVisibility(statusVisibility);
        }
        if ((flags & 0xd00L) != 0L) {
            cardLayout.setBackground(cardBackground);
            ViewVisibilityUtils.setVisible(cardBrandImage, registered, null, null);
            ViewVisibilityUtils.setVisible(unregisteredText, unregistered, null, null);
            payLogoImage.setImageDrawable(payLogo);
        }
        if ((flags & 0xc41L) != 0L) {
            cardLayout.setVisibility(cardVisibility);
        }
        if ((0xe00L & flags) != 0L) {
            ImageView view = cardBrandImage;
            // A zero resource id skips the call, so a card without a brand leaves the previous
            // image in place.
            if (brandImageRes != 0) {
                view.setImageResource(brandImageRes);
            }
            TextBindingUtils.setText(cardLabelText, cardLabel);
        }
        if ((flags & 0xc08L) != 0L) {
            rootLayout.setVisibility(rootVisibility);
        }
        if ((flags & 0xf00L) != 0L) {
            ViewVisibilityUtils.setVisible(cardNoticeText, noticeVisible, null, null);
            ViewVisibilityUtils.setVisible(cardNoticeIcon, noticeVisible, null, null);
            ViewVisibilityUtils.setVisible(cardLabelText, cardLabelVisible, null, null);
        }
        // Set only on a full rebind, since no slot affects them: normal style for the card label,
        // bold for the unregistered text.
        if ((0x800L & flags) != 0L) {
            cardLabelText.setTypeface(Typeface.defaultFromStyle(0));
            unregisteredText.setTypeface(Typeface.defaultFromStyle(1));
        }
        if ((flags & 0xc01L) != 0L) {
            TextBindingUtils.setText(messageText, message);
            messageText.setVisibility(messageVisibility);
            payLogoImage.setVisibility(payLogoVisibility);
        }
        if ((flags & 0xc24L) != 0L) {
            ViewVisibilityUtils.setVisible(qrOverlayView, qrOverlayVisible, null, null);
        }
        if ((flags & 0xc10L) != 0L) {
            PaymentViewUtils.setCodeText(codeText, code);
        }
        if ((0xc80L & flags) != 0L) {
            // Both areas share one visibility, so they hide and reappear together.
            codeLayout.setVisibility(codeVisibility);
            qrLayout.setVisibility(codeVisibility);
        }
        if ((flags & 0xc04L) != 0L) {
            qrCodeImage.setVisibility(qrVisibility);
            ViewVisibilityUtils.setVisible(progressBar, loading, null, null);
        }
        if ((flags & 0xc20L) != 0L) {
            ImageView view = qrCodeImage;
            // Logged on every pass that touches slot 5, before the emptiness check.
            Logger2.tree.debug("setQRImage");
            // qrData is null when the model or its field is null, and drawing is then skipped. An
            // empty string also skips drawing and leaves the previous bitmap.
            if (qrData != null && qrData.length() != 0) {
                try {
                    if (false) {
                        throw (WriterException) null;
                    }
                    HashMap map = new HashMap<>();
                    // A margin hint of 0 asks the encoder for no quiet zone, so the code fills the
                    // bitmap.
                    map.put(EncodeHintType.MARGIN, 0);
                    // Width and height are both 104 dp converted to pixels and truncated to int.
                    view.setImageBitmap(QrCodeUtils.createBitmap(qrData, BarcodeFormat.QR_CODE,
                            (int) DisplayKt.dpToPx(104), (int) DisplayKt.dpToPx(104), map));
                } catch (WriterException e) {
                    // An encoding failure is rethrown unchecked and propagates out of
                    // executeBindings.
                    throw new AndroidRuntimeException("Barcode Error.", e);
                }
            }
        }
    }
}
