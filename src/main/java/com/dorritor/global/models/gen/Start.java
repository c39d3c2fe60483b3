/*
 * Holds a fixed set of text settings as one immutable value and carries them across Android
 * component or process boundaries as a Parcelable. Values enter either through the long positional
 * constructor or by reading a Parcel, and after that they are only read back through plain
 * getters. Serialization is purely positional: writeToParcel emits the fields in declaration order
 * and the Parcel constructor reads them back in that same order, so the two lists must stay
 * aligned field for field. CREATOR is the hook the platform uses to rebuild instances, and it
 * hands the Parcel straight to the Parcel constructor. No value is parsed, checked, trimmed or
 * defaulted anywhere in the class.
 */
package com.dorritor.global.models.gen;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances never change after construction, because every field is final and the class has no
 * setters, so a Start read from a Parcel always matches what was written until it is written
 * again.
 */
public class Start implements android.os.Parcelable {

	/**
	 * Every setting is kept as a String, including ones whose names suggest a number, a flag or a
	 * version. Neither constructor checks its input, so null and empty values are stored exactly
	 * as given.
	 */
	private final String img_base_url_;
	private final String ec_men_url_;
	private final String ec_men_title_;
	private final String ec_women_url_;
	private final String ec_women_title_;
	private final String ec_kids_url_;
	private final String ec_kids_title_;
	private final String ec_baby_url_;
	private final String ec_baby_title_;
	private final String mst_store_url_;
	private final String tutorial_url_;
	private final String style_dictionary_url_;
	private final String style_dictionary_title_;
	private final String uniqlo_sns_list_url_;
	private final String uniqlo_sns_list_title_;
	private final String online_store_url_;
	private final String online_store_title_;
	private final String life_tools_url_;
	private final String life_tools_title_;
	private final String uniqlo_news_url_;
	private final String uniqlo_news_title_;
	private final String mystore_news_url_;
	private final String mystore_news_title_;
	private final String coupuon_text_;
	private final String twitter_hash_tag_;
	private final String app_use_url_;
	private final String app_use_title_;
	private final String qa_url_;
	private final String qa_title_;
	private final String conditions_url_;
	private final String conditions_title_;
	private final String privacy_policy_url_;
	private final String privacy_policy_title_;
	private final String chirashi_api_domain_;
	private final String barcode_desc_url_;
	private final String uniqlo_calendar_url_;
	private final String uniqlo_calendar_title_;
	private final String uniqlock_url_;
	private final String uniqlock_title_;
	private final String localstorage_domain_;
	private final String ec_domain_;
	private final String job_information_url_;
	private final String job_information_title_;
	private final String enews_letter_title_;
	private final String mystore_popup_msg_;
	private final String mystore_popup_icon_;
	private final String mystore_popup_start_msg_;
	private final String chirashi_scan_text_ec_;
	private final String chirashi_scan_pic_ec_;
	private final String chirashi_scan_text_styling_;
	private final String chirashi_scan_pic_styling_;
	private final String chirashi_scan_text_review_;
	private final String chirashi_scan_pic_review_;
	private final String chirashi_scan_text_movie_;
	private final String chirashi_scan_pic_movie_;
	private final String chirashi_scan_text_special_;
	private final String chirashi_scan_pic_special_;
	/**
	 * Held as raw text like every other field; the class never interprets it as a version number.
	 */
	private final String terms_of_service_version_;
	private final String terms_of_service_popup_msg_;
	private final String app_description_url_;
	private final String app_description_title_;
	private final String chirashi_scan_desc_url_;
	private final String chirashi_gadget_img_;
	/**
	 * The header and user agent texts are carried verbatim; nothing in this class splits, trims or
	 * validates them before the getters return them.
	 */
	private final String extra_http_header_;
	private final String extra_http_user_agent_;
	private final String qr_scan_domain_;
	/**
	 * Despite the flag-style name this is a String, not a boolean, and the class never converts
	 * it.
	 */
	private final String is_beacon_available_;
	private final String cookie_domain_;
	private final String goods_search_url_;
	private final String goods_search_web_view_title_;
	private final String extra_app_schema_;
	private final String uniqlo_scan_gadget_img_;
	private final String uniqlo_scan_title_;
	private final String uniqlo_scan_body_;
	private final String uniqlo_scan_desc_url_;
	private final String chirashi_gadget_title_;
	private final String chirashi_gadget_body_;
	private final String store_news_gadget_img_;
	private final String store_news_gadget_title_;
	private final String store_news_gadget_body_;
	private final String uniqlo_news_gadget_title_;
	private final String uniqlo_news_gadget_body_;
	private final String contact_us_email_;
	private final String contact_us_subject_;
	private final String contact_us_body_;
	private final String web_api_domain_;
	private final String package_play_app_id_;
	private final String package_play_server_host_;
	/**
	 * The port is kept as text rather than an int, so any numeric conversion happens outside this
	 * class and can fail there.
	 */
	private final String package_play_server_port_;
	private final String package_play_lisence_url_;
	/**
	 * Stored as raw text; no set of allowed values is enforced here, so an unknown or null value
	 * is accepted and passed through.
	 */
	private final String scan_menu_type_;
	private final String chirashi_scan_title_;
	private final String img_scan_title_;
	private final String barcode_scan_title_;
	private final String qrcode_scan_title_;

	/**
	 * Assigns each parameter to the field of the same name. Because all parameters are Strings,
	 * the compiler cannot catch two arguments given in the wrong positions: passing the title
	 * where ec_men_url is expected and the URL where ec_men_title is expected compiles fine and
	 * leaves getEcMenUrl returning the title. Nothing is validated, so null or empty values are
	 * stored unchanged.
	 */
	public Start(String img_base_url, String ec_men_url, String ec_men_title, String ec_women_url, String ec_women_title, String ec_kids_url, String ec_kids_title, String ec_baby_url, String ec_baby_title, String mst_store_url, String tutorial_url, String style_dictionary_url, String style_dictionary_title, String uniqlo_sns_list_url, String uniqlo_sns_list_title, String online_store_url, String online_store_title, String life_tools_url, String life_tools_title, String uniqlo_news_url, String uniqlo_news_title, String mystore_news_url, String mystore_news_title, String coupuon_text, String twitter_hash_tag, String app_use_url, String app_use_title, String qa_url, String qa_title, String conditions_url, String conditions_title, String privacy_policy_url, String privacy_policy_title, String chirashi_api_domain, String barcode_desc_url, String uniqlo_calendar_url, String uniqlo_calendar_title, String uniqlock_url, String uniqlock_title, String localstorage_domain, String ec_domain, String job_information_url, String job_information_title, String enews_letter_title, String mystore_popup_msg, String mystore_popup_icon, String mystore_popup_start_msg, String chirashi_scan_text_ec, String chirashi_scan_pic_ec, String chirashi_scan_text_styling, String chirashi_scan_pic_styling, String chirashi_scan_text_review, String chirashi_scan_pic_review, String chirashi_scan_text_movie, String chirashi_scan_pic_movie, String chirashi_scan_text_special, String chirashi_scan_pic_special, String terms_of_service_version, String terms_of_service_popup_msg, String app_description_url, String app_description_title, String chirashi_scan_desc_url, String chirashi_gadget_img, String extra_http_header, String extra_http_user_agent, String qr_scan_domain, String is_beacon_available, String cookie_domain, String goods_search_url, String goods_search_web_view_title, String extra_app_schema, String uniqlo_scan_gadget_img, String uniqlo_scan_title, String uniqlo_scan_body, String uniqlo_scan_desc_url, String chirashi_gadget_title, String chirashi_gadget_body, String store_news_gadget_img, String store_news_gadget_title, String store_news_gadget_body, String uniqlo_news_gadget_title, String uniqlo_news_gadget_body, String contact_us_email, String contact_us_subject, String contact_us_body, String web_api_domain, String package_play_app_id, String package_play_server_host, String package_play_server_port, String package_play_lisence_url, String scan_menu_type, String chirashi_scan_title, String img_scan_title, String barcode_scan_title, String qrcode_scan_title) {
		// The order of these assignments does not affect the result, since no assignment reads
		// another field; only the write order in writeToParcel and the read order in Start(Parcel)
		// must match each other.
		this.img_base_url_ = img_base_url;
		this.ec_men_url_ = ec_men_url;
		this.ec_men_title_ = ec_men_title;
		this.ec_women_url_ = ec_women_url;
		this.ec_women_title_ = ec_women_title;
		this.ec_kids_url_ = ec_kids_url;
		this.ec_kids_title_ = ec_kids_title;
		this.ec_baby_url_ = ec_baby_url;
		this.ec_baby_title_ = ec_baby_title;
		this.mst_store_url_ = mst_store_url;
		this.tutorial_url_ = tutorial_url;
		this.style_dictionary_url_ = style_dictionary_url;
		this.style_dictionary_title_ = style_dictionary_title;
		this.uniqlo_sns_list_url_ = uniqlo_sns_list_url;
		this.uniqlo_sns_list_title_ = uniqlo_sns_list_title;
		this.online_store_url_ = online_store_url;
		this.online_store_title_ = online_store_title;
		this.life_tools_url_ = life_tools_url;
		this.life_tools_title_ = life_tools_title;
		this.uniqlo_news_url_ = uniqlo_news_url;
		this.uniqlo_news_title_ = uniqlo_news_title;
		this.mystore_news_url_ = mystore_news_url;
		this.mystore_news_title_ = mystore_news_title;
		this.coupuon_text_ = coupuon_text;
		this.twitter_hash_tag_ = twitter_hash_tag;
		this.app_use_url_ = app_use_url;
		this.app_use_title_ = app_use_title;
		this.qa_url_ = qa_url;
		this.qa_title_ = qa_title;
		this.conditions_url_ = conditions_url;
		this.conditions_title_ = conditions_title;
		this.privacy_policy_url_ = privacy_policy_url;
		this.privacy_policy_title_ = privacy_policy_title;
		this.chirashi_api_domain_ = chirashi_api_domain;
		this.barcode_desc_url_ = barcode_desc_url;
		this.uniqlo_calendar_url_ = uniqlo_calendar_url;
		this.uniqlo_calendar_title_ = uniqlo_calendar_title;
		this.uniqlock_url_ = uniqlock_url;
		this.uniqlock_title_ = uniqlock_title;
		this.localstorage_domain_ = localstorage_domain;
		this.ec_domain_ = ec_domain;
		this.job_information_url_ = job_information_url;
		this.job_information_title_ = job_information_title;
		this.enews_letter_title_ = enews_letter_title;
		this.mystore_popup_msg_ = mystore_popup_msg;
		this.mystore_popup_icon_ = mystore_popup_icon;
		this.mystore_popup_start_msg_ = mystore_popup_start_msg;
		this.chirashi_scan_text_ec_ = chirashi_scan_text_ec;
		this.chirashi_scan_pic_ec_ = chirashi_scan_pic_ec;
		this.chirashi_scan_text_styling_ = chirashi_scan_text_styling;
		this.chirashi_scan_pic_styling_ = chirashi_scan_pic_styling;
		this.chirashi_scan_text_review_ = chirashi_scan_text_review;
		this.chirashi_scan_pic_review_ = chirashi_scan_pic_review;
		this.chirashi_scan_text_movie_ = chirashi_scan_text_movie;
		this.chirashi_scan_pic_movie_ = chirashi_scan_pic_movie;
		this.chirashi_scan_text_special_ = chirashi_scan_text_special;
		this.chirashi_scan_pic_special_ = chirashi_scan_pic_special;
		this.terms_of_service_version_ = terms_of_service_version;
		this.terms_of_service_popup_msg_ = terms_of_service_popup_msg;
		this.app_description_url_ = app_description_url;
		this.app_description_title_ = app_description_title;
		this.chirashi_scan_desc_url_ = chirashi_scan_desc_url;
		this.chirashi_gadget_img_ = chirashi_gadget_img;
		this.extra_http_header_ = extra_http_header;
		this.extra_http_user_agent_ = extra_http_user_agent;
		this.qr_scan_domain_ = qr_scan_domain;
		this.is_beacon_available_ = is_beacon_available;
		this.cookie_domain_ = cookie_domain;
		this.goods_search_url_ = goods_search_url;
		this.goods_search_web_view_title_ = goods_search_web_view_title;
		this.extra_app_schema_ = extra_app_schema;
		this.uniqlo_scan_gadget_img_ = uniqlo_scan_gadget_img;
		this.uniqlo_scan_title_ = uniqlo_scan_title;
		this.uniqlo_scan_body_ = uniqlo_scan_body;
		this.uniqlo_scan_desc_url_ = uniqlo_scan_desc_url;
		this.chirashi_gadget_title_ = chirashi_gadget_title;
		this.chirashi_gadget_body_ = chirashi_gadget_body;
		this.store_news_gadget_img_ = store_news_gadget_img;
		this.store_news_gadget_title_ = store_news_gadget_title;
		this.store_news_gadget_body_ = store_news_gadget_body;
		this.uniqlo_news_gadget_title_ = uniqlo_news_gadget_title;
		this.uniqlo_news_gadget_body_ = uniqlo_news_gadget_body;
		this.contact_us_email_ = contact_us_email;
		this.contact_us_subject_ = contact_us_subject;
		this.contact_us_body_ = contact_us_body;
		this.web_api_domain_ = web_api_domain;
		this.package_play_app_id_ = package_play_app_id;
		this.package_play_server_host_ = package_play_server_host;
		this.package_play_server_port_ = package_play_server_port;
		this.package_play_lisence_url_ = package_play_lisence_url;
		this.scan_menu_type_ = scan_menu_type;
		this.chirashi_scan_title_ = chirashi_scan_title;
		this.img_scan_title_ = img_scan_title;
		this.barcode_scan_title_ = barcode_scan_title;
		this.qrcode_scan_title_ = qrcode_scan_title;
	}

    /**
     * Returns 0 because no field holds a file descriptor; the platform's CONTENTS_FILE_DESCRIPTOR
     * bit is meant only for objects that carry one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields with writeString, which also accepts null and records it so that
     * readString returns null again on the other side. The flags argument is not consulted,
     * because Strings are written the same way whether or not the object is a return value. The
     * sequence of writes below is the whole wire format, and Start(Parcel) must read it back in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
		// Example of why order matters: if ec_men_title_ were written before ec_men_url_ while the
		// reader stayed unchanged, the rebuilt object would return the title from getEcMenUrl and
		// the URL from getEcMenTitle, and no exception would be thrown to reveal it.
		out.writeString(img_base_url_);
		out.writeString(ec_men_url_);
		out.writeString(ec_men_title_);
		out.writeString(ec_women_url_);
		out.writeString(ec_women_title_);
		out.writeString(ec_kids_url_);
		out.writeString(ec_kids_title_);
		out.writeString(ec_baby_url_);
		out.writeString(ec_baby_title_);
		out.writeString(mst_store_url_);
		out.writeString(tutorial_url_);
		out.writeString(style_dictionary_url_);
		out.writeString(style_dictionary_title_);
		out.writeString(uniqlo_sns_list_url_);
		out.writeString(uniqlo_sns_list_title_);
		out.writeString(online_store_url_);
		out.writeString(online_store_title_);
		out.writeString(life_tools_url_);
		out.writeString(life_tools_title_);
		out.writeString(uniqlo_news_url_);
		out.writeString(uniqlo_news_title_);
		out.writeString(mystore_news_url_);
		out.writeString(mystore_news_title_);
		out.writeString(coupuon_text_);
		out.writeString(twitter_hash_tag_);
		out.writeString(app_use_url_);
		out.writeString(app_use_title_);
		out.writeString(qa_url_);
		out.writeString(qa_title_);
		out.writeString(conditions_url_);
		out.writeString(conditions_title_);
		out.writeString(privacy_policy_url_);
		out.writeString(privacy_policy_title_);
		out.writeString(chirashi_api_domain_);
		out.writeString(barcode_desc_url_);
		out.writeString(uniqlo_calendar_url_);
		out.writeString(uniqlo_calendar_title_);
		out.writeString(uniqlock_url_);
		out.writeString(uniqlock_title_);
		out.writeString(localstorage_domain_);
		out.writeString(ec_domain_);
		out.writeString(job_information_url_);
		out.writeString(job_information_title_);
		out.writeString(enews_letter_title_);
		out.writeString(mystore_popup_msg_);
		out.writeString(mystore_popup_icon_);
		out.writeString(mystore_popup_start_msg_);
		// The scan text and picture values alternate in pairs; reordering within a pair breaks the
		// read side just as much as moving any other field.
		out.writeString(chirashi_scan_text_ec_);
		out.writeString(chirashi_scan_pic_ec_);
		out.writeString(chirashi_scan_text_styling_);
		out.writeString(chirashi_scan_pic_styling_);
		out.writeString(chirashi_scan_text_review_);
		out.writeString(chirashi_scan_pic_review_);
		out.writeString(chirashi_scan_text_movie_);
		out.writeString(chirashi_scan_pic_movie_);
		out.writeString(chirashi_scan_text_special_);
		out.writeString(chirashi_scan_pic_special_);
		out.writeString(terms_of_service_version_);
		out.writeString(terms_of_service_popup_msg_);
		out.writeString(app_description_url_);
		out.writeString(app_description_title_);
		out.writeString(chirashi_scan_desc_url_);
		out.writeString(chirashi_gadget_img_);
		out.writeString(extra_http_header_);
		out.writeString(extra_http_user_agent_);
		out.writeString(qr_scan_domain_);
		out.writeString(is_beacon_available_);
		out.writeString(cookie_domain_);
		out.writeString(goods_search_url_);
		out.writeString(goods_search_web_view_title_);
		out.writeString(extra_app_schema_);
		out.writeString(uniqlo_scan_gadget_img_);
		out.writeString(uniqlo_scan_title_);
		out.writeString(uniqlo_scan_body_);
		out.writeString(uniqlo_scan_desc_url_);
		out.writeString(chirashi_gadget_title_);
		out.writeString(chirashi_gadget_body_);
		out.writeString(store_news_gadget_img_);
		out.writeString(store_news_gadget_title_);
		out.writeString(store_news_gadget_body_);
		out.writeString(uniqlo_news_gadget_title_);
		out.writeString(uniqlo_news_gadget_body_);
		out.writeString(contact_us_email_);
		out.writeString(contact_us_subject_);
		out.writeString(contact_us_body_);
		out.writeString(web_api_domain_);
		out.writeString(package_play_app_id_);
		out.writeString(package_play_server_host_);
		out.writeString(package_play_server_port_);
		out.writeString(package_play_lisence_url_);
		out.writeString(scan_menu_type_);
		out.writeString(chirashi_scan_title_);
		out.writeString(img_scan_title_);
		out.writeString(barcode_scan_title_);
		// Last value written. A new setting must be written and read at the same position on both
		// sides, for example by appending a write here and a matching read at the end of
		// Start(Parcel).
		out.writeString(qrcode_scan_title_);
    }

    /**
     * Rebuilds an instance from a Parcel positioned at the first value written by writeToParcel.
     * Each readString consumes the next value in sequence, so which field receives which text
     * depends only on the Parcel cursor, not on any name.
     */
    public Start(Parcel in) {
		// If a write were added or dropped without its read, every later field would shift by one:
		// with an extra write placed before img_base_url_, img_base_url_ would receive that extra
		// value, ec_men_url_ would receive the image base URL, and so on down the list, while the
		// last written value would stay unread.
		img_base_url_ = in.readString();
		ec_men_url_ = in.readString();
		ec_men_title_ = in.readString();
		ec_women_url_ = in.readString();
		ec_women_title_ = in.readString();
		ec_kids_url_ = in.readString();
		ec_kids_title_ = in.readString();
		ec_baby_url_ = in.readString();
		ec_baby_title_ = in.readString();
		mst_store_url_ = in.readString();
		tutorial_url_ = in.readString();
		style_dictionary_url_ = in.readString();
		style_dictionary_title_ = in.readString();
		uniqlo_sns_list_url_ = in.readString();
		uniqlo_sns_list_title_ = in.readString();
		online_store_url_ = in.readString();
		online_store_title_ = in.readString();
		life_tools_url_ = in.readString();
		life_tools_title_ = in.readString();
		uniqlo_news_url_ = in.readString();
		uniqlo_news_title_ = in.readString();
		mystore_news_url_ = in.readString();
		mystore_news_title_ = in.readString();
		coupuon_text_ = in.readString();
		twitter_hash_tag_ = in.readString();
		app_use_url_ = in.readString();
		app_use_title_ = in.readString();
		qa_url_ = in.readString();
		qa_title_ = in.readString();
		conditions_url_ = in.readString();
		conditions_title_ = in.readString();
		privacy_policy_url_ = in.readString();
		privacy_policy_title_ = in.readString();
		chirashi_api_domain_ = in.readString();
		barcode_desc_url_ = in.readString();
		uniqlo_calendar_url_ = in.readString();
		uniqlo_calendar_title_ = in.readString();
		uniqlock_url_ = in.readString();
		uniqlock_title_ = in.readString();
		localstorage_domain_ = in.readString();
		ec_domain_ = in.readString();
		job_information_url_ = in.readString();
		job_information_title_ = in.readString();
		enews_letter_title_ = in.readString();
		mystore_popup_msg_ = in.readString();
		mystore_popup_icon_ = in.readString();
		mystore_popup_start_msg_ = in.readString();
		chirashi_scan_text_ec_ = in.readString();
		chirashi_scan_pic_ec_ = in.readString();
		chirashi_scan_text_styling_ = in.readString();
		chirashi_scan_pic_styling_ = in.readString();
		chirashi_scan_text_review_ = in.readString();
		chirashi_scan_pic_review_ = in.readString();
		chirashi_scan_text_movie_ = in.readString();
		chirashi_scan_pic_movie_ = in.readString();
		chirashi_scan_text_special_ = in.readString();
		chirashi_scan_pic_special_ = in.readString();
		terms_of_service_version_ = in.readString();
		terms_of_service_popup_msg_ = in.readString();
		app_description_url_ = in.readString();
		app_description_title_ = in.readString();
		chirashi_scan_desc_url_ = in.readString();
		chirashi_gadget_img_ = in.readString();
		extra_http_header_ = in.readString();
		extra_http_user_agent_ = in.readString();
		qr_scan_domain_ = in.readString();
		is_beacon_available_ = in.readString();
		cookie_domain_ = in.readString();
		goods_search_url_ = in.readString();
		goods_search_web_view_title_ = in.readString();
		extra_app_schema_ = in.readString();
		uniqlo_scan_gadget_img_ = in.readString();
		uniqlo_scan_title_ = in.readString();
		uniqlo_scan_body_ = in.readString();
		uniqlo_scan_desc_url_ = in.readString();
		chirashi_gadget_title_ = in.readString();
		chirashi_gadget_body_ = in.readString();
		store_news_gadget_img_ = in.readString();
		store_news_gadget_title_ = in.readString();
		store_news_gadget_body_ = in.readString();
		uniqlo_news_gadget_title_ = in.readString();
		uniqlo_news_gadget_body_ = in.readString();
		contact_us_email_ = in.readString();
		contact_us_subject_ = in.readString();
		contact_us_body_ = in.readString();
		web_api_domain_ = in.readString();
		package_play_app_id_ = in.readString();
		package_play_server_host_ = in.readString();
		package_play_server_port_ = in.readString();
		package_play_lisence_url_ = in.readString();
		scan_menu_type_ = in.readString();
		chirashi_scan_title_ = in.readString();
		img_scan_title_ = in.readString();
		barcode_scan_title_ = in.readString();
		// Final read; it pairs with the final write of qrcode_scan_title_ in writeToParcel, and
		// the two ends of the lists must stay in step as fields are added.
		qrcode_scan_title_ = in.readString();
    }

    /**
     * The platform finds this public static field by the name CREATOR when unparcelling a Start,
     * for example from an Intent extra or a Bundle; renaming it or making it non-static makes
     * unparcelling fail at runtime rather than at compile time.
     */
    public static final Parcelable.Creator<Start> CREATOR
            = new Parcelable.Creator<Start>() {
        // Returns an array of the requested size in which every slot is null; the platform fills
        // the slots itself when it unparcels an array of Start.
        public Start[] newArray(int size) {
            return new Start[size];
        }

        // Passes the Parcel to Start(Parcel), so it must be positioned where writeToParcel began
        // writing this object, and it leaves the cursor just after the last field.
        public Start createFromParcel(Parcel in) {
            return new Start(in);
        }
    };

	/**
	 * Each getter returns the stored String reference as is, with no default substituted for null
	 * and no scheme, slash or whitespace added or removed; since String is immutable, a caller
	 * cannot change this object through the returned value.
	 */
	public String getImgBaseUrl() {
		return img_base_url_;
	}
	public String getEcMenUrl() {
		return ec_men_url_;
	}
	public String getEcMenTitle() {
		return ec_men_title_;
	}
	public String getEcWomenUrl() {
		return ec_women_url_;
	}
	public String getEcWomenTitle() {
		return ec_women_title_;
	}
	public String getEcKidsUrl() {
		return ec_kids_url_;
	}
	public String getEcKidsTitle() {
		return ec_kids_title_;
	}
	public String getEcBabyUrl() {
		return ec_baby_url_;
	}
	public String getEcBabyTitle() {
		return ec_baby_title_;
	}
	public String getMstStoreUrl() {
		return mst_store_url_;
	}
	public String getTutorialUrl() {
		return tutorial_url_;
	}
	public String getStyleDictionaryUrl() {
		return style_dictionary_url_;
	}
	public String getStyleDictionaryTitle() {
		return style_dictionary_title_;
	}
	public String getUniqloSnsListUrl() {
		return uniqlo_sns_list_url_;
	}
	public String getUniqloSnsListTitle() {
		return uniqlo_sns_list_title_;
	}
	public String getOnlineStoreUrl() {
		return online_store_url_;
	}
	public String getOnlineStoreTitle() {
		return online_store_title_;
	}
	public String getLifeToolsUrl() {
		return life_tools_url_;
	}
	public String getLifeToolsTitle() {
		return life_tools_title_;
	}
	public String getUniqloNewsUrl() {
		return uniqlo_news_url_;
	}
	public String getUniqloNewsTitle() {
		return uniqlo_news_title_;
	}
	/**
	 * As with every getter here, a value that was null when the object was built or parcelled
	 * comes back as null, so callers that build URLs or titles from it must handle that case.
	 */
	public String getMystoreNewsUrl() {
		return mystore_news_url_;
	}
	public String getMystoreNewsTitle() {
		return mystore_news_title_;
	}
	public String getCoupuonText() {
		return coupuon_text_;
	}
	public String getTwitterHashTag() {
		return twitter_hash_tag_;
	}
	public String getAppUseUrl() {
		return app_use_url_;
	}
	public String getAppUseTitle() {
		return app_use_title_;
	}
	public String getQaUrl() {
		return qa_url_;
	}
	public String getQaTitle() {
		return qa_title_;
	}
	public String getConditionsUrl() {
		return conditions_url_;
	}
	public String getConditionsTitle() {
		return conditions_title_;
	}
	public String getPrivacyPolicyUrl() {
		return privacy_policy_url_;
	}
	public String getPrivacyPolicyTitle() {
		return privacy_policy_title_;
	}
	public String getChirashiApiDomain() {
		return chirashi_api_domain_;
	}
	public String getBarcodeDescUrl() {
		return barcode_desc_url_;
	}
	public String getUniqloCalendarUrl() {
		return uniqlo_calendar_url_;
	}
	public String getUniqloCalendarTitle() {
		return uniqlo_calendar_title_;
	}
	public String getUniqlockUrl() {
		return uniqlock_url_;
	}
	public String getUniqlockTitle() {
		return uniqlock_title_;
	}
	public String getLocalstorageDomain() {
		return localstorage_domain_;
	}
	public String getEcDomain() {
		return ec_domain_;
	}
	public String getJobInformationUrl() {
		return job_information_url_;
	}
	public String getJobInformationTitle() {
		return job_information_title_;
	}
	public String getEnewsLetterTitle() {
		return enews_letter_title_;
	}
	public String getMystorePopupMsg() {
		return mystore_popup_msg_;
	}
	public String getMystorePopupIcon() {
		return mystore_popup_icon_;
	}
	public String getMystorePopupStartMsg() {
		return mystore_popup_start_msg_;
	}
	public String getChirashiScanTextEc() {
		return chirashi_scan_text_ec_;
	}
	public String getChirashiScanPicEc() {
		return chirashi_scan_pic_ec_;
	}
	public String getChirashiScanTextStyling() {
		return chirashi_scan_text_styling_;
	}
	public String getChirashiScanPicStyling() {
		return chirashi_scan_pic_styling_;
	}
	public String getChirashiScanTextReview() {
		return chirashi_scan_text_review_;
	}
	public String getChirashiScanPicReview() {
		return chirashi_scan_pic_review_;
	}
	public String getChirashiScanTextMovie() {
		return chirashi_scan_text_movie_;
	}
	public String getChirashiScanPicMovie() {
		return chirashi_scan_pic_movie_;
	}
	public String getChirashiScanTextSpecial() {
		return chirashi_scan_text_special_;
	}
	public String getChirashiScanPicSpecial() {
		return chirashi_scan_pic_special_;
	}
	/**
	 * Returns the version as raw text. A comparison done with String.compareTo orders it lexically
	 * rather than numerically, so for example "10" sorts before "9"; numeric ordering would need
	 * the caller to parse the parts first.
	 */
	public String getTermsOfServiceVersion() {
		return terms_of_service_version_;
	}
	public String getTermsOfServicePopupMsg() {
		return terms_of_service_popup_msg_;
	}
	public String getAppDescriptionUrl() {
		return app_description_url_;
	}
	public String getAppDescriptionTitle() {
		return app_description_title_;
	}
	public String getChirashiScanDescUrl() {
		return chirashi_scan_desc_url_;
	}
	public String getChirashiGadgetImg() {
		return chirashi_gadget_img_;
	}
	/**
	 * Returned exactly as written into the constructor or read from the Parcel; any splitting into
	 * name and value is left to the caller.
	 */
	public String getExtraHttpHeader() {
		return extra_http_header_;
	}
	public String getExtraHttpUserAgent() {
		return extra_http_user_agent_;
	}
	public String getQrScanDomain() {
		return qr_scan_domain_;
	}
	/**
	 * Returns the raw String rather than a boolean. A caller must turn it into a decision itself
	 * and handle null: Boolean.parseBoolean, for instance, gives false for null and for any text
	 * other than "true" ignoring case, so "1" or "yes" would read as false.
	 */
	public String getIsBeaconAvailable() {
		return is_beacon_available_;
	}
	public String getCookieDomain() {
		return cookie_domain_;
	}
	public String getGoodsSearchUrl() {
		return goods_search_url_;
	}
	public String getGoodsSearchWebViewTitle() {
		return goods_search_web_view_title_;
	}
	public String getExtraAppSchema() {
		return extra_app_schema_;
	}
	public String getUniqloScanGadgetImg() {
		return uniqlo_scan_gadget_img_;
	}
	public String getUniqloScanTitle() {
		return uniqlo_scan_title_;
	}
	public String getUniqloScanBody() {
		return uniqlo_scan_body_;
	}
	public String getUniqloScanDescUrl() {
		return uniqlo_scan_desc_url_;
	}
	public String getChirashiGadgetTitle() {
		return chirashi_gadget_title_;
	}
	public String getChirashiGadgetBody() {
		return chirashi_gadget_body_;
	}
	public String getStoreNewsGadgetImg() {
		return store_news_gadget_img_;
	}
	public String getStoreNewsGadgetTitle() {
		return store_news_gadget_title_;
	}
	public String getStoreNewsGadgetBody() {
		return store_news_gadget_body_;
	}
	public String getUniqloNewsGadgetTitle() {
		return uniqlo_news_gadget_title_;
	}
	public String getUniqloNewsGadgetBody() {
		return uniqlo_news_gadget_body_;
	}
	public String getContactUsEmail() {
		return contact_us_email_;
	}
	public String getContactUsSubject() {
		return contact_us_subject_;
	}
	public String getContactUsBody() {
		return contact_us_body_;
	}
	/**
	 * The domain comes back unchanged; no scheme, port or path is added here, so callers joining
	 * it with paths must supply any separator themselves.
	 */
	public String getWebApiDomain() {
		return web_api_domain_;
	}
	public String getPackagePlayAppId() {
		return package_play_app_id_;
	}
	public String getPackagePlayServerHost() {
		return package_play_server_host_;
	}
	/**
	 * The port is returned as text. Converting it with Integer.parseInt throws
	 * NumberFormatException for text that is not a decimal integer, such as "80a", and also for
	 * null, so callers that need a number must catch that or check first.
	 */
	public String getPackagePlayServerPort() {
		return package_play_server_port_;
	}
	public String getPackagePlayLisenceUrl() {
		return package_play_lisence_url_;
	}
	/**
	 * Returns raw text; callers choosing among scan menus by this value get no checked set of
	 * options from this class, and an unknown or null value passes through unchanged.
	 */
	public String getScanMenuType() {
		return scan_menu_type_;
	}
	public String getChirashiScanTitle() {
		return chirashi_scan_title_;
	}
	public String getImgScanTitle() {
		return img_scan_title_;
	}
	public String getBarcodeScanTitle() {
		return barcode_scan_title_;
	}
	/**
	 * Last accessor; its field is also the last one written to and read from the Parcel, so a new
	 * setting added after it keeps the declaration, constructor, write and read lists in the same
	 * order.
	 */
	public String getQrcodeScanTitle() {
		return qrcode_scan_title_;
	}
}
