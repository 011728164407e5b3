/*
 * Describes the items of a settings screen. Every item exposes a title, the Feature2 it belongs
 * to, a mode, enabled and visible state, and an item type. Sub-interfaces add what each kind of
 * row needs: a label and checked state, a text value, slider bounds and end labels, or an action
 * label. SectionItem adds nothing beyond the base contract. The constants are the Feature2 keys
 * that items point to through getSetting.
 */
package com.synevik.library;

import com.obmenix.catchapp.db.def.UserSettingsMode;

public interface FeatureKey {

    /**
     * The keys are numbered 1 to 41 in declaration order, and each one carries a name equal to its
     * field name, so a new key should take the next free number to keep the numbers unique.
     */
    public static final Feature2 HEADER = new Feature2(1, "HEADER");
    public static final Feature2 USER_CREDITS = new Feature2(2, "USER_CREDITS");
    public static final Feature2 QUALITY_CHECK = new Feature2(3, "QUALITY_CHECK");
    public static final Feature2 DEFAULT_CROP = new Feature2(4, "DEFAULT_CROP");
    public static final Feature2 DEFAULT_BACKGROUND = new Feature2(5, "DEFAULT_BACKGROUND");
    public static final Feature2 DEFAULT_LOGO = new Feature2(6, "DEFAULT_LOGO");
    public static final Feature2 ACTIVE_PRESET = new Feature2(7, "ACTIVE_PRESET");
    public static final Feature2 COLLAGE_SETUP = new Feature2(8, "COLLAGE_SETUP");
    public static final Feature2 INTERFACE_SETUP = new Feature2(9, "INTERFACE_SETUP");
    public static final Feature2 DMS_LOCATION = new Feature2(10, "DMS_LOCATION");
    public static final Feature2 AUTO_UPLOAD_DMS = new Feature2(11, "AUTO_UPLOAD_DMS");
    public static final Feature2 SPEECH_COMMANDS = new Feature2(12, "SPEECH_COMMANDS");
    public static final Feature2 SHOW_TUTORIALS = new Feature2(13, "SHOW_TUTORIALS");
    public static final Feature2 DEFAULT_BLUR = new Feature2(14, "DEFAULT_BLUR");
    public static final Feature2 CHECK_DUPLICATE_VIN = new Feature2(15, "CHECK_DUPLICATE_VIN");
    public static final Feature2 FIREBASE_TOKEN = new Feature2(16, "FIREBASE_TOKEN");
    public static final Feature2 SETUP_PRESET_FRAME = new Feature2(17, "SETUP_PRESET_FRAME");
    public static final Feature2 LOGO_POSITION = new Feature2(18, "LOGO_POSITION");
    public static final Feature2 BACKGROUND_TYPE = new Feature2(19, "BACKGROUND_TYPE");
    public static final Feature2 BACKGROUND_SETUP = new Feature2(20, "BACKGROUND_SETUP");
    public static final Feature2 LICENCE_PLATE = new Feature2(21, "LICENCE_PLATE");
    public static final Feature2 IMPORTER = new Feature2(22, "IMPORTER");
    public static final Feature2 TEST_SIMULATOR = new Feature2(23, "TEST_SIMULATOR");
    public static final Feature2 GENERAL = new Feature2(24, "GENERAL");
    public static final Feature2 PROCESSING = new Feature2(25, "PROCESSING");
    public static final Feature2 FEATURE = new Feature2(26, "FEATURE");
    public static final Feature2 SETUP = new Feature2(27, "SETUP");
    public static final Feature2 LICENSE_PLATE_IMAGES = new Feature2(28, "LICENSE_PLATE_IMAGES");
    public static final Feature2 PROCESSING_FEATURES_SETUP = new Feature2(29, "PROCESSING_FEATURES_SETUP");
    public static final Feature2 CONTACT_SUPPORT = new Feature2(30, "CONTACT_SUPPORT");
    public static final Feature2 OTHER = new Feature2(31, "OTHER");
    public static final Feature2 LOCK_CAMERA_CAPTURE = new Feature2(32, "LOCK_CAMERA_CAPTURE");
    public static final Feature2 SEND_REPORT_DATA = new Feature2(33, "SEND_REPORT_DATA");
    public static final Feature2 TTS_SETUP = new Feature2(34, "TTS_SETUP");
    public static final Feature2 APP_INFO = new Feature2(35, "APP_INFO");
    public static final Feature2 INTERIOR_CROP = new Feature2(36, "INTERIOR_CROP");
    public static final Feature2 CHAT = new Feature2(37, "CHAT");
    public static final Feature2 CAMERA_LABELS_SENSITIVITY = new Feature2(38, "CAMERA_LABELS_SENSITIVITY");
    public static final Feature2 BACKGROUND_SETUP_HEADER = new Feature2(39, "BACKGROUND_SETUP_HEADER");
    public static final Feature2 USER_CREDITS_HEADER = new Feature2(40, "USER_CREDITS_HEADER");
    public static final Feature2 PRIVACY_POLICY = new Feature2(41, "PRIVACY_POLICY");

    String getTitle();

    Feature2 getSetting();

    /**
     * The mode string is limited to the values allowed by the UserSettingsMode.Type annotation.
     */
    void setMode(@UserSettingsMode.Type String mode);

    boolean isEnabled();

    boolean isVisible();

    void setVisible(boolean visible);

    /**
     * This value tells apart the row kinds given by the sub-interfaces below.
     */
    int getItemType();

    interface CheckableItem extends FeatureKey {

        String getLabel();

        boolean isChecked();

        void setChecked(boolean isChecked);

    }

    interface TextItem extends FeatureKey {

        String getValue();
    }

    /**
     * The minimum and maximum bound the slider's range, and the two labels are shown at its left
     * and right ends.
     */
    interface SliderItem extends FeatureKey {

        float getMinValue();

        float getMaxValue();

        String getLeftLabel();

        String getRightLabel();
    }

    interface ActionItem extends FeatureKey {

        String getActionLabel();
    }

    interface SectionItem extends FeatureKey {

    }

}
