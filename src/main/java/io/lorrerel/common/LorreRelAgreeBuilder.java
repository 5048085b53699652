/*
 * Holds the colors, drawable ids, texts and URLs that an agreement screen reads, and fills them in
 * three steps. First, field initializers load localized default texts and drawable ids. Then a
 * constructor applies one fixed color theme. Finally, JSON keys or chained setters override single
 * values. The JSON constructor parses hex colors and comma-separated gradients, resolves drawable
 * names against the app package, and mostly treats an empty or missing key as "keep the default".
 * Turning push on can swap a still-default term text for a push variant, and the first EU-country
 * answer is locked in and turns age certification on.
 */
package io.lorrerel.common;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable settings object whose fields are package-private, so classes in io.lorrerel.common can
 * read them directly as well as through the getters. Setters return this so calls can be chained;
 * setContentBottomColor and setMaterial are the two that return nothing. No method synchronizes on
 * the shared fields.
 */
public class LorreRelAgreeBuilder {

    // Header
    int[] headerBackGradient;
    /**
     * Stays 0 unless the GREEN theme, a JSON value or the setter gives it a color; the Material
     * themes reset it to 0 explicitly. As an ARGB int, 0 has zero alpha and is fully transparent.
     */
    int headerBottomColor;
    /**
     * Holds a drawable resource id, not a color. The JSON constructor replaces it with an id
     * looked up from a drawable name, while the setter takes an id directly.
     */
    int headerIconDrawable = DrawableIds.headerIcon;
    /**
     * Default texts are fetched while the field initializers run, which happens before any
     * constructor body. So LorreRelUtils.getStringByRes runs for each of these on every
     * construction, before any theme or override is applied.
     */
    String headerTitle = LorreRelUtils.getStringByRes(LorreRelStrings.headerTitle);
    int headerTitleColor;

    // Content
    int[] contentBackGradient;
    int contentIconDrawable = DrawableIds.contentIcon;
    int contentIconColor;
    int contentCheckColor;
    int contentTitleColor;
    int contentShowColor;
    int contentBottomColor;

    // Footer
    int[] footerBackGradient;
    /**
     * Gradients are arrays of ARGB ints. Every theme method in this class supplies two entries,
     * while the JSON constructor stores as many entries as the comma-separated value has.
     */
    int[] footerButtonGradient;
    int footerButtonOutlineColor;
    String footerTitle = LorreRelUtils.getStringByRes(LorreRelStrings.footerTitle);
    int footerTitleColor;
    int footerOtherTitleColor;
    /**
     * The other button has its own gradient, outline and title color. BLUE and GREEN copy the
     * first button's values into it. The Material palette gives it a white fill, a 0xFFE2E2E2
     * outline and 0xFF222222 text instead.
     */
    int[] footerOtherButtonGradient;
    int footerOtherButtonOutlineColor;

    /**
     * Each constant selects one theme method, either through the enum constructor's switch or,
     * after upper-casing the JSON "theme" string, in the JSON constructor. BLUE maps to
     * setDefaultTheme. Each MATERIAL_ constant maps to a method that applies the shared Material
     * palette and then recolors only the header.
     */
    public enum AgreeTheme {
        BLUE,
        GREEN,
        MATERIAL_RED,
        MATERIAL_BLUE,
        MATERIAL_CYAN,
        MATERIAL_ORANGE,
        MATERIAL_PURPLE,
        MATERIAL_DARKBLUE,
        MATERIAL_YELLOW,
        MATERIAL_GRAPE,
        MATERIAL_GRAY,
        MATERIAL_GREEN,
        MATERIAL_PEACH
    }

    // Sub Enable Page
    String ageTitle = LorreRelUtils.getStringByRes(LorreRelStrings.ageTitle);
    String ageDescription = LorreRelUtils.getStringByRes(LorreRelStrings.ageDescription);
    String ageOverMessage = LorreRelUtils.getStringByRes(LorreRelStrings.ageOverMessage);
    String ageUnderMessage = LorreRelUtils.getStringByRes(LorreRelStrings.ageUnderMessage);
    /**
     * Drawable resource ids for the email step; the JSON constructor can replace them by drawable
     * name, the same way as the header and content icons.
     */
    int emailConfirmIconDrawable = DrawableIds.emailConfirmIcon;
    int emailCancelIconDrawable = DrawableIds.emailCancelIcon;
    /**
     * Every theme method (BLUE, GREEN and the shared Material palette) assigns these two colors,
     * so applying any theme sets them.
     */
    int checkIconColor;
    int backIconColor;
    String emailBack = LorreRelUtils.getStringByRes(LorreRelStrings.emailBack);
    String emailTitle = LorreRelUtils.getStringByRes(LorreRelStrings.emailTitle);
    String emailSend = LorreRelUtils.getStringByRes(LorreRelStrings.emailSend);
    String emailConfirm = LorreRelUtils.getStringByRes(LorreRelStrings.emailConfirm);
    String emailDescription = LorreRelUtils.getStringByRes(LorreRelStrings.emailDescription);
    String emailSubDescription = LorreRelUtils.getStringByRes(LorreRelStrings.emailSubDescription);
    String emailPlaceHolder = LorreRelUtils.getStringByRes(LorreRelStrings.emailPlaceHolder);
    String emailValidateFormatError = LorreRelUtils.getStringByRes(LorreRelStrings.emailValidateFormatError);
    String emailSendSuccess = LorreRelUtils.getStringByRes(LorreRelStrings.emailSendSuccess);
    String emailSendFail = LorreRelUtils.getStringByRes(LorreRelStrings.emailSendFail);
    String emailValidateFail = LorreRelUtils.getStringByRes(LorreRelStrings.emailValidateFail);
    String emailAuthFail = LorreRelUtils.getStringByRes(LorreRelStrings.emailAuthFail);
    /**
     * Unlike the other texts in this block, the two toast texts have no resource default and stay
     * null unless JSON or a setter provides them.
     */
    String pushToastMsg;
    String nightPushToastMsg;
    boolean showToastPushStatus = false;

    // Enable Page
    int isEUCountry = -1;
    /**
     * Can become true through setEUCountry(true), through its own setter or through its JSON key.
     * Whichever of these runs last decides the final value.
     */
    boolean ageCertificationShow = false;
    boolean showPush = false;
    boolean showNightPush = false;
    String allMessage = LorreRelUtils.getStringByRes(LorreRelStrings.allMessage);
    String termMessage = LorreRelUtils.getStringByRes(LorreRelStrings.termMessage);
    String privacyMessage = LorreRelUtils.getStringByRes(LorreRelStrings.privacyMessage);
    String pushMessage = LorreRelUtils.getStringByRes(LorreRelStrings.pushMessage);
    String nightPushMessage = LorreRelUtils.getStringByRes(LorreRelStrings.nightPushMessage);
    /**
     * Detail URLs start as null and change only through setters or non-empty JSON values, so an
     * empty JSON string leaves them null rather than empty.
     */
    String termDetailUrl = null;
    String privacyDetailUrl = null;
    String pushDetailURL = null;
    String nightPushDetailURL = null;
    String parentsURL = null;
    String GDPRDetailURL = null;
    String adCustomDetailURL = null;
    String adNoCustomDetailURL = null;
    /**
     * Free-form country text. It is only stored and printed in the setEUCountry log line, and it
     * has no effect on the EU flag.
     */
    String currentCountry;

    /**
     * Gives the MATERIAL_BLUE look, the same result as passing AgreeTheme.MATERIAL_BLUE to the
     * enum constructor, since both run the same initializers and the same theme method.
     */
    public LorreRelAgreeBuilder() {
        setMaterialBlueTheme();
    }

    /**
     * Applies the theme named by the "theme" key first, then overrides single values key by key,
     * so any color given in the JSON beats the theme's color. Malformed JSON text throws
     * JSONException. An unreadable color or theme name throws an unchecked
     * IllegalArgumentException instead, which aborts the whole construction rather than skipping
     * that key.
     */
    public LorreRelAgreeBuilder(String jsonString) throws JSONException {
        JSONObject data = new JSONObject(jsonString);

        // theme setting
        String theme = data.optString("theme");
        // The theme value must name a constant in any letter case, so "material_blue" becomes
        // MATERIAL_BLUE. A missing key gives an empty string, and valueOf then throws
        // IllegalArgumentException. Locale.ENGLISH keeps the upper-casing independent of the
        // device locale; under a Turkish locale the "i" in "material" would become a dotted
        // capital and fail to match.
        switch (AgreeTheme.valueOf(theme.toUpperCase(Locale.ENGLISH))) {
            case BLUE:
                setDefaultTheme();
                break;
            case GREEN:
                setGreenTheme();
                break;
            case MATERIAL_RED:
                setMaterialRedTheme();
                break;
            case MATERIAL_BLUE:
                setMaterialBlueTheme();
                break;
            case MATERIAL_CYAN:
                setMaterialCyanTheme();
                break;
            case MATERIAL_ORANGE:
                setMaterialOrangeTheme();
                break;
            case MATERIAL_PURPLE:
                setMaterialPurpleTheme();
                break;
            case MATERIAL_DARKBLUE:
                setMaterialDarkblueTheme();
                break;
            case MATERIAL_YELLOW:
                setMaterialYellowTheme();
                break;
            case MATERIAL_GRAPE:
                setMaterialGrapeTheme();
                break;
            case MATERIAL_GRAY:
                setMaterialGrayTheme();
                break;
            case MATERIAL_GREEN:
                setMaterialGreenTheme();
                break;
            case MATERIAL_PEACH:
                setMaterialPeachTheme();
                break;
            default:
                setDefaultTheme();
        }

        // Header
        if (!TextUtils.isEmpty(data.optString("headerBackGradient"))) {
            String[] tempStr = data.optString("headerBackGradient").split(",");

            int[] tempInt = new int[tempStr.length];
            for (int i = 0; i < tempStr.length; i++) {
                // Only the first "0x" is turned into "#", so "0xFF57B2E2" becomes "#FF57B2E2",
                // which Color.parseColor reads as #AARRGGBB. A value already written as "#57B2E2"
                // passes through and is read as opaque #RRGGBB.
                tempInt[i] = Color.parseColor(tempStr[i].replaceFirst("0x", "#"));
            }

            headerBackGradient = tempInt;
        }
        // Single colors use the same "0x"-to-"#" rewrite as gradient entries, and only a non-empty
        // value replaces the theme's color.
        if (!TextUtils.isEmpty(data.optString("headerBottomColor"))) {
            headerBottomColor = Color.parseColor(data.optString("headerBottomColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("headerIconDrawable"))) {
            // The JSON gives a drawable name, not an id. The name is looked up in the
            // application's own package through the LorreRel singleton, so LorreRel.getInstance()
            // must already return an instance with a context when this constructor runs.
            int id = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + data.optString("headerIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
            headerIconDrawable = id;
        }
        // Unlike the other texts, this key is not tested for emptiness. A missing or empty
        // headerTitle sets the title to the empty string, and only the literal "{none}" keeps the
        // resource default.
        if (!data.optString("headerTitle").equals("{none}")) {
            headerTitle = data.optString("headerTitle");
        }
        if (!TextUtils.isEmpty(data.optString("headerTitleColor"))) {
            headerTitleColor = Color.parseColor(data.optString("headerTitleColor").replaceFirst("0x", "#"));
        }

        // Content
        if (!TextUtils.isEmpty(data.optString("contentBackGradient"))) {
            String[] tempStr = data.optString("contentBackGradient").split(",");

            int[] tempInt = new int[tempStr.length];
            for (int i = 0; i < tempStr.length; i++) {
                tempInt[i] = Color.parseColor(tempStr[i].replaceFirst("0x", "#"));
            }

            contentBackGradient = tempInt;
        }
        if (!TextUtils.isEmpty(data.optString("contentIconDrawable"))) {
            int id = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + data.optString("contentIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
            contentIconDrawable = id;
        }
        if (!TextUtils.isEmpty(data.optString("contentIconColor"))) {
            contentIconColor = Color.parseColor(data.optString("contentIconColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("contentCheckColor"))) {
            contentCheckColor = Color.parseColor(data.optString("contentCheckColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("contentTitleColor"))) {
            contentTitleColor = Color.parseColor(data.optString("contentTitleColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("contentShowColor"))) {
            contentShowColor = Color.parseColor(data.optString("contentShowColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("contentBottomColor"))) {
            contentBottomColor = Color.parseColor(data.optString("contentBottomColor").replaceFirst("0x", "#"));
        }

        // Footer
        if (!TextUtils.isEmpty(data.optString("footerBackGradient"))) {
            String[] tempStr = data.optString("footerBackGradient").split(",");

            int[] tempInt = new int[tempStr.length];
            for (int i = 0; i < tempStr.length; i++) {
                tempInt[i] = Color.parseColor(tempStr[i].replaceFirst("0x", "#"));
            }

            footerBackGradient = tempInt;
        }
        if (!TextUtils.isEmpty(data.optString("footerButtonGradient"))) {
            String[] tempStr = data.optString("footerButtonGradient").split(",");

            int[] tempInt = new int[tempStr.length];
            for (int i = 0; i < tempStr.length; i++) {
                tempInt[i] = Color.parseColor(tempStr[i].replaceFirst("0x", "#"));
            }

            footerButtonGradient = tempInt;
        }
        if (!TextUtils.isEmpty(data.optString("footerButtonOutlineColor"))) {
            footerButtonOutlineColor = Color.parseColor(data.optString("footerButtonOutlineColor").replaceFirst("0x", "#"));
        }
        // Here an empty or missing footerTitle keeps the resource default, in contrast to
        // headerTitle above.
        if (!TextUtils.isEmpty(data.optString("footerTitle"))) {
            footerTitle = data.optString("footerTitle");
        }
        if (!TextUtils.isEmpty(data.optString("footerTitleColor"))) {
            footerTitleColor = Color.parseColor(data.optString("footerTitleColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("footerOtherTitleColor"))) {
            footerOtherTitleColor = Color.parseColor(data.optString("footerOtherTitleColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("footerOtherButtonGradient"))) {
            String[] tempStr = data.optString("footerOtherButtonGradient").split(",");

            int[] tempInt = new int[tempStr.length];
            for (int i = 0; i < tempStr.length; i++) {
                tempInt[i] = Color.parseColor(tempStr[i].replaceFirst("0x", "#"));
            }

            footerOtherButtonGradient = tempInt;
        }
        if (!TextUtils.isEmpty(data.optString("footerOtherButtonOutlineColor"))) {
            footerOtherButtonOutlineColor = Color.parseColor(data.optString("footerOtherButtonOutlineColor").replaceFirst("0x", "#"));
        }

        // Age Message
        if (!TextUtils.isEmpty(data.optString("ageTitle"))) {
            // The age texts, like most texts that follow, replace the resource default only when
            // the JSON value is non-empty.
            ageTitle = data.optString("ageTitle");
        }
        if (!TextUtils.isEmpty(data.optString("ageDescription"))) {
            ageDescription = data.optString("ageDescription");
        }
        if (!TextUtils.isEmpty(data.optString("ageOverMessage"))) {
            ageOverMessage = data.optString("ageOverMessage");
        }
        if (!TextUtils.isEmpty(data.optString("ageUnderMessage"))) {
            ageUnderMessage = data.optString("ageUnderMessage");
        }

        // Parents Agree
        if (!TextUtils.isEmpty(data.optString("emailConfirmIconDrawable"))) {
            int id = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + data.optString("emailConfirmIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
            emailConfirmIconDrawable = id;
        }
        if (!TextUtils.isEmpty(data.optString("emailCancelIconDrawable"))) {
            int id = LorreRelUtils.getResourceId(LorreRel.getInstance().getApplicationContext(), "@drawable/" + data.optString("emailCancelIconDrawable"), "drawable", LorreRel.getInstance().getApplicationContext().getPackageName());
            emailCancelIconDrawable = id;
        }
        if (!TextUtils.isEmpty(data.optString("checkIconColor"))) {
            checkIconColor = Color.parseColor(data.optString("checkIconColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("backIconColor"))) {
            backIconColor = Color.parseColor(data.optString("backIconColor").replaceFirst("0x", "#"));
        }
        if (!TextUtils.isEmpty(data.optString("emailBack"))) {
            emailBack = data.optString("emailBack");
        }
        if (!TextUtils.isEmpty(data.optString("emailTitle"))) {
            emailTitle = data.optString("emailTitle");
        }
        if (!TextUtils.isEmpty(data.optString("emailSend"))) {
            emailSend = data.optString("emailSend");
        }
        if (!TextUtils.isEmpty(data.optString("emailConfirm"))) {
            emailConfirm = data.optString("emailConfirm");
        }
        if (!TextUtils.isEmpty(data.optString("emailDescription"))) {
            emailDescription = data.optString("emailDescription");
        }
        if (!TextUtils.isEmpty(data.optString("emailSubDescription"))) {
            emailSubDescription = data.optString("emailSubDescription");
        }
        if (!TextUtils.isEmpty(data.optString("emailPlaceHolder"))) {
            emailPlaceHolder = data.optString("emailPlaceHolder");
        }
        if (!TextUtils.isEmpty(data.optString("emailValidateFormatError"))) {
            emailValidateFormatError = data.optString("emailValidateFormatError");
        }
        if (!TextUtils.isEmpty(data.optString("emailSendSuccess"))) {
            emailSendSuccess = data.optString("emailSendSuccess");
        }
        if (!TextUtils.isEmpty(data.optString("emailSendFail"))) {
            emailSendFail = data.optString("emailSendFail");
        }
        if (!TextUtils.isEmpty(data.optString("emailValidateFail"))) {
            emailValidateFail = data.optString("emailValidateFail");
        }
        if (!TextUtils.isEmpty(data.optString("emailAuthFail"))) {
            emailAuthFail = data.optString("emailAuthFail");
        }

        // Push Toast Message
        if (!TextUtils.isEmpty(data.optString("pushToastMsg"))) {
            pushToastMsg = data.optString("pushToastMsg");
        }
        if (!TextUtils.isEmpty(data.optString("nightPushToastMsg"))) {
            nightPushToastMsg = data.optString("nightPushToastMsg");
        }
        // Presence is tested through optString because a stored boolean reads back as "true" or
        // "false", while an absent key gives "" and keeps the field default. optBoolean also
        // accepts the strings "true" and "false" in any case; any other present value reads as
        // false.
        if (!TextUtils.isEmpty(data.optString("showToastPushStatus"))) {
            showToastPushStatus = data.optBoolean("showToastPushStatus");
        }

        // Enable setting
        if (!TextUtils.isEmpty(data.optString("showNightPush"))) {
            showNightPush = data.optBoolean("showNightPush");
        }
        // Order matters here. The push variant replaces only a term text still equal to the
        // resource default, and the termMessage key read just below still overrides it, so an
        // explicit JSON term text always wins.
        if (!TextUtils.isEmpty(data.optString("showPush"))) {
            showPush = data.optBoolean("showPush");
            if (showPush) {
                // Compared by content against a fresh lookup of the same resource that filled the
                // field during initialization.
                if (termMessage.equals(LorreRelUtils.getStringByRes(LorreRelStrings.termMessage))) {
                    termMessage = LorreRelUtils.getStringByRes(LorreRelStrings.termMessageWithPush);
                }
            }
        }
        if (!TextUtils.isEmpty(data.optString("allMessage"))) {
            allMessage = data.optString("allMessage");
        }
        if (!TextUtils.isEmpty(data.optString("termMessage"))) {
            termMessage = data.optString("termMessage");
        }
        if (!TextUtils.isEmpty(data.optString("privacyMessage"))) {
            privacyMessage = data.optString("privacyMessage");
        }
        if (!TextUtils.isEmpty(data.optString("nightPushMessage"))) {
            nightPushMessage = data.optString("nightPushMessage");
        }
        if (!TextUtils.isEmpty(data.optString("pushMessage"))) {
            pushMessage = data.optString("pushMessage");
        }

        // As with the other URL keys, an empty value leaves the field null. There is no JSON key
        // for parentsURL, which only setParentsURL can fill.
        if (!TextUtils.isEmpty(data.optString("termDetailUrl"))) {
            termDetailUrl = data.optString("termDetailUrl");
        }
        if (!TextUtils.isEmpty(data.optString("privacyDetailUrl"))) {
            privacyDetailUrl = data.optString("privacyDetailUrl");
        }
        if (!TextUtils.isEmpty(data.optString("pushDetailURL"))) {
            pushDetailURL = data.optString("pushDetailURL");
        }
        if (!TextUtils.isEmpty(data.optString("nightPushDetailURL"))) {
            nightPushDetailURL = data.optString("nightPushDetailURL");
        }

        // GDPR
        if (!TextUtils.isEmpty(data.optString("GDPRDetailURL"))) {
            GDPRDetailURL = data.optString("GDPRDetailURL");
        }
        if (!TextUtils.isEmpty(data.optString("adCustomDetailURL"))) {
            adCustomDetailURL = data.optString("adCustomDetailURL");
        }
        if (!TextUtils.isEmpty(data.optString("adNoCustomDetailURL"))) {
            adNoCustomDetailURL = data.optString("adNoCustomDetailURL");
        }

        // EUCountry
        if (!TextUtils.isEmpty(data.optString("isEUCountry"))) {
            setEUCountry(data.optBoolean("isEUCountry"));
        }
        if (!TextUtils.isEmpty(data.optString("currentCountry"))) {
            currentCountry = data.optString("currentCountry");
        }
        if (!TextUtils.isEmpty(data.optString("ageCertificationShow"))) {
            ageCertificationShow = data.optBoolean("ageCertificationShow");
        }
    }

    /**
     * BLUE theme. It assigns the header gradient and title color, content, footer and icon colors,
     * but leaves headerBottomColor and the material flag untouched. On a new instance those stay
     * at their field defaults of 0 and false.
     */
    protected void setDefaultTheme() {
        // Header
        headerBackGradient = new int[]{0xFF00050B, 0xFF0F1B21};
        headerTitleColor = 0xFF98B3C6;

        // Content
        contentBackGradient = new int[]{0xFF112432, 0xFF112432};
        contentIconColor = 0xFF042941;
        contentCheckColor = 0xFF91ADB5;
        contentTitleColor = 0xFF98B3C6;
        contentShowColor = 0xFF98B3C6;
        // 0 has zero alpha, so this bottom color is fully transparent, whereas the Material
        // palette uses the opaque 0xFFE2E2E2.
        contentBottomColor = 0;

        // Footer
        footerBackGradient = new int[]{0xFF112432, 0xFF112432};
        footerButtonGradient = new int[]{0xFF1E3A57, 0xFF57B2E2};
        footerButtonOutlineColor = 0xFF0B171A;
        footerTitleColor = 0xFFFFFFD5;
        footerOtherButtonGradient = new int[]{0xFF1E3A57, 0xFF57B2E2};
        footerOtherButtonOutlineColor = 0xFF0B171A;
        footerOtherTitleColor = 0xFFFFFFD5;

        checkIconColor = 0xFFFFFFD5;
        backIconColor = 0xFFFFFFD5;
    }

    /**
     * GREEN theme. It sets the same groups of values as setDefaultTheme plus headerBottomColor,
     * and likewise leaves the material flag alone.
     */
    protected void setGreenTheme() {
        // Header
        headerBackGradient = new int[]{0xFF0F0F0F, 0xFF0F0F0F};
        headerBottomColor = 0xFF76C70D;
        headerTitleColor = 0xFFFFFFFF;

        // Content
        contentBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        contentIconColor = 0xFFEEEEEE;
        contentCheckColor = 0xFFBCBCBC;
        contentTitleColor = 0xFF76C70D;
        contentShowColor = 0xFF76C70D;
        contentBottomColor = 0;

        // Footer
        footerBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        footerButtonGradient = new int[]{0xFF76C70D, 0xFF398D0C};
        footerButtonOutlineColor = 0xFF669D1B;
        footerTitleColor = 0xFFFFFFFF;
        footerOtherButtonGradient = new int[]{0xFF76C70D, 0xFF398D0C};
        footerOtherButtonOutlineColor = 0xFF669D1B;
        footerOtherTitleColor = 0xFFFFFFFF;

        checkIconColor = 0xFFFFFFFF;
        backIconColor = 0xFFFFFFFF;
    }

    /**
     * Each Material variant calls setMaterialDefaultTheme first, then overwrites only the header
     * gradient with two copies of the palette's first color value, giving a flat, single-color
     * header. Because the shared method never assigns headerBackGradient, the variants differ only
     * in that field.
     */
    protected void setMaterialRedTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_RED.getColorValues()[0], MaterialColor.MATERIAL_RED.getColorValues()[0]};
    }

    protected void setMaterialBlueTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_BLUE.getColorValues()[0], MaterialColor.MATERIAL_BLUE.getColorValues()[0]};
    }

    protected void setMaterialCyanTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_CYAN.getColorValues()[0], MaterialColor.MATERIAL_CYAN.getColorValues()[0]};
    }

    protected void setMaterialOrangeTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_ORANGE.getColorValues()[0], MaterialColor.MATERIAL_ORANGE.getColorValues()[0]};
    }

    protected void setMaterialPurpleTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_PURPLE.getColorValues()[0], MaterialColor.MATERIAL_PURPLE.getColorValues()[0]};
    }

    protected void setMaterialDarkblueTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_DARKBLUE.getColorValues()[0], MaterialColor.MATERIAL_DARKBLUE.getColorValues()[0]};
    }

    protected void setMaterialYellowTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_YELLOW.getColorValues()[0], MaterialColor.MATERIAL_YELLOW.getColorValues()[0]};
    }

    protected void setMaterialGrapeTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_GRAPE.getColorValues()[0], MaterialColor.MATERIAL_GRAPE.getColorValues()[0]};
    }

    protected void setMaterialGrayTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_GRAY.getColorValues()[0], MaterialColor.MATERIAL_GRAY.getColorValues()[0]};
    }

    protected void setMaterialGreenTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_GREEN.getColorValues()[0], MaterialColor.MATERIAL_GREEN.getColorValues()[0]};
    }

    protected void setMaterialPeachTheme() {
        setMaterialDefaultTheme();

        headerBackGradient = new int[]{MaterialColor.MATERIAL_PEACH.getColorValues()[0], MaterialColor.MATERIAL_PEACH.getColorValues()[0]};
    }

    /**
     * Shared Material palette. It sets the material flag, clears headerBottomColor to 0, and fills
     * the content, footer and icon colors, but not headerBackGradient. Within this class only the
     * Material variants call it, and each of them then supplies its own header gradient.
     */
    private void setMaterialDefaultTheme() {
        // Set here so isMaterial() reports true for every MATERIAL_ theme, while BLUE and GREEN
        // never touch it.
        material = true;
        headerBottomColor = 0;

        // Header
        headerTitleColor = 0xFFFFFFFF;

        // Content
        contentBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        contentIconColor = 0xFFE2E2E2;
        contentCheckColor = 0xFF222222;
        contentTitleColor = 0xFF222222;
        contentShowColor = 0xFFE2E2E2;
        contentBottomColor = 0xFFE2E2E2;

        // Footer
        footerBackGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        footerButtonGradient = new int[]{0xFF222222, 0xFF222222};
        footerButtonOutlineColor = 0xFF222222;
        footerTitleColor = 0xFFFFFFFF;
        footerOtherButtonGradient = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        footerOtherButtonOutlineColor = 0xFFE2E2E2;
        footerOtherTitleColor = 0xFF222222;

        checkIconColor = 0xFFFFFFFF;
        backIconColor = 0xFF222222;
    }

    /**
     * Same theme dispatch as the JSON constructor, with no JSON overrides and every constant
     * listed. Switching on a null theme throws NullPointerException before any theme is applied.
     */
    public LorreRelAgreeBuilder(AgreeTheme theme) {
        switch (theme) {
            case BLUE:
                setDefaultTheme();
                break;
            case GREEN:
                setGreenTheme();
                break;
            case MATERIAL_RED:
                setMaterialRedTheme();
                break;
            case MATERIAL_BLUE:
                setMaterialBlueTheme();
                break;
            case MATERIAL_CYAN:
                setMaterialCyanTheme();
                break;
            case MATERIAL_ORANGE:
                setMaterialOrangeTheme();
                break;
            case MATERIAL_PURPLE:
                setMaterialPurpleTheme();
                break;
            case MATERIAL_DARKBLUE:
                setMaterialDarkblueTheme();
                break;
            case MATERIAL_YELLOW:
                setMaterialYellowTheme();
                break;
            case MATERIAL_GRAPE:
                setMaterialGrapeTheme();
                break;
            case MATERIAL_GRAY:
                setMaterialGrayTheme();
                break;
            case MATERIAL_GREEN:
                setMaterialGreenTheme();
                break;
            case MATERIAL_PEACH:
                setMaterialPeachTheme();
                break;
        }
    }

    /**
     * Setters store the given array reference without copying, so changing the caller's array
     * afterwards also changes this builder's colors. No setter checks for null or for the array's
     * length.
     */
    public LorreRelAgreeBuilder setHeaderBackGradient(int[] headerBackGradient) {
        this.headerBackGradient = headerBackGradient;
        return this;
    }

    public LorreRelAgreeBuilder setHeaderBottomColor(int headerBottomColor) {
        this.headerBottomColor = headerBottomColor;
        return this;
    }

    public LorreRelAgreeBuilder setHeaderIconDrawable(int headerIconDrawable) {
        this.headerIconDrawable = headerIconDrawable;
        return this;
    }

    public LorreRelAgreeBuilder setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        return this;
    }

    public LorreRelAgreeBuilder setHeaderTitleColor(int headerTitleColor) {
        this.headerTitleColor = headerTitleColor;
        return this;
    }

    public LorreRelAgreeBuilder setContentBackGradient(int[] contentBackGradient) {
        this.contentBackGradient = contentBackGradient;
        return this;
    }

    public LorreRelAgreeBuilder setContentIconDrawable(int contentIconDrawable) {
        this.contentIconDrawable = contentIconDrawable;
        return this;
    }

    public LorreRelAgreeBuilder setContentIconColor(int contentIconColor) {
        this.contentIconColor = contentIconColor;
        return this;
    }

    public LorreRelAgreeBuilder setContentCheckColor(int contentCheckColor) {
        this.contentCheckColor = contentCheckColor;
        return this;
    }

    public LorreRelAgreeBuilder setContentTitleColor(int contentTitleColor) {
        this.contentTitleColor = contentTitleColor;
        return this;
    }

    public LorreRelAgreeBuilder setContentShowColor(int contentShowColor) {
        this.contentShowColor = contentShowColor;
        return this;
    }

    /**
     * Unlike its neighbours this setter returns void, so it cannot sit in the middle of a call
     * chain.
     */
    public void setContentBottomColor(int contentBottomColor) {
        this.contentBottomColor = contentBottomColor;
    }

    public LorreRelAgreeBuilder setFooterBackGradient(int[] footerBackGradient) {
        this.footerBackGradient = footerBackGradient;
        return this;
    }

    public LorreRelAgreeBuilder setFooterButtonGradient(int[] footerButtonGradient) {
        this.footerButtonGradient = footerButtonGradient;
        return this;
    }

    public LorreRelAgreeBuilder setFooterButtonOutlineColor(int footerButtonOutlineColor) {
        this.footerButtonOutlineColor = footerButtonOutlineColor;
        return this;
    }

    public LorreRelAgreeBuilder setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
        return this;
    }

    public LorreRelAgreeBuilder setFooterTitleColor(int footerTitleColor) {
        this.footerTitleColor = footerTitleColor;
        return this;
    }

    public LorreRelAgreeBuilder setFooterOtherButtonGradient(int[] footerOtherButtonGradient) {
        this.footerOtherButtonGradient = footerOtherButtonGradient;
        return this;
    }

    public LorreRelAgreeBuilder setFooterOtherButtonOutlineColor(int footerOtherButtonOutlineColor) {
        this.footerOtherButtonOutlineColor = footerOtherButtonOutlineColor;
        return this;
    }

    public LorreRelAgreeBuilder setFooterOtherTitleColor(int footerOtherTitleColor) {
        this.footerOtherTitleColor = footerOtherTitleColor;
        return this;
    }

    public LorreRelAgreeBuilder setAgeTitle(String ageTitle) {
        this.ageTitle = ageTitle;
        return this;
    }

    public LorreRelAgreeBuilder setAgeDescription(String ageDescription) {
        this.ageDescription = ageDescription;
        return this;
    }

    public LorreRelAgreeBuilder setAgeOverMessage(String ageOverMessage) {
        this.ageOverMessage = ageOverMessage;
        return this;
    }

    public LorreRelAgreeBuilder setAgeUnderMessage(String ageUnderMessage) {
        this.ageUnderMessage = ageUnderMessage;
        return this;
    }

    public LorreRelAgreeBuilder setEmailConfirmIconDrawable(int emailConfirmIconDrawable) {
        this.emailConfirmIconDrawable = emailConfirmIconDrawable;
        return this;
    }

    public LorreRelAgreeBuilder setEmailCancelIconDrawable(int emailCancelIconDrawable) {
        this.emailCancelIconDrawable = emailCancelIconDrawable;
        return this;
    }

    public LorreRelAgreeBuilder setCheckIconColor(int checkIconColor) {
        this.checkIconColor = checkIconColor;
        return this;
    }

    public LorreRelAgreeBuilder setBackIconColor(int backIconColor) {
        this.backIconColor = backIconColor;
        return this;
    }

    public LorreRelAgreeBuilder setEmailBack(String emailBack) {
        this.emailBack = emailBack;
        return this;
    }

    public LorreRelAgreeBuilder setEmailTitle(String emailTitle) {
        this.emailTitle = emailTitle;
        return this;
    }

    public LorreRelAgreeBuilder setEmailSend(String emailSend) {
        this.emailSend = emailSend;
        return this;
    }

    public LorreRelAgreeBuilder setEmailConfirm(String emailConfirm) {
        this.emailConfirm = emailConfirm;
        return this;
    }

    public LorreRelAgreeBuilder setEmailDescription(String emailDescription) {
        this.emailDescription = emailDescription;
        return this;
    }

    public LorreRelAgreeBuilder setEmailSubDescription(String emailSubDescription) {
        this.emailSubDescription = emailSubDescription;
        return this;
    }

    public LorreRelAgreeBuilder setEmailPlaceHolder(String emailPlaceHolder) {
        this.emailPlaceHolder = emailPlaceHolder;
        return this;
    }

    public LorreRelAgreeBuilder setEmailValidateFormatError(String emailValidateFormatError) {
        this.emailValidateFormatError = emailValidateFormatError;
        return this;
    }

    public LorreRelAgreeBuilder setEmailSendSuccess(String emailSendSuccess) {
        this.emailSendSuccess = emailSendSuccess;
        return this;
    }

    public LorreRelAgreeBuilder setEmailSendFail(String emailSendFail) {
        this.emailSendFail = emailSendFail;
        return this;
    }

    public LorreRelAgreeBuilder setEmailValidateFail(String emailValidateFail) {
        this.emailValidateFail = emailValidateFail;
        return this;
    }

    public LorreRelAgreeBuilder setEmailAuthFail(String emailAuthFail) {
        this.emailAuthFail = emailAuthFail;
        return this;
    }

    public LorreRelAgreeBuilder setPushToastMsg(String pushToastMsg) {
        this.pushToastMsg = pushToastMsg;
        return this;
    }

    public LorreRelAgreeBuilder setNightPushToastMsg(String nightPushToastMsg) {
        this.nightPushToastMsg = nightPushToastMsg;
        return this;
    }

    /**
     * Assigns directly, so it overrides what setEUCountry(true) chose, in either direction,
     * whenever it runs later.
     */
    public LorreRelAgreeBuilder setAgeCertificationShow(boolean show) {
        ageCertificationShow = show;
        return this;
    }

    /**
     * Turning push on may rewrite termMessage, but turning it off never restores the default term
     * text. A custom term text set before this call is kept because it no longer equals the
     * resource default. Calling setTermMessage afterwards replaces whatever this call chose.
     */
    public LorreRelAgreeBuilder setShowPush(boolean showPush) {
        this.showPush = showPush;
        if (showPush) {
            if (termMessage.equals(LorreRelUtils.getStringByRes(LorreRelStrings.termMessage))) {
                // When push is shown and the term message is still the default, use the push-related term message.
                setTermMessage(LorreRelUtils.getStringByRes(LorreRelStrings.termMessageWithPush));
            }
        }
        return this;
    }

    public LorreRelAgreeBuilder setShowNightPush(boolean showNightPush) {
        this.showNightPush = showNightPush;
        return this;
    }

    public LorreRelAgreeBuilder setAllMessage(String allMessage) {
        this.allMessage = allMessage;
        return this;
    }

    public LorreRelAgreeBuilder setTermMessage(String termMessage) {
        this.termMessage = termMessage;
        return this;
    }

    public LorreRelAgreeBuilder setPrivacyMessage(String privacyMessage) {
        this.privacyMessage = privacyMessage;
        return this;
    }

    public LorreRelAgreeBuilder setNightPushMessage(String nightPushMessage) {
        this.nightPushMessage = nightPushMessage;
        return this;
    }

    public LorreRelAgreeBuilder setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
        return this;
    }

    public LorreRelAgreeBuilder setTermDetailUrl(String termDetailUrl) {
        this.termDetailUrl = termDetailUrl;
        return this;
    }

    public LorreRelAgreeBuilder setPrivacyDetailUrl(String privacyDetailUrl) {
        this.privacyDetailUrl = privacyDetailUrl;
        return this;
    }

    public LorreRelAgreeBuilder setPushDetailURL(String pushDetailURL) {
        this.pushDetailURL = pushDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setNightPushDetailURL(String nightPushDetailURL) {
        this.nightPushDetailURL = nightPushDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setParentsURL(String parentsURL) {
        this.parentsURL = parentsURL;
        return this;
    }

    public LorreRelAgreeBuilder setGDPRDetailURL(String GDPRDetailURL) {
        this.GDPRDetailURL = GDPRDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setAdCustomDetailURL(String adCustomDetailURL) {
        this.adCustomDetailURL = adCustomDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setAdNoCustomDetailURL(String adNoCustomDetailURL) {
        this.adNoCustomDetailURL = adNoCustomDetailURL;
        return this;
    }

    public LorreRelAgreeBuilder setShowToastPushStatus(boolean isShow) {
        showToastPushStatus = isShow;
        return this;
    }

    /**
     * Getters hand back the stored array itself, not a copy, so a caller that writes into it
     * alters the builder's colors.
     */
    public int[] getHeaderBackGradient() {
        return headerBackGradient;
    }

    public int getHeaderBottomColor() {
        return headerBottomColor;
    }

    public int getHeaderIconDrawable() {
        return headerIconDrawable;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getHeaderTitleColor() {
        return headerTitleColor;
    }

    public int[] getContentBackGradient() {
        return contentBackGradient;
    }

    public int getContentIconDrawable() {
        return contentIconDrawable;
    }

    public int getContentIconColor() {
        return contentIconColor;
    }

    public int getContentCheckColor() {
        return contentCheckColor;
    }

    public int getContentTitleColor() {
        return contentTitleColor;
    }

    public int getContentShowColor() {
        return contentShowColor;
    }

    public int getContentBottomColor() {
        return contentBottomColor;
    }

    public int[] getFooterBackGradient() {
        return footerBackGradient;
    }

    public int[] getFooterButtonGradient() {
        return footerButtonGradient;
    }

    public int getFooterButtonOutlineColor() {
        return footerButtonOutlineColor;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public int getFooterTitleColor() {
        return footerTitleColor;
    }

    public int getFooterOtherTitleColor() {
        return footerOtherTitleColor;
    }

    public int[] getFooterOtherButtonGradient() {
        return footerOtherButtonGradient;
    }

    public int getFooterOtherButtonOutlineColor() {
        return footerOtherButtonOutlineColor;
    }

    public String getAgeTitle() {
        return ageTitle;
    }

    public String getAgeDescription() {
        return ageDescription;
    }

    public String getAgeOverMessage() {
        return ageOverMessage;
    }

    public String getAgeUnderMessage() {
        return ageUnderMessage;
    }

    public int getEmailConfirmIconDrawable() {
        return emailConfirmIconDrawable;
    }

    public int getEmailCancelIconDrawable() {
        return emailCancelIconDrawable;
    }

    public int getCheckIconColor() {
        return checkIconColor;
    }

    public int getBackIconColor() {
        return backIconColor;
    }

    public String getEmailBack() {
        return emailBack;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public String getEmailSend() {
        return emailSend;
    }

    public String getEmailConfirm() {
        return emailConfirm;
    }

    public String getEmailDescription() {
        return emailDescription;
    }

    public String getEmailSubDescription() {
        return emailSubDescription;
    }

    public String getEmailPlaceHolder() {
        return emailPlaceHolder;
    }

    public String getEmailValidateFormatError() {
        return emailValidateFormatError;
    }

    public String getEmailSendSuccess() {
        return emailSendSuccess;
    }

    public String getEmailSendFail() {
        return emailSendFail;
    }

    public String getEmailValidateFail() {
        return emailValidateFail;
    }

    public String getEmailAuthFail() {
        return emailAuthFail;
    }

    public String getPushToastMsg() {
        return pushToastMsg;
    }

    public String getNightPushToastMsg() {
        return nightPushToastMsg;
    }

    public boolean isShowToastPushStatus() {
        return showToastPushStatus;
    }

    public boolean isAgeCertificationShow() {
        return ageCertificationShow;
    }

    public boolean isShowPush() {
        return showPush;
    }

    public boolean isShowNightPush() {
        return showNightPush;
    }

    public String getAllMessage() {
        return allMessage;
    }

    public String getTermMessage() {
        return termMessage;
    }

    public String getPrivacyMessage() {
        return privacyMessage;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public String getNightPushMessage() {
        return nightPushMessage;
    }

    public String getTermDetailUrl() {
        return termDetailUrl;
    }

    public String getPrivacyDetailUrl() {
        return privacyDetailUrl;
    }

    public String getPushDetailURL() {
        return pushDetailURL;
    }

    public String getNightPushDetailURL() {
        return nightPushDetailURL;
    }

    public String getParentsURL() {
        return parentsURL;
    }

    public String getGDPRDetailURL() {
        return GDPRDetailURL;
    }

    public String getAdCustomDetailURL() {
        return adCustomDetailURL;
    }

    public String getAdNoCustomDetailURL() {
        return adNoCustomDetailURL;
    }

    /**
     * The field has three states: -1 undecided, 0 non-EU, 1 EU. Only 1 yields true, so an
     * undecided builder reports the same as a non-EU one.
     */
    public boolean isEUCountry() {
        return isEUCountry == 1;
    }

    /**
     * The first decision wins. While the field is -1 the flag is stored as 1 or 0, and true also
     * switches ageCertificationShow on. Any later call, even with the opposite value, only logs
     * and keeps the first answer. Passing false never turns ageCertificationShow off.
     */
    public LorreRelAgreeBuilder setEUCountry(boolean isEUCountry) {
        if (this.isEUCountry != -1) {
            // The log line shows currentCountry as it is at this moment, which is null if
            // setCurrentCountry has not been called yet.
            LorreRelLog.d("[LORREREL] EUCountry is already set - " + currentCountry);
        } else {
            this.isEUCountry = isEUCountry ? 1 : 0;

            if (isEUCountry) {
                setAgeCertificationShow(true);
            }
        }

        return this;
    }

    /**
     * Stores the text only; it neither sets nor checks the EU flag, so callers must set the two
     * separately.
     */
    public LorreRelAgreeBuilder setCurrentCountry(String country) {
        this.currentCountry = country;
        return this;
    }

    public String getCurrentCountry() {
        return this.currentCountry;
    }

    /**
     * Although declared after most methods, this initializer runs, like all field initializers,
     * before any constructor body. So false is in place before a Material theme method sets it to
     * true.
     */
    boolean material = false;

    public boolean isMaterial() {
        return material;
    }

    /**
     * Only flips the flag and neither reapplies nor clears any colors, so after this call the flag
     * and the applied palette can disagree.
     */
    public void setMaterial(boolean isMaterial) {
        this.material = isMaterial;
    }

    @Override
    public String toString() {
        // Colors print as signed decimal ints: 0xFFFFFFFF shows as -1 and 0xFF222222 as -14540254.
        // Arrays go through Arrays.toString, so a white two-entry gradient prints "[-1, -1]". The
        // EU entry uses isEUCountry(), so an undecided -1 prints as false.
        return "LorreRelAgreeBuilder{" +
                "headerBackGradient=" + Arrays.toString(headerBackGradient) +
                ", headerBottomColor=" + headerBottomColor +
                ", headerIconDrawable=" + headerIconDrawable +
                ", headerTitle='" + headerTitle + '\'' +
                ", headerTitleColor=" + headerTitleColor +
                ", contentBackGradient=" + Arrays.toString(contentBackGradient) +
                ", contentIconDrawable=" + contentIconDrawable +
                ", contentIconColor=" + contentIconColor +
                ", contentCheckColor=" + contentCheckColor +
                ", contentTitleColor=" + contentTitleColor +
                ", contentShowColor=" + contentShowColor +
                ", contentBottomColor=" + contentBottomColor +
                ", footerBackGradient=" + Arrays.toString(footerBackGradient) +
                ", footerButtonGradient=" + Arrays.toString(footerButtonGradient) +
                ", footerButtonOutlineColor=" + footerButtonOutlineColor +
                ", footerTitle='" + footerTitle + '\'' +
                ", footerTitleColor=" + footerTitleColor +
                ", footerOtherTitleColor=" + footerOtherTitleColor +
                ", footerOtherButtonGradient=" + Arrays.toString(footerOtherButtonGradient) +
                ", footerOtherButtonOutlineColor=" + footerOtherButtonOutlineColor +
                ", ageTitle='" + ageTitle + '\'' +
                ", ageDescription='" + ageDescription + '\'' +
                ", ageOverMessage='" + ageOverMessage + '\'' +
                ", ageUnderMessage='" + ageUnderMessage + '\'' +
                ", emailConfirmIconDrawable=" + emailConfirmIconDrawable +
                ", emailCancelIconDrawable=" + emailCancelIconDrawable +
                ", checkIconColor=" + checkIconColor +
                ", backIconColor=" + backIconColor +
                ", emailBack='" + emailBack + '\'' +
                ", emailTitle='" + emailTitle + '\'' +
                ", emailSend='" + emailSend + '\'' +
                ", emailConfirm='" + emailConfirm + '\'' +
                ", emailDescription='" + emailDescription + '\'' +
                ", emailSubDescription='" + emailSubDescription + '\'' +
                ", emailPlaceHolder='" + emailPlaceHolder + '\'' +
                ", emailValidateFormatError='" + emailValidateFormatError + '\'' +
                ", emailSendSuccess='" + emailSendSuccess + '\'' +
                ", emailSendFail='" + emailSendFail + '\'' +
                ", emailValidateFail='" + emailValidateFail + '\'' +
                ", emailAuthFail='" + emailAuthFail + '\'' +
                ", pushToastMsg='" + pushToastMsg + '\'' +
                ", nightPushToastMsg='" + nightPushToastMsg + '\'' +
                ", showToastPushStatus=" + showToastPushStatus +
                ", showPush=" + showPush +
                ", showNightPush=" + showNightPush +
                ", allMessage='" + allMessage + '\'' +
                ", termMessage='" + termMessage + '\'' +
                ", privacyMessage='" + privacyMessage + '\'' +
                ", pushMessage='" + pushMessage + '\'' +
                ", nightPushMessage='" + nightPushMessage + '\'' +
                ", termDetailUrl='" + termDetailUrl + '\'' +
                ", privacyDetailUrl='" + privacyDetailUrl + '\'' +
                ", pushDetailURL='" + pushDetailURL + '\'' +
                ", nightPushDetailURL='" + nightPushDetailURL + '\'' +
                ", GDPRDetailURL='" + GDPRDetailURL + '\'' +
                ", adCustomDetailURL='" + adCustomDetailURL + '\'' +
                ", adNoCustomDetailURL='" + adNoCustomDetailURL + '\'' +
                ", isEUCountry=" + isEUCountry() +  "'" +
                ", currentCountry='" + currentCountry + '\'' +
                ", ageCertificationShow='" + ageCertificationShow + '\'' +
                '}';
    }
}
