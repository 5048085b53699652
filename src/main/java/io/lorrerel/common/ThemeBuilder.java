/*
 * Holds the colors and texts for a themed screen, built either from the blue default or from a
 * JSON object. Every apply method first calls resetDefaults, which sets all colors except the
 * header gradient, and then sets that gradient from one MaterialColor entry. The JSON constructor
 * picks one of these methods through the "theme" key and then overrides single fields with any
 * non-empty values it finds. Titles and description start from values read through
 * LorreRelUtils.getStringByRes. Getters hand out the stored arrays and strings directly, with no
 * copy.
 */
package io.lorrerel.common;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeBuilder {

    /**
     * Gradients are arrays of ARGB color ints. The apply methods always give them two stops, but a
     * JSON override can supply any number of entries.
     */
    int[] headerBackGradient;
    int headerTitleColor;
    int[] contentBackGradient;
    int[] listHeaderBackGradient;
    int[] listContentBackGradient;
    int listHeaderTitleColor;
    int listContentTitleColor;
    int[] footerBackGradient;
    int[] footerButtonGradient;
    int footerTitleColor;
    int descColor;

    /**
     * Field initializers run before either constructor body, so these texts stand unless the JSON
     * supplies a non-empty replacement.
     */
    String headerTitle = LorreRelUtils.getStringByRes(LorreRelStrings.defaultHeaderTitle);
    String descHTML = LorreRelUtils.getStringByRes(LorreRelStrings.defaultDescHtml);
    String listHeaderTitle = LorreRelUtils.getStringByRes(LorreRelStrings.defaultListHeaderTitle);
    String footerTitle = LorreRelUtils.getStringByRes(LorreRelStrings.defaultFooterTitle);

    /**
     * Resets every other color, then builds the header gradient from element 0 of the yellow
     * MaterialColor repeated as both stops, which draws one flat color. Each of the other apply
     * methods follows the same pattern with its own MaterialColor.
     */
    protected void applyYellowTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_YELLOW.getColorValues()[0],
                MaterialColor.MATERIAL_YELLOW.getColorValues()[0]};
    }

    /**
     * Names accepted in the JSON "theme" value, compared after upper-casing, so "material_blue"
     * and "Material_Blue" both select MATERIAL_BLUE.
     */
    public static enum Theme {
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
        MATERIAL_PEACH,
    }

    /**
     * Shared base for every theme: Color.WHITE for the header and footer title colors and for most
     * backgrounds, and fixed opaque values for list rows, text and the footer button. Each
     * gradient gets a fresh array, so arrays handed out earlier by getters keep their old values
     * after a later reset.
     */
    private void resetDefaults() {
        headerTitleColor = Color.WHITE;
        listHeaderTitleColor = 0xff222222;
        listHeaderBackGradient = new int[]{Color.WHITE, Color.WHITE};
        listContentBackGradient = new int[]{0xfff0f0f0, 0xfff0f0f0};
        contentBackGradient = new int[]{Color.WHITE, Color.WHITE};
        listContentTitleColor = 0xff222222;
        descColor = 0xff222222;
        footerBackGradient = new int[]{Color.WHITE, Color.WHITE};
        footerButtonGradient = new int[]{0xff222222, 0xff222222};
        footerTitleColor = Color.WHITE;
    }

    /**
     * Default builder: the blue theme plus the string defaults, without any JSON.
     */
    public ThemeBuilder() {
        applyBlueTheme();
    }

    protected void applyRedTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_RED.getColorValues()[0],
                MaterialColor.MATERIAL_RED.getColorValues()[0]};
    }

    protected void applyBlueTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_BLUE.getColorValues()[0],
                MaterialColor.MATERIAL_BLUE.getColorValues()[0]};
    }

    protected void applyCyanTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_CYAN.getColorValues()[0],
                MaterialColor.MATERIAL_CYAN.getColorValues()[0]};
    }

    protected void applyOrangeTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_ORANGE.getColorValues()[0],
                        MaterialColor.MATERIAL_ORANGE.getColorValues()[0]};
    }

    protected void applyPurpleTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_PURPLE.getColorValues()[0],
                        MaterialColor.MATERIAL_PURPLE.getColorValues()[0]};
    }

    protected void applyDarkBlueTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_DARKBLUE.getColorValues()[0],
                        MaterialColor.MATERIAL_DARKBLUE.getColorValues()[0]};
    }

    protected void applyGrapeTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_GRAPE.getColorValues()[0],
                        MaterialColor.MATERIAL_GRAPE.getColorValues()[0]};
    }

    protected void applyGrayTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_GRAY.getColorValues()[0],
                        MaterialColor.MATERIAL_GRAY.getColorValues()[0]};
    }

    protected void applyGreenTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_GREEN.getColorValues()[0],
                        MaterialColor.MATERIAL_GREEN.getColorValues()[0]};
    }

    protected void applyPeachTheme() {
        resetDefaults();
        headerBackGradient = new int[]{MaterialColor.MATERIAL_PEACH.getColorValues()[0],
                        MaterialColor.MATERIAL_PEACH.getColorValues()[0]};
    }

    /**
     * Throws JSONException for malformed JSON. The "theme" key is required in practice. When it is
     * missing, optString gives "", and valueOf throws IllegalArgumentException for that and for
     * any unknown name; this is not a JSONException.
     */
    public ThemeBuilder(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);

        switch (Theme.valueOf(obj.optString("theme").toUpperCase(Locale.ENGLISH))) {
            case MATERIAL_RED:
                applyRedTheme();
                break;
            case MATERIAL_BLUE:
                applyBlueTheme();
                break;
            case MATERIAL_CYAN:
                applyCyanTheme();
                break;
            case MATERIAL_ORANGE:
                applyOrangeTheme();
                break;
            case MATERIAL_PURPLE:
                applyPurpleTheme();
                break;
            case MATERIAL_DARKBLUE:
                applyDarkBlueTheme();
                break;
            case MATERIAL_YELLOW:
                applyYellowTheme();
                break;
            case MATERIAL_GRAPE:
                applyGrapeTheme();
                break;
            case MATERIAL_GRAY:
                applyGrayTheme();
                break;
            case MATERIAL_GREEN:
                applyGreenTheme();
                break;
            case MATERIAL_PEACH:
                applyPeachTheme();
                break;
        }

        // The overrides must follow the theme call, because that call resets every color. A
        // gradient value is a comma-separated list, and the first "0x" in each entry becomes "#"
        // for Color.parseColor, so "0xffff0000,0xff0000ff" gives two stops. Entries must not be
        // empty or carry spaces, since parseColor throws on anything that is not a #-prefixed hex
        // color or a color name it knows.
        if (!TextUtils.isEmpty(obj.optString("headerBackGradient"))) {
            String[] headerBackGradientTempArr = obj.optString("headerBackGradient").split(",");
            // The array length follows the entry count, so a single entry gives a one-color
            // gradient and three entries give three stops.
            headerBackGradient = new int[headerBackGradientTempArr.length];
            for (int i = 0; i < headerBackGradientTempArr.length; i++) {
                headerBackGradient[i] = Color.parseColor(headerBackGradientTempArr[i]
                        .replaceFirst("0x", "#"));
            }
        }

        if (!TextUtils.isEmpty(obj.optString("contentBackGradient"))) {
            String[] contentBackGradientTempArr = obj.optString("contentBackGradient").split(",");
            contentBackGradient = new int[contentBackGradientTempArr.length];
            for (int i = 0; i < contentBackGradientTempArr.length; i++) {
                contentBackGradient[i] = Color.parseColor(contentBackGradientTempArr[i]
                        .replaceFirst("0x", "#"));
            }
        }

        if (!TextUtils.isEmpty(obj.optString("listHeaderBackGradient"))) {
            String[] listHeaderBackGradientTempArr = obj.optString("listHeaderBackGradient")
                    .split(",");
            listHeaderBackGradient = new int[listHeaderBackGradientTempArr.length];
            for (int i = 0; i < listHeaderBackGradientTempArr.length; i++) {
                listHeaderBackGradient[i] = Color.parseColor(listHeaderBackGradientTempArr[i]
                        .replaceFirst("0x", "#"));
            }
        }

        if (!TextUtils.isEmpty(obj.optString("listContentBackGradient"))) {
            String[] listContentBackGradientTempArr = obj.optString("listContentBackGradient")
                    .split(",");
            listContentBackGradient = new int[listContentBackGradientTempArr.length];
            for (int i = 0; i < listContentBackGradientTempArr.length; i++) {
                listContentBackGradient[i] = Color.parseColor(listContentBackGradientTempArr[i]
                        .replaceFirst("0x", "#"));
            }
        }

        if (!TextUtils.isEmpty(obj.optString("footerBackGradient"))) {
            String[] footerBackGradientTempArr = obj.optString("footerBackGradient").split(",");
            footerBackGradient = new int[footerBackGradientTempArr.length];
            for (int i = 0; i < footerBackGradientTempArr.length; i++) {
                footerBackGradient[i] = Color.parseColor(footerBackGradientTempArr[i].replaceFirst(
                        "0x", "#"));
            }
        }

        if (!TextUtils.isEmpty(obj.optString("footerButtonGradient"))) {
            String[] footerButtonGradientTempArr = obj.optString("footerButtonGradient").split(",");
            footerButtonGradient = new int[footerButtonGradientTempArr.length];
            for (int i = 0; i < footerButtonGradientTempArr.length; i++) {
                footerButtonGradient[i] = Color.parseColor(footerButtonGradientTempArr[i]
                        .replaceFirst("0x", "#"));
            }
        }

        // Texts are taken as given. An empty or absent value keeps the default.
        if (!TextUtils.isEmpty(obj.optString("headerTitle"))) {
            headerTitle = obj.optString("headerTitle");
        }

        // Single colors use the same rewrite: "0xff222222" becomes "#ff222222", while "#ff222222"
        // or a six-digit "#336699" passes through unchanged.
        if (!TextUtils.isEmpty(obj.optString("headerTitleColor"))) {
            headerTitleColor = Color.parseColor(obj.optString("headerTitleColor")
                    .replaceFirst("0x", "#"));
        }

        // Stored as raw text; nothing here parses or checks the markup.
        if (!TextUtils.isEmpty(obj.optString("descHTML"))) {
            descHTML = obj.optString("descHTML");
        }

        if (!TextUtils.isEmpty(obj.optString("descColor"))) {
            descColor = Color.parseColor(obj.optString("descColor").replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(obj.optString("listHeaderTitle"))) {
            listHeaderTitle = obj.optString("listHeaderTitle");
        }

        if (!TextUtils.isEmpty(obj.optString("listHeaderTitleColor"))) {
            listHeaderTitleColor = Color.parseColor(obj.optString("listHeaderTitleColor")
                    .replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(obj.optString("listContentTitleColor"))) {
            listContentTitleColor = Color.parseColor(obj.optString("listContentTitleColor")
                    .replaceFirst("0x", "#"));
        }

        if (!TextUtils.isEmpty(obj.optString("footerTitle"))) {
            footerTitle = obj.optString("footerTitle");
        }

        if (!TextUtils.isEmpty(obj.optString("footerTitleColor"))) {
            footerTitleColor = Color.parseColor(obj.optString("footerTitleColor").replaceFirst(
                    "0x", "#"));
        }
    }

    /**
     * Returns the stored array itself, so changing its elements changes this builder.
     */
    public int[] getContentBackGradient() {
        return contentBackGradient;
    }

    public int getDescColor() {
        return descColor;
    }

    public String getDescHtml() {
        return descHTML;
    }

    public int[] getFooterBackGradient() {
        return footerBackGradient;
    }

    public int[] getFooterButtonGradient() {
        return footerButtonGradient;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public int getFooterTitleColor() {
        return footerTitleColor;
    }

    public int[] getHeaderBackGradient() {
        return headerBackGradient;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public int getHeaderTitleColor() {
        return headerTitleColor;
    }

    public int[] getListContentBackGradient() {
        return listContentBackGradient;
    }

    public int getListContentTitleColor() {
        return listContentTitleColor;
    }

    public int[] getListHeaderBackGradient() {
        return listHeaderBackGradient;
    }

    public String getListHeaderTitle() {
        return listHeaderTitle;
    }

    public int getListHeaderTitleColor() {
        return listHeaderTitleColor;
    }

    /**
     * Arrays are expanded with Arrays.toString, and the text is labeled LorreRelVoidBuilder.
     */
    @Override
    public String toString() {
        return "LorreRelVoidBuilder{" + "headerBackGradient="
                + Arrays.toString(headerBackGradient) + ", headerTitleColor=" + headerTitleColor
                + ", contentBackGradient=" + Arrays.toString(contentBackGradient)
                + ", listHeaderBackGradient=" + Arrays.toString(listHeaderBackGradient)
                + ", listHeaderTitleColor=" + listHeaderTitleColor + ", footerBackGradient="
                + Arrays.toString(footerBackGradient) + ", footerButtonGradient="
                + Arrays.toString(footerButtonGradient) + ", footerTitleColor=" + footerTitleColor
                + ", headerTitle='" + headerTitle + '\'' + ", descHTML='" + descHTML + '\''
                + ", descColor=" + descColor + ", listHeaderTitle='" + listHeaderTitle + '\''
                + ", footerTitle='" + footerTitle + '\'' + '}';
    }
}
