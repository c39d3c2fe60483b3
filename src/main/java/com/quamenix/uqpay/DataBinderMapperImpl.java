/*
 * Maps layout resource ids and root-view tag strings to the data-binding classes that wrap
 * inflated views for sixty payment-screen layouts. A layout resource id is first turned into a
 * local number from 1 to 60 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root
 * view's tag against the one string expected for that layout before it constructs the matching
 * binding class around the view. getLayoutId runs the other way, from a tag string to a resource
 * id, through the nested InnerLayoutIdLookup table. Both tables and the switch must list the same
 * layouts with the same tag strings, and a layout missing from them yields null or 0 here.
 */
package com.quamenix.uqpay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.WebViewBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.PaymentFrameBinding;
import app.databinding.ProgressFrameBinding;
import app.databinding.FrameBinding2;
import app.databinding.ContainerBindingImpl;
import app.databinding.IconTextBindingImpl;
import app.databinding.MemberCardBinding;
import app.databinding.CreditCardItemViewBinding;
import app.databinding.PaymentCardBinding2;
import app.databinding.BankItemBinding;
import app.databinding.CardRootBinding;
import app.databinding.LibPaymentCellBankSelectionSeparatorBinding;
import app.databinding.SimpleBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.FailureViewBinding;
import app.databinding.PlainViewBinding;
import app.databinding.CardDetailsBinding;
import app.databinding.OptionDividerBinding;
import app.databinding.SwitchRowBindingImpl;
import app.databinding.PaymentMethodItemBinding;
import app.databinding.MigrateCreditCardButtonBinding;
import app.databinding.SelectableCardItemBinding;
import app.databinding.PaymentFooterBinding;
import app.databinding.MigrationBinding;
import app.databinding.LibPaymentCellNewCardBinding;
import app.databinding.TextBindingImpl;
import app.databinding.UsageLimitBinding;
import app.databinding.MenuListBinding;
import app.databinding.OptionListBinding;
import app.databinding.DialogOptionBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.OkDialogBindingImpl;
import app.databinding.BankPayTermsBinding;
import app.databinding.BankAccountInputBinding;
import app.databinding.BankListBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.PaymentIntroductionBinding;
import app.databinding.CardListFragmentBinding;
import app.databinding.CardFormBindingImpl;
import app.databinding.CardSettingsBinding;
import app.databinding.TabPagerScreenBinding;
import app.databinding.WebPageContentBinding;
import app.databinding.ToolbarPagerBinding;
import app.databinding.OnboardingPageBinding;
import app.databinding.WebPageBindingImpl;
import app.databinding.PaymentScreenBinding;
import app.databinding.PaymentSmsFragmentBinding;
import app.databinding.SmsAuthBinding;
import app.databinding.PaymentSmsAuthBinding;
import app.databinding.PaymentCardLoadingBinding;
import app.databinding.LibPaymentLockBinding;
import app.databinding.PaymentCardBinding;
import app.databinding.LibPaymentTutorialInstructionOverlayBinding;
import app.databinding.PaymentCardListBinding;
import app.databinding.CardListTabBinding;
import app.databinding.BarcodeCardBinding;
import app.databinding.PaymentCardBindingImpl;
import app.databinding.ProgressBindingImpl;
import app.databinding.LoadingBinding;

/**
 * Holds only static tables, so every instance answers the same way, and its methods read those
 * tables without changing them after class initialization. Adding a layout means four matching
 * edits: a local constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the right group of the
 * switch in getDataBinder, and an entry in InnerLayoutIdLookup.sKeys, all using the same tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 60. SparseIntArray.get returns 0 for a key it
   * does not hold, and getDataBinder reads 0 as an unknown layout, so a constant of 0 could never
   * be told apart from a miss.
   */
  private static final int LAYOUT_FRAGMENTCREDITCARDMIGRATION = 1;

  private static final int LAYOUT_LIBPAYMENTACTIVITYBANKREGISTRATION = 2;

  private static final int LAYOUT_LIBPAYMENTACTIVITYCARDLIST = 3;

  private static final int LAYOUT_LIBPAYMENTACTIVITYCARDREGISTRATION = 4;

  private static final int LAYOUT_LIBPAYMENTACTIVITYDPAYREGISTRATION = 5;

  private static final int LAYOUT_LIBPAYMENTACTIVITYONBOARDING = 6;

  private static final int LAYOUT_LIBPAYMENTBARCODEDIALOG = 7;

  private static final int LAYOUT_LIBPAYMENTBARCODEVIEW = 8;

  private static final int LAYOUT_LIBPAYMENTBUTTONADDPAYMENTMETHOD = 9;

  private static final int LAYOUT_LIBPAYMENTCELLBANKLIST = 10;

  private static final int LAYOUT_LIBPAYMENTCELLBANKSELECTION = 11;

  private static final int LAYOUT_LIBPAYMENTCELLBANKSELECTIONNOHIT = 12;

  private static final int LAYOUT_LIBPAYMENTCELLBANKSELECTIONSEPARATOR = 13;

  private static final int LAYOUT_LIBPAYMENTCELLBANKSELECTIONSHADOW = 14;

  private static final int LAYOUT_LIBPAYMENTCELLCARDLIST = 15;

  private static final int LAYOUT_LIBPAYMENTCELLCARDLISTERROR = 16;

  private static final int LAYOUT_LIBPAYMENTCELLCARDLISTITEMMARGIN = 17;

  private static final int LAYOUT_LIBPAYMENTCELLCARDLISTPLACEHOLDER = 18;

  private static final int LAYOUT_LIBPAYMENTCELLCARDOPTION = 19;

  private static final int LAYOUT_LIBPAYMENTCELLCARDSETTING = 20;

  private static final int LAYOUT_LIBPAYMENTCELLDPAYLIST = 21;

  private static final int LAYOUT_LIBPAYMENTCELLMIGRATIONBUTTON = 22;

  private static final int LAYOUT_LIBPAYMENTCELLMIGRATIONCARDLIST = 23;

  private static final int LAYOUT_LIBPAYMENTCELLMIGRATIONDESCRIPTION = 24;

  private static final int LAYOUT_LIBPAYMENTCELLMIGRATIONTITLE = 25;

  private static final int LAYOUT_LIBPAYMENTCELLNEWCARD = 26;

  private static final int LAYOUT_LIBPAYMENTCELLSMSAUTH = 27;

  private static final int LAYOUT_LIBPAYMENTCELLUSAGELIMIT = 28;

  private static final int LAYOUT_LIBPAYMENTDIALOGCARDMENU = 29;

  private static final int LAYOUT_LIBPAYMENTDIALOGCARDOPTION = 30;

  private static final int LAYOUT_LIBPAYMENTDIALOGCARDREGISTER = 31;

  private static final int LAYOUT_LIBPAYMENTDIALOGCOUPONRECEIVED = 32;

  private static final int LAYOUT_LIBPAYMENTDIALOGPAYMENTCOMPLETE = 33;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTBANKAGREEMENT = 34;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTBANKINPUTFORM = 35;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTBANKSELECTION = 36;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDCVVDESCRIPTION = 37;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDDEACTIVATE = 38;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDLIST = 39;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDREGISTRATION = 40;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDSETTING = 41;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDTAB = 42;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTDPAYREGISTRATIONWEB = 43;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTONBOARDING = 44;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTONBOARDINGCONTENT = 45;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTPAYWEB = 46;

  /**
   * Local number 47 belongs to lib_payment_fragment_paycard; lib_payment_view_paycard at 58 is a
   * separate layout with its own tag and its own binding class.
   */
  private static final int LAYOUT_LIBPAYMENTFRAGMENTPAYCARD = 47;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTSMSAUTHENTICATION = 48;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTSMSCODE = 49;

  /**
   * 50 is the last number in the first group: (50 - 1) / 50 = 0, so this layout is handled in the
   * case 0 block of getDataBinder.
   */
  private static final int LAYOUT_LIBPAYMENTFRAGMENTSMSSEND = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so this layout and every one after it are
   * handled under case 1 rather than case 0.
   */
  private static final int LAYOUT_LIBPAYMENTLOADING = 51;

  private static final int LAYOUT_LIBPAYMENTLOCK = 52;

  private static final int LAYOUT_LIBPAYMENTQRVIEW = 53;

  private static final int LAYOUT_LIBPAYMENTTUTORIALINSTRUCTIONOVERLAY = 54;

  private static final int LAYOUT_LIBPAYMENTVIEWCARDLISTLOADING = 55;

  private static final int LAYOUT_LIBPAYMENTVIEWCARDLISTTAB = 56;

  private static final int LAYOUT_LIBPAYMENTVIEWMEMBERSHIPCARD = 57;

  private static final int LAYOUT_LIBPAYMENTVIEWPAYCARD = 58;

  private static final int LAYOUT_LIBPAYMENTVIEWPROGRESSBAR = 59;

  /**
   * 60 is the highest local number and equals the count of entries in both lookup tables; (60 - 1)
   * / 50 = 1 keeps it in the second group. A new layout numbered 61 would still fall in group 1,
   * and any number up to 100 would too.
   */
  private static final int LAYOUT_LIBVIEWPROGRESSBAR = 60;

  /**
   * Maps each layout resource id from the imported R class to its local number. The capacity of 60
   * matches the number of puts in the static block. SparseIntArray keeps its keys sorted, so each
   * get is a binary search. The field is public and mutable, so a put from anywhere changes which
   * layouts getDataBinder recognises.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Runs once when the class is initialized, before any method can read the table. Keys are
    // resource ids and values are local numbers; a repeated key would replace the earlier value
    // and leave the earlier local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.fragment_credit_card_migration, LAYOUT_FRAGMENTCREDITCARDMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_activity_bank_registration, LAYOUT_LIBPAYMENTACTIVITYBANKREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_activity_card_list, LAYOUT_LIBPAYMENTACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_activity_card_registration, LAYOUT_LIBPAYMENTACTIVITYCARDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_activity_dpay_registration, LAYOUT_LIBPAYMENTACTIVITYDPAYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_activity_onboarding, LAYOUT_LIBPAYMENTACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_barcode_dialog, LAYOUT_LIBPAYMENTBARCODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_barcode_view, LAYOUT_LIBPAYMENTBARCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_button_add_payment_method, LAYOUT_LIBPAYMENTBUTTONADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_list, LAYOUT_LIBPAYMENTCELLBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection, LAYOUT_LIBPAYMENTCELLBANKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection_no_hit, LAYOUT_LIBPAYMENTCELLBANKSELECTIONNOHIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection_separator, LAYOUT_LIBPAYMENTCELLBANKSELECTIONSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection_shadow, LAYOUT_LIBPAYMENTCELLBANKSELECTIONSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list, LAYOUT_LIBPAYMENTCELLCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list_error, LAYOUT_LIBPAYMENTCELLCARDLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list_item_margin, LAYOUT_LIBPAYMENTCELLCARDLISTITEMMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list_placeholder, LAYOUT_LIBPAYMENTCELLCARDLISTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_option, LAYOUT_LIBPAYMENTCELLCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_setting, LAYOUT_LIBPAYMENTCELLCARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_dpay_list, LAYOUT_LIBPAYMENTCELLDPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_button, LAYOUT_LIBPAYMENTCELLMIGRATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_card_list, LAYOUT_LIBPAYMENTCELLMIGRATIONCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_description, LAYOUT_LIBPAYMENTCELLMIGRATIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_title, LAYOUT_LIBPAYMENTCELLMIGRATIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_new_card, LAYOUT_LIBPAYMENTCELLNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_sms_auth, LAYOUT_LIBPAYMENTCELLSMSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_cell_usage_limit, LAYOUT_LIBPAYMENTCELLUSAGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_card_menu, LAYOUT_LIBPAYMENTDIALOGCARDMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_card_option, LAYOUT_LIBPAYMENTDIALOGCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_card_register, LAYOUT_LIBPAYMENTDIALOGCARDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_coupon_received, LAYOUT_LIBPAYMENTDIALOGCOUPONRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_payment_complete, LAYOUT_LIBPAYMENTDIALOGPAYMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_bank_agreement, LAYOUT_LIBPAYMENTFRAGMENTBANKAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_bank_input_form, LAYOUT_LIBPAYMENTFRAGMENTBANKINPUTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_bank_selection, LAYOUT_LIBPAYMENTFRAGMENTBANKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_cvv_description, LAYOUT_LIBPAYMENTFRAGMENTCARDCVVDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_deactivate, LAYOUT_LIBPAYMENTFRAGMENTCARDDEACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_list, LAYOUT_LIBPAYMENTFRAGMENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_registration, LAYOUT_LIBPAYMENTFRAGMENTCARDREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_setting, LAYOUT_LIBPAYMENTFRAGMENTCARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_tab, LAYOUT_LIBPAYMENTFRAGMENTCARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_dpay_registration_web, LAYOUT_LIBPAYMENTFRAGMENTDPAYREGISTRATIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_onboarding, LAYOUT_LIBPAYMENTFRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_onboarding_content, LAYOUT_LIBPAYMENTFRAGMENTONBOARDINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_pay_web, LAYOUT_LIBPAYMENTFRAGMENTPAYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_paycard, LAYOUT_LIBPAYMENTFRAGMENTPAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_sms_authentication, LAYOUT_LIBPAYMENTFRAGMENTSMSAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_sms_code, LAYOUT_LIBPAYMENTFRAGMENTSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_sms_send, LAYOUT_LIBPAYMENTFRAGMENTSMSSEND);
    // First entry of the second group; every local number from here down is above 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_loading, LAYOUT_LIBPAYMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_lock, LAYOUT_LIBPAYMENTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_qr_view, LAYOUT_LIBPAYMENTQRVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_tutorial_instruction_overlay, LAYOUT_LIBPAYMENTTUTORIALINSTRUCTIONOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_view_card_list_loading, LAYOUT_LIBPAYMENTVIEWCARDLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_view_card_list_tab, LAYOUT_LIBPAYMENTVIEWCARDLISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_view_membership_card, LAYOUT_LIBPAYMENTVIEWMEMBERSHIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_view_paycard, LAYOUT_LIBPAYMENTVIEWPAYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_payment_view_progressbar, LAYOUT_LIBPAYMENTVIEWPROGRESSBAR);
    // Last put; after it the table holds 60 entries, one per constant, and no method of this class
    // changes it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorritor.ja.catalogue.R.layout.lib_view_progressbar, LAYOUT_LIBVIEWPROGRESSBAR);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to a local number
   * n, requires a non-null tag on the view, picks the group with (n - 1) / 50, picks the case by
   * n, and compares the tag with the one string that layout expects. For example,
   * lib_payment_barcode_view gives n = 8 and group (8 - 1) / 50 = 0, and a view tagged
   * layout/lib_payment_barcode_view_0 comes back wrapped in a MemberCardBinding. A layout id
   * absent from the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id that was not put in the static block, so n is either
    // 0 or one of the constants 1 to 60.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further; the rest fall through to the final return of null. The view
    // is therefore dereferenced only when the layout is known.
    if(localizedLayoutId > 0) {
      // The tag is read once and used by every case below. Each case compares it with
      // String.equals on a literal, so a tag that is not a String never matches and ends in that
      // case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A view with no tag fails here for every known layout, before the group or case is chosen.
      // It throws a RuntimeException rather than the IllegalArgumentException used for a wrong
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the local numbers into groups of fifty: 1 to 50 give 0, and 51 to
      // 60 give 1. For n = 50, (50 - 1) / 50 = 0; for n = 51, (51 - 1) / 50 = 1. A number with no
      // outer case, which needs n above 100, would skip both blocks and return null.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 holds local numbers 1 to 50, from fragment_credit_card_migration through
        // lib_payment_fragment_sms_send.
        case 0:
        switch(localizedLayoutId) {
          // n = 1, the lowest local number: (1 - 1) / 50 = 0.
          case  LAYOUT_FRAGMENTCREDITCARDMIGRATION: {
            // The expected tag is the prefix layout/, then the layout name, then the suffix _0.
            // The same string is a key in InnerLayoutIdLookup.sKeys, so getLayoutId on this tag
            // returns the resource id that leads back to this case.
            if("layout/fragment_credit_card_migration_0".equals(tag)) {
              // Each call builds a new binding object around the given view and component; no
              // binding is cached between calls.
              return new WebViewBinding(view, component);
            }
            // Reached when the view carries the tag of another layout or a string of another form.
            // The message names the layout and adds the received tag by string concatenation, so
            // the thrown text shows what the view actually carried.
            throw new IllegalArgumentException("The tag for fragment_credit_card_migration is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTACTIVITYBANKREGISTRATION: {
            if("layout/lib_payment_activity_bank_registration_0".equals(tag)) {
              return new FrameContainerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_activity_bank_registration is invalid. Received: " + tag);
          }
          // n = 3 reaches this case. The binding type, PaymentFrameBinding, does not share the
          // layout's name, so the pairing has to be read from this case rather than worked out
          // from names.
          case  LAYOUT_LIBPAYMENTACTIVITYCARDLIST: {
            if("layout/lib_payment_activity_card_list_0".equals(tag)) {
              return new PaymentFrameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_activity_card_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTACTIVITYCARDREGISTRATION: {
            if("layout/lib_payment_activity_card_registration_0".equals(tag)) {
              return new ProgressFrameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_activity_card_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTACTIVITYDPAYREGISTRATION: {
            if("layout/lib_payment_activity_dpay_registration_0".equals(tag)) {
              return new FrameBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_activity_dpay_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTACTIVITYONBOARDING: {
            if("layout/lib_payment_activity_onboarding_0".equals(tag)) {
              return new ContainerBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_activity_onboarding is invalid. Received: " + tag);
          }
          // n = 7, the layout named lib_payment_barcode_dialog, is paired with
          // IconTextBindingImpl. When looking for the class that wraps a layout, follow these
          // cases rather than the names.
          case  LAYOUT_LIBPAYMENTBARCODEDIALOG: {
            if("layout/lib_payment_barcode_dialog_0".equals(tag)) {
              return new IconTextBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_barcode_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTBARCODEVIEW: {
            if("layout/lib_payment_barcode_view_0".equals(tag)) {
              return new MemberCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_barcode_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTBUTTONADDPAYMENTMETHOD: {
            if("layout/lib_payment_button_add_payment_method_0".equals(tag)) {
              return new CreditCardItemViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_button_add_payment_method is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLBANKLIST: {
            if("layout/lib_payment_cell_bank_list_0".equals(tag)) {
              // Three distinct classes with near-identical names appear in this switch:
              // PaymentCardBinding2 here for lib_payment_cell_bank_list, PaymentCardBinding for
              // lib_payment_qr_view, and PaymentCardBindingImpl for lib_payment_view_paycard. Each
              // one is built only for its own layout's tag.
              return new PaymentCardBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_bank_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLBANKSELECTION: {
            if("layout/lib_payment_cell_bank_selection_0".equals(tag)) {
              return new BankItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_bank_selection is invalid. Received: " + tag);
          }
          // n = 12. lib_payment_cell_bank_selection_no_hit is wrapped in CardRootBinding, while
          // lib_payment_cell_bank_selection at n = 11 gets BankItemBinding, so the two cells need
          // different tags to get their own classes.
          case  LAYOUT_LIBPAYMENTCELLBANKSELECTIONNOHIT: {
            if("layout/lib_payment_cell_bank_selection_no_hit_0".equals(tag)) {
              return new CardRootBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_bank_selection_no_hit is invalid. Received: " + tag);
          }
          // n = 13; here the binding class name follows the layout name, unlike most cases in this
          // switch.
          case  LAYOUT_LIBPAYMENTCELLBANKSELECTIONSEPARATOR: {
            if("layout/lib_payment_cell_bank_selection_separator_0".equals(tag)) {
              return new LibPaymentCellBankSelectionSeparatorBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_bank_selection_separator is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLBANKSELECTIONSHADOW: {
            if("layout/lib_payment_cell_bank_selection_shadow_0".equals(tag)) {
              return new SimpleBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_bank_selection_shadow is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLCARDLIST: {
            if("layout/lib_payment_cell_card_list_0".equals(tag)) {
              return new CardItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_card_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLCARDLISTERROR: {
            if("layout/lib_payment_cell_card_list_error_0".equals(tag)) {
              return new FailureViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_card_list_error is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLCARDLISTITEMMARGIN: {
            if("layout/lib_payment_cell_card_list_item_margin_0".equals(tag)) {
              return new PlainViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_card_list_item_margin is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLCARDLISTPLACEHOLDER: {
            if("layout/lib_payment_cell_card_list_placeholder_0".equals(tag)) {
              return new CardDetailsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_card_list_placeholder is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLCARDOPTION: {
            if("layout/lib_payment_cell_card_option_0".equals(tag)) {
              return new OptionDividerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_card_option is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLCARDSETTING: {
            if("layout/lib_payment_cell_card_setting_0".equals(tag)) {
              return new SwitchRowBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_card_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLDPAYLIST: {
            if("layout/lib_payment_cell_dpay_list_0".equals(tag)) {
              return new PaymentMethodItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_dpay_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLMIGRATIONBUTTON: {
            if("layout/lib_payment_cell_migration_button_0".equals(tag)) {
              return new MigrateCreditCardButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_migration_button is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLMIGRATIONCARDLIST: {
            if("layout/lib_payment_cell_migration_card_list_0".equals(tag)) {
              return new SelectableCardItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_migration_card_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLMIGRATIONDESCRIPTION: {
            if("layout/lib_payment_cell_migration_description_0".equals(tag)) {
              return new PaymentFooterBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_migration_description is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLMIGRATIONTITLE: {
            if("layout/lib_payment_cell_migration_title_0".equals(tag)) {
              return new MigrationBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_migration_title is invalid. Received: " + tag);
          }
          // n = 26, another case whose binding class name follows the layout name.
          case  LAYOUT_LIBPAYMENTCELLNEWCARD: {
            if("layout/lib_payment_cell_new_card_0".equals(tag)) {
              return new LibPaymentCellNewCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_new_card is invalid. Received: " + tag);
          }
          // The SMS-related layouts do not map to classes with matching names.
          // lib_payment_cell_sms_auth here builds TextBindingImpl,
          // lib_payment_fragment_sms_authentication builds PaymentSmsFragmentBinding,
          // lib_payment_fragment_sms_code builds SmsAuthBinding and lib_payment_fragment_sms_send
          // builds PaymentSmsAuthBinding. Check the case before assuming a class belongs to a
          // layout.
          case  LAYOUT_LIBPAYMENTCELLSMSAUTH: {
            if("layout/lib_payment_cell_sms_auth_0".equals(tag)) {
              return new TextBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_sms_auth is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTCELLUSAGELIMIT: {
            if("layout/lib_payment_cell_usage_limit_0".equals(tag)) {
              return new UsageLimitBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_cell_usage_limit is invalid. Received: " + tag);
          }
          // Dialog layouts take consecutive numbers 29 to 33, and each builds a different class:
          // MenuListBinding, OptionListBinding, DialogOptionBinding, ConfirmDialogBinding and
          // OkDialogBindingImpl.
          case  LAYOUT_LIBPAYMENTDIALOGCARDMENU: {
            if("layout/lib_payment_dialog_card_menu_0".equals(tag)) {
              return new MenuListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_dialog_card_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTDIALOGCARDOPTION: {
            if("layout/lib_payment_dialog_card_option_0".equals(tag)) {
              return new OptionListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_dialog_card_option is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTDIALOGCARDREGISTER: {
            if("layout/lib_payment_dialog_card_register_0".equals(tag)) {
              return new DialogOptionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_dialog_card_register is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTDIALOGCOUPONRECEIVED: {
            if("layout/lib_payment_dialog_coupon_received_0".equals(tag)) {
              return new ConfirmDialogBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_dialog_coupon_received is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTDIALOGPAYMENTCOMPLETE: {
            if("layout/lib_payment_dialog_payment_complete_0".equals(tag)) {
              return new OkDialogBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_dialog_payment_complete is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTBANKAGREEMENT: {
            if("layout/lib_payment_fragment_bank_agreement_0".equals(tag)) {
              return new BankPayTermsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_bank_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTBANKINPUTFORM: {
            if("layout/lib_payment_fragment_bank_input_form_0".equals(tag)) {
              return new BankAccountInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_bank_input_form is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTBANKSELECTION: {
            if("layout/lib_payment_fragment_bank_selection_0".equals(tag)) {
              return new BankListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_bank_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTCARDCVVDESCRIPTION: {
            if("layout/lib_payment_fragment_card_cvv_description_0".equals(tag)) {
              return new ClickableTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_card_cvv_description is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTCARDDEACTIVATE: {
            if("layout/lib_payment_fragment_card_deactivate_0".equals(tag)) {
              return new PaymentIntroductionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_card_deactivate is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTCARDLIST: {
            if("layout/lib_payment_fragment_card_list_0".equals(tag)) {
              return new CardListFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_card_list is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTCARDREGISTRATION: {
            if("layout/lib_payment_fragment_card_registration_0".equals(tag)) {
              return new CardFormBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_card_registration is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTCARDSETTING: {
            if("layout/lib_payment_fragment_card_setting_0".equals(tag)) {
              return new CardSettingsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_card_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTCARDTAB: {
            if("layout/lib_payment_fragment_card_tab_0".equals(tag)) {
              return new TabPagerScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_card_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTDPAYREGISTRATIONWEB: {
            if("layout/lib_payment_fragment_dpay_registration_web_0".equals(tag)) {
              return new WebPageContentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_dpay_registration_web is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTONBOARDING: {
            if("layout/lib_payment_fragment_onboarding_0".equals(tag)) {
              return new ToolbarPagerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_onboarding is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTONBOARDINGCONTENT: {
            if("layout/lib_payment_fragment_onboarding_content_0".equals(tag)) {
              return new OnboardingPageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_onboarding_content is invalid. Received: " + tag);
          }
          // n = 46, lib_payment_fragment_pay_web, builds WebPageBindingImpl, while n = 43 builds
          // WebPageContentBinding and n = 1 builds WebViewBinding; these three web-named classes
          // are not interchangeable.
          case  LAYOUT_LIBPAYMENTFRAGMENTPAYWEB: {
            if("layout/lib_payment_fragment_pay_web_0".equals(tag)) {
              return new WebPageBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_pay_web is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTPAYCARD: {
            if("layout/lib_payment_fragment_paycard_0".equals(tag)) {
              return new PaymentScreenBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_paycard is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTSMSAUTHENTICATION: {
            if("layout/lib_payment_fragment_sms_authentication_0".equals(tag)) {
              return new PaymentSmsFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_sms_authentication is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTFRAGMENTSMSCODE: {
            if("layout/lib_payment_fragment_sms_code_0".equals(tag)) {
              return new SmsAuthBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_sms_code is invalid. Received: " + tag);
          }
          // n = 50, the last number whose group is 0: (50 - 1) / 50 = 0.
          case  LAYOUT_LIBPAYMENTFRAGMENTSMSSEND: {
            if("layout/lib_payment_fragment_sms_send_0".equals(tag)) {
              return new PaymentSmsAuthBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_fragment_sms_send is invalid. Received: " + tag);
          }
        }
        // Every number from 1 to 50 has a case above, and each case returns or throws. This break
        // is reached only if a number were added to group 0 without a case, and control would then
        // reach return null.
        break;
        // Group 1 holds local numbers 51 to 60: (51 - 1) / 50 = 1 and (60 - 1) / 50 = 1.
        case 1:
        switch(localizedLayoutId) {
          // n = 51. Several layouts in this group have loading or progress names but map to
          // different classes: lib_payment_loading builds PaymentCardLoadingBinding,
          // lib_payment_view_card_list_loading builds PaymentCardListBinding,
          // lib_payment_view_progressbar builds ProgressBindingImpl and lib_view_progressbar
          // builds LoadingBinding.
          case  LAYOUT_LIBPAYMENTLOADING: {
            if("layout/lib_payment_loading_0".equals(tag)) {
              return new PaymentCardLoadingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTLOCK: {
            if("layout/lib_payment_lock_0".equals(tag)) {
              return new LibPaymentLockBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_lock is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTQRVIEW: {
            if("layout/lib_payment_qr_view_0".equals(tag)) {
              return new PaymentCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_qr_view is invalid. Received: " + tag);
          }
          // n = 54; the binding class name follows the layout name here.
          case  LAYOUT_LIBPAYMENTTUTORIALINSTRUCTIONOVERLAY: {
            if("layout/lib_payment_tutorial_instruction_overlay_0".equals(tag)) {
              return new LibPaymentTutorialInstructionOverlayBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_tutorial_instruction_overlay is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTVIEWCARDLISTLOADING: {
            if("layout/lib_payment_view_card_list_loading_0".equals(tag)) {
              return new PaymentCardListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_view_card_list_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTVIEWCARDLISTTAB: {
            if("layout/lib_payment_view_card_list_tab_0".equals(tag)) {
              return new CardListTabBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_view_card_list_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTVIEWMEMBERSHIPCARD: {
            if("layout/lib_payment_view_membership_card_0".equals(tag)) {
              return new BarcodeCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_view_membership_card is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTVIEWPAYCARD: {
            if("layout/lib_payment_view_paycard_0".equals(tag)) {
              return new PaymentCardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_view_paycard is invalid. Received: " + tag);
          }
          case  LAYOUT_LIBPAYMENTVIEWPROGRESSBAR: {
            if("layout/lib_payment_view_progressbar_0".equals(tag)) {
              return new ProgressBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_payment_view_progressbar is invalid. Received: " + tag);
          }
          // n = 60, the highest local number and the last case.
          case  LAYOUT_LIBVIEWPROGRESSBAR: {
            if("layout/lib_view_progressbar_0".equals(tag)) {
              return new LoadingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for lib_view_progressbar is invalid. Received: " + tag);
          }
        }
        // As with the break of group 0, numbers 51 to 60 all have cases. Only a new number from 61
        // to 100 without a case would reach this line.
        break;
      }
    }
    // Reached for any layoutId with no entry in INTERNAL_LAYOUT_ID_LOOKUP, without reading the
    // view.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. An empty array returns null before the
   * table is read. For a known layout the first view's tag must be present or a RuntimeException
   * is thrown. After that check the method returns null for every layout, because no case here
   * builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null even for a known layout id, so views[0] is never read out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the layout is not in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here.
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id using InnerLayoutIdLookup.sKeys. A null
   * tag or an unknown tag returns 0. For example, layout/lib_payment_lock_0 returns
   * R.layout.lib_payment_lock, which getDataBinder maps to local number 52.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for a null tag leaves the nested class uninitialized if no other tag has
    // been looked up yet.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block, so the
    // table is filled before this get reads it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing tag is turned into
    // 0 before conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every id; this mapper holds no table from binding-variable ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Returns a new list on each call holding exactly two freshly constructed mappers: the base
   * adapters mapper from the androidx data binding library and the DataBinderMapperImpl of the
   * design package. Layouts absent from this class's tables make getDataBinder return null and
   * getLayoutId return 0 here; the listed mappers are separate objects that a caller can ask in
   * turn.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quamenix.design.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the tag-to-resource-id table. Because it is a separate class, its static
   * block runs on the first read of sKeys, which getLayoutId performs on its first non-null tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the
     * resource ids that INTERNAL_LAYOUT_ID_LOOKUP takes as keys. A tag looked up here and then
     * passed through getDataBinder therefore leads back to the case that accepts that same tag.
     * The map is public and mutable and holds 60 entries after initialization.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each put pairs a tag with the resource id of the same layout name. A tag paired here with
      // a different layout's id would make getLayoutId return an id whose case in getDataBinder
      // rejects that tag.
      sKeys.put("layout/fragment_credit_card_migration_0", com.dorritor.ja.catalogue.R.layout.fragment_credit_card_migration);
      sKeys.put("layout/lib_payment_activity_bank_registration_0", com.dorritor.ja.catalogue.R.layout.lib_payment_activity_bank_registration);
      sKeys.put("layout/lib_payment_activity_card_list_0", com.dorritor.ja.catalogue.R.layout.lib_payment_activity_card_list);
      sKeys.put("layout/lib_payment_activity_card_registration_0", com.dorritor.ja.catalogue.R.layout.lib_payment_activity_card_registration);
      sKeys.put("layout/lib_payment_activity_dpay_registration_0", com.dorritor.ja.catalogue.R.layout.lib_payment_activity_dpay_registration);
      sKeys.put("layout/lib_payment_activity_onboarding_0", com.dorritor.ja.catalogue.R.layout.lib_payment_activity_onboarding);
      sKeys.put("layout/lib_payment_barcode_dialog_0", com.dorritor.ja.catalogue.R.layout.lib_payment_barcode_dialog);
      sKeys.put("layout/lib_payment_barcode_view_0", com.dorritor.ja.catalogue.R.layout.lib_payment_barcode_view);
      sKeys.put("layout/lib_payment_button_add_payment_method_0", com.dorritor.ja.catalogue.R.layout.lib_payment_button_add_payment_method);
      sKeys.put("layout/lib_payment_cell_bank_list_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_list);
      sKeys.put("layout/lib_payment_cell_bank_selection_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection);
      sKeys.put("layout/lib_payment_cell_bank_selection_no_hit_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection_no_hit);
      sKeys.put("layout/lib_payment_cell_bank_selection_separator_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection_separator);
      sKeys.put("layout/lib_payment_cell_bank_selection_shadow_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_bank_selection_shadow);
      sKeys.put("layout/lib_payment_cell_card_list_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list);
      sKeys.put("layout/lib_payment_cell_card_list_error_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list_error);
      sKeys.put("layout/lib_payment_cell_card_list_item_margin_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list_item_margin);
      sKeys.put("layout/lib_payment_cell_card_list_placeholder_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_list_placeholder);
      sKeys.put("layout/lib_payment_cell_card_option_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_option);
      sKeys.put("layout/lib_payment_cell_card_setting_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_card_setting);
      sKeys.put("layout/lib_payment_cell_dpay_list_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_dpay_list);
      sKeys.put("layout/lib_payment_cell_migration_button_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_button);
      sKeys.put("layout/lib_payment_cell_migration_card_list_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_card_list);
      sKeys.put("layout/lib_payment_cell_migration_description_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_description);
      sKeys.put("layout/lib_payment_cell_migration_title_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_migration_title);
      sKeys.put("layout/lib_payment_cell_new_card_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_new_card);
      sKeys.put("layout/lib_payment_cell_sms_auth_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_sms_auth);
      sKeys.put("layout/lib_payment_cell_usage_limit_0", com.dorritor.ja.catalogue.R.layout.lib_payment_cell_usage_limit);
      sKeys.put("layout/lib_payment_dialog_card_menu_0", com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_card_menu);
      sKeys.put("layout/lib_payment_dialog_card_option_0", com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_card_option);
      sKeys.put("layout/lib_payment_dialog_card_register_0", com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_card_register);
      sKeys.put("layout/lib_payment_dialog_coupon_received_0", com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_coupon_received);
      sKeys.put("layout/lib_payment_dialog_payment_complete_0", com.dorritor.ja.catalogue.R.layout.lib_payment_dialog_payment_complete);
      sKeys.put("layout/lib_payment_fragment_bank_agreement_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_bank_agreement);
      sKeys.put("layout/lib_payment_fragment_bank_input_form_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_bank_input_form);
      sKeys.put("layout/lib_payment_fragment_bank_selection_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_bank_selection);
      sKeys.put("layout/lib_payment_fragment_card_cvv_description_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_cvv_description);
      sKeys.put("layout/lib_payment_fragment_card_deactivate_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_deactivate);
      sKeys.put("layout/lib_payment_fragment_card_list_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_list);
      sKeys.put("layout/lib_payment_fragment_card_registration_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_registration);
      sKeys.put("layout/lib_payment_fragment_card_setting_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_setting);
      sKeys.put("layout/lib_payment_fragment_card_tab_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_card_tab);
      sKeys.put("layout/lib_payment_fragment_dpay_registration_web_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_dpay_registration_web);
      sKeys.put("layout/lib_payment_fragment_onboarding_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_onboarding);
      sKeys.put("layout/lib_payment_fragment_onboarding_content_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_onboarding_content);
      sKeys.put("layout/lib_payment_fragment_pay_web_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_pay_web);
      sKeys.put("layout/lib_payment_fragment_paycard_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_paycard);
      sKeys.put("layout/lib_payment_fragment_sms_authentication_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_sms_authentication);
      sKeys.put("layout/lib_payment_fragment_sms_code_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_sms_code);
      sKeys.put("layout/lib_payment_fragment_sms_send_0", com.dorritor.ja.catalogue.R.layout.lib_payment_fragment_sms_send);
      // Entries from here down correspond to local numbers 51 to 60, the second group in
      // getDataBinder, although this map itself is not split into groups.
      sKeys.put("layout/lib_payment_loading_0", com.dorritor.ja.catalogue.R.layout.lib_payment_loading);
      sKeys.put("layout/lib_payment_lock_0", com.dorritor.ja.catalogue.R.layout.lib_payment_lock);
      sKeys.put("layout/lib_payment_qr_view_0", com.dorritor.ja.catalogue.R.layout.lib_payment_qr_view);
      sKeys.put("layout/lib_payment_tutorial_instruction_overlay_0", com.dorritor.ja.catalogue.R.layout.lib_payment_tutorial_instruction_overlay);
      sKeys.put("layout/lib_payment_view_card_list_loading_0", com.dorritor.ja.catalogue.R.layout.lib_payment_view_card_list_loading);
      sKeys.put("layout/lib_payment_view_card_list_tab_0", com.dorritor.ja.catalogue.R.layout.lib_payment_view_card_list_tab);
      sKeys.put("layout/lib_payment_view_membership_card_0", com.dorritor.ja.catalogue.R.layout.lib_payment_view_membership_card);
      sKeys.put("layout/lib_payment_view_paycard_0", com.dorritor.ja.catalogue.R.layout.lib_payment_view_paycard);
      sKeys.put("layout/lib_payment_view_progressbar_0", com.dorritor.ja.catalogue.R.layout.lib_payment_view_progressbar);
      // Last of the 60 entries; it pairs with LAYOUT_LIBVIEWPROGRESSBAR, the highest local number.
      sKeys.put("layout/lib_view_progressbar_0", com.dorritor.ja.catalogue.R.layout.lib_view_progressbar);
    }
  }
}
