// Stand-in for the OneTrust consent SDK's consent screen data model (com.lansano: the vendor SDK under an obfuscated name;
// no registry serves it): the configured UI properties and the default colours that ConsentViewModel falls back to.
package com.lansano.otpublishers.headless.UI.DataModels;

public final class ConsentDataModel {
    public UiProperty uiProperty;
    public String defaultButtonColor;
    public String defaultTitleTextColor;

    /** The configured look of the screen; a part left unconfigured is null. */
    public static final class UiProperty {
        public ButtonProperty buttonProperty;
        public TextProperty titleProperty;
    }

    public static final class ButtonProperty {
        public String color;
    }

    public static final class TextProperty {
        private final String textColor;

        public TextProperty(String textColor) {
            this.textColor = textColor;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}
