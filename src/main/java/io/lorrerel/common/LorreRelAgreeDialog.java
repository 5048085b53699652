/*
 * Shows a modal, non-cancelable consent dialog whose content area is rebuilt in place for one of
 * three pages: an age choice, a checklist of terms and push consents, and an email verification
 * form for the under-age path. The constructor reads the shared GDPR setup from LorreRel, indexes
 * its stories by key and by title, copies detail URLs and country into the builder, then calls
 * showPage. Each page builder clears the container that customView created and fills it with views
 * made in code. The checklist records its checkbox ids in checkBoxIds so that submitAgreement or
 * the plain agree handler can read them back. The email page sets requestGdprMail, verifiedEmail
 * and parentsChecked, which the checklist reports later; results leave through
 * agreeListener.onSuccess followed by dismiss, or onFailure when the builder or listener is
 * missing.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends LorreRelBaseDialog, whose payload field holds the LorreRelAgreeBuilder passed to the
 * constructor; every page builder and row builder casts payload back to that type to read texts,
 * colors, URLs and style flags.
 */
public class LorreRelAgreeDialog extends LorreRelBaseDialog {

    /**
     * Sizes from here to padding11 are raw values that every use passes through getConvertDensity;
     * headerHeight, footerHeight and the 3-unit and 1-unit dividers are also subtracted in
     * buildAgreeView to bound the checklist's scroll height.
     */
    private final int headerHeight = 42;
    private final int itemSpacing = 10;
    private final int detailButtonWidth = 43;
    private final int detailButtonHeight = 22;
    private final int rowHeight = 28;
    private final int contentHeight = 177;
    private final int cornerRadius = 4;
    private final int padding18 = 18;
    private final int padding15 = 15;
    private final int padding14 = 14;
    private final int padding13 = 13;
    private final int padding11 = 11;
    /**
     * View ids set with setId and read back with findViewById. contentLayoutId marks the container
     * returned by customView, which all three page builders clear and refill.
     */
    private final int contentLayoutId = 4096;
    private final int headerLayoutId = 1;
    private final int headerIconId = 2;
    private final int headerTitleId = 3;
    private final int headerDividerId = 4;
    private final int contentBoxId = 16;
    private final int contentImageId = 32;
    private final int detailsLayoutId = 48;
    /**
     * Checklist rows take ids checkBoxBaseId plus the row index, row 0 being the select-all box,
     * and their detail buttons take detailButtonBaseId plus the same index; the ids stay distinct
     * from detailButtonBaseId and contentDividerId only while a checklist has fewer than 16 rows.
     */
    private final int checkBoxBaseId = 64;
    private final int detailButtonBaseId = 80;
    private final int contentDividerId = 96;
    /**
     * emailInputId tags the EditText that the send and confirm handlers read. parentsCheckBoxId is
     * the idBase given to addCheckBoxRowWithListeners, so its detail button gets parentsCheckBoxId
     * + 1, and parentsButtonId tags the send-mail button that the parents checkbox enables.
     */
    private final int emailInputId = 112;
    private final int parentsCheckBoxId = 128;
    private final int parentsButtonId = 144;
    private final int footerLayoutId = 256;
    private final int footerButtonId = 512;
    private final int footerHeight = 58;
    /**
     * Alpha pair used to dim a control next to setEnabled(false) and restore it next to
     * setEnabled(true).
     */
    private final float disabledAlpha = 0.5f;
    private final float enabledAlpha = 1.0f;

    /**
     * Compared ignoring case with the builder's current country to decide whether the night-push
     * row is offered.
     */
    private final String countryCode = "KR";
    /**
     * Pattern for the date placed in brackets at the start of each line of the push consent toast.
     */
    private final String datePattern = "yyyy-MM-dd";

    /**
     * Set by a successful send-mail call on the email page; its key must be non-empty before the
     * confirm button will start the verify request.
     */
    private RequestGdprMailMutation.RequestGDPRMail requestGdprMail;

    /**
     * Recomputed in customView; the value written into the window attributes is what the row
     * builders read back as the available width.
     */
    private int dialogWidth = 250;
    /**
     * Number of rows added by addCheckBoxRow to the current checklist. buildAgreeView resets it to
     * 0; it supplies the next row's id offset and the row count used to size the scroll view.
     */
    private int checkBoxCount = 0;

    /**
     * Pages that showPage can build; each one replaces the whole content of the shared container.
     */
    private enum DialogPage {
        AGREE,
        AGE,
        EMAIL
    }

    /**
     * Client used for the send-mail and verify-mail requests on the email page.
     */
    private GraphqlClient gdprApi;
    private String agreeKey;
    private LoginProvider dialogCallback;

    private LorreRelCallback<LorreRelAgreeInfo> agreeListener;
    /**
     * Maps a row's label text to its checkbox id for every row except select-all; a second row
     * with the same label replaces the first one's entry.
     */
    private Map<String, Integer> checkBoxIds;
    /**
     * GDPR stories indexed by their key, such as gdpr_term, and in the next map by their title;
     * the title index is how submitAgreement turns a checkbox label back into a story.
     */
    private Map<String, InitializeGdprQuery.GdprStory> gdprTermsByType;
    private Map<String, InitializeGdprQuery.GdprStory> gdprTermsByName;
    /**
     * parentsChecked is captured from the parents checkbox when mail verification succeeds and
     * adds gdpr_parents to the submitted list; the two pending flags drop repeated clicks while a
     * send or verify request is in flight.
     */
    private boolean parentsChecked;
    private boolean sendPending;
    private boolean verifyPending;
    private InitializeGdprQuery.InitializeGdpr gdprInfo;
    /**
     * Empty until a verify call succeeds; passed into every LorreRelAgreeInfo this dialog reports.
     */
    private String verifiedEmail;
    /**
     * Passed on unchanged through setAgreeGDPRStatus. It is -1 once GDPR info is loaded and
     * becomes 3 or 4 through the age page's buttons; a value of 3 is what switches the checklist
     * footer to the agree-and-back pair.
     */
    private int agreeStatus;

    /**
     * Needs both a builder and a listener: without either it reports failure to the listener if
     * there is one, shows a toast and returns before any page is built, leaving the dialog empty.
     * Otherwise it merges the server GDPR setup into the builder and shows the first page.
     */
    public LorreRelAgreeDialog(GraphqlClient apiClient, Activity activity, String key, LoginProvider provider, LorreRelAgreeBuilder builder, LorreRelCallback<LorreRelAgreeInfo> listener) {
        super(activity, builder);

        // With cancel disabled, the dialog closes only through the dismiss calls made after a
        // successful agreement.
        setCancelable(false);

        if (builder == null || listener == null) {
            if (listener != null) {
                listener.onFailure(new LorreRelError(-1, "builder or listener was not set."));
            }

            // The toast is shown in both failure cases, including when only the builder is
            // missing.
            LorreRel.getInstance().safetyToast("builder or listener was not set.");
            return;
        }

        gdprApi = apiClient;
        agreeKey = key;
        dialogCallback = provider;

        agreeListener = listener;
        // The collections are created before showPage because the page builders and
        // submitAgreement read them.
        checkBoxIds = new HashMap<>();
        gdprTermsByType = new HashMap<>();
        gdprTermsByName = new HashMap<>();
        parentsChecked = false;
        sendPending = false;
        verifyPending = false;
        verifiedEmail = "";

        // Starts on the checklist unless the builder asks for age certification first, which is
        // checked after the GDPR merge below.
        LorreRelAgreeDialog.DialogPage buildPage = DialogPage.AGREE;

        // GDPR data is used only when LorreRel already holds it; without it gdprInfo stays null,
        // agreeStatus stays 0 and the checklist falls back to the builder's own messages.
        if (LorreRel.getInstance().getGDPRInfo() != null) {
            this.gdprInfo = LorreRel.getInstance().getGDPRInfo().getInitializeGdpr();
            agreeStatus = -1;

            // A disabled setup leaves both maps empty and the builder untouched, so the checklist
            // takes its non-GDPR branch.
            if (this.gdprInfo.enable) {
                // A story whose key or title repeats an earlier one replaces it in the matching
                // map.
                for (InitializeGdprQuery.GdprStory content : this.gdprInfo.gdprStory) {
                    gdprTermsByType.put(content.key, content);
                    gdprTermsByName.put(content.title, content);
                }

                // Only the exact string "1" marks an EU country; any other value, including null,
                // gives false because TextUtils.equals tolerates null.
                builder.setEUCountry(TextUtils.equals(this.gdprInfo.eu, "1"));

                // Each known story key fills the matching builder URL only when the caller left it
                // empty, so URLs already set on the builder take priority over the server's
                // detailUrl.
                if (gdprTermsByType.containsKey("gdpr_term")) {
                    InitializeGdprQuery.GdprStory termsContent = gdprTermsByType.get("gdpr_term");

                    if (TextUtils.isEmpty(builder.getTermDetailUrl())) {
                        builder.setTermDetailUrl(termsContent.detailUrl);
                    }
                }

                if (gdprTermsByType.containsKey("gdpr_privacy")) {
                    InitializeGdprQuery.GdprStory privacyContent = gdprTermsByType.get("gdpr_privacy");

                    if (TextUtils.isEmpty(builder.getPrivacyDetailUrl())) {
                        builder.setPrivacyDetailUrl(privacyContent.detailUrl);
                    }
                }

                if (gdprTermsByType.containsKey("gdpr_gdpr")) {
                    InitializeGdprQuery.GdprStory gdprContent = gdprTermsByType.get("gdpr_gdpr");

                    if (TextUtils.isEmpty(builder.getGDPRDetailURL())) {
                        builder.setGDPRDetailURL(gdprContent.detailUrl);
                    }
                }

                // The two ad-app URLs are copied only when the setup flags an ad app;
                // buildAgreeView likewise shows those rows only for ad apps in EU countries.
                if (this.gdprInfo.isAdApp) {
                    if (gdprTermsByType.containsKey("gdpr_adapp_custom")) {
                        InitializeGdprQuery.GdprStory adAppCustomContent = gdprTermsByType.get("gdpr_adapp_custom");

                        if (TextUtils.isEmpty(builder.getAdCustomDetailURL())) {
                            builder.setAdCustomDetailURL(adAppCustomContent.detailUrl);
                        }
                    }

                    if (gdprTermsByType.containsKey("gdpr_adapp_nocustom")) {
                        InitializeGdprQuery.GdprStory adAppNoCustomContent = gdprTermsByType.get("gdpr_adapp_nocustom");

                        if (TextUtils.isEmpty(builder.getAdNoCustomDetailURL())) {
                            builder.setAdNoCustomDetailURL(adAppNoCustomContent.detailUrl);
                        }
                    }
                }

                if (gdprTermsByType.containsKey("gdpr_push_normal")) {
                    InitializeGdprQuery.GdprStory prushContent = gdprTermsByType.get("gdpr_push_normal");

                    if (TextUtils.isEmpty(builder.getPushDetailURL())) {
                        builder.setPushDetailURL(prushContent.detailUrl);
                    }
                }

                if (gdprTermsByType.containsKey("gdpr_push_night")) {
                    InitializeGdprQuery.GdprStory nightPushContent = gdprTermsByType.get("gdpr_push_night");
                    if (TextUtils.isEmpty(builder.getNightPushDetailURL())) {
                        builder.setNightPushDetailURL(nightPushContent.detailUrl);
                    }
                }

                if (gdprTermsByType.containsKey("gdpr_parents")) {
                    InitializeGdprQuery.GdprStory parentsContent = gdprTermsByType.get("gdpr_parents");

                    if (TextUtils.isEmpty(builder.getParentsURL())) {
                        builder.setParentsURL(parentsContent.detailUrl);
                    }
                }

                // The server country is a fallback for an empty builder country, and the result
                // then decides night-push visibility, replacing any value the caller gave
                // setShowNightPush.
                if (TextUtils.isEmpty(builder.getCurrentCountry())) {
                    builder.setCurrentCountry(this.gdprInfo.country);
                }

                builder.setShowNightPush(countryCode.equalsIgnoreCase(builder.getCurrentCountry()));
            }
        }

        if (builder.isAgeCertificationShow()) {
            buildPage = DialogPage.AGE;
        }

        // Builds the first page into the container with contentLayoutId; that container comes from
        // customView, so it must already be attached for findViewById to find it.
        showPage(buildPage);
    }

    /**
     * Adds one checklist row, a checkbox plus an optional detail button, to container and advances
     * checkBoxCount. The first row after a reset becomes the select-all box that every other row's
     * click updates. i is the indent level: it shifts the box right by i * itemSpacing and narrows
     * it by the same amount. linkStr is the page the detail button opens; when it is empty, rows 1
     * and 2 fall back to the built-in terms or privacy page.
     */
    private void addCheckBoxRow(final LinearLayout container, int i, final String str, boolean withDetail, final String linkStr) {
        // Row height plus the 5-unit bottom margin is the per-row size buildAgreeView assumes when
        // deciding whether the checklist must scroll.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(rowHeight));
        param.bottomMargin = getConvertDensity(5);

        RelativeLayout layout = new RelativeLayout(m_activity);
        layout.setLayoutParams(param);

        container.addView(layout);

        // Checkbox width is the window width less the indent and 15 + 14 + 11 of surrounding
        // padding, and with a detail button also less its width and a 10-unit gap. Example, if
        // getConvertDensity returned its input and the window were 300 wide: an indented row (i =
        // 1) gets 300 - 10 - 40 = 250, or 250 - 43 - 10 = 197 with a detail button.
        int finalWidth = getWindow().getAttributes().width - getConvertDensity(itemSpacing * i) - getConvertDensity(padding15 + padding14 + padding11);

        if (withDetail) {
            finalWidth = finalWidth - getConvertDensity(detailButtonWidth) - getConvertDensity(10);
        }

        param = new RelativeLayout.LayoutParams(finalWidth, getConvertDensity(rowHeight));
        param.leftMargin = getConvertDensity(itemSpacing * i);
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param.addRule(RelativeLayout.CENTER_VERTICAL);

        CheckBox checkBox = new CheckBox(m_activity);
        // The id encodes the row's position, which the click handler below relies on to walk every
        // row by id.
        checkBox.setId(checkBoxBaseId + checkBoxCount);
        checkBox.setLayoutParams(param);

        // Row 0 is kept out of checkBoxIds, so submitAgreement and the plain agree handler never
        // treat select-all as a consent.
        if (checkBoxCount > 0) {
            checkBoxIds.put(str, checkBoxBaseId + checkBoxCount);
        }

        checkBox.setClickable(true);
        checkBox.setText(str);
        checkBox.setMaxLines(1);
        // Adds 10 units to the existing left padding to space the label from the box image.
        checkBox.setPadding(checkBox.getPaddingLeft() + getConvertDensity(10), checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
        checkBox.setEllipsize(TextUtils.TruncateAt.END);
        checkBox.setTextSize(15);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // childCount equals the number of rows, since each row is one child of container,
                // so ids checkBoxBaseId through checkBoxBaseId + childCount - 1 must all exist for
                // the lookups below.
                int childCount = container.getChildCount();
                CheckBox allCheck = (CheckBox) findViewById(checkBoxBaseId);

                // Clicking select-all copies its new state to every row, itself included; clicking
                // any other row sets select-all to checked only if rows 1 onward are all checked.
                // Example: with rows 1 to 3 checked, unchecking row 2 unchecks select-all, and
                // checking row 2 again rechecks it.
                if (view.getId() == checkBoxBaseId) {
                    boolean allCheckState = allCheck.isChecked();
                    for (int j = 0; j < childCount; j++) {
                        CheckBox allCheckBox = (CheckBox) findViewById(checkBoxBaseId + j);
                        allCheckBox.setChecked(allCheckState);
                    }
                } else {
                    boolean totalCheck = true;
                    for (int j = 1; j < childCount; j++) {
                        CheckBox eachCheckBox = (CheckBox) findViewById(checkBoxBaseId + j);

                        if (!eachCheckBox.isChecked()) {
                            totalCheck = false;
                        }
                    }

                    allCheck.setChecked(totalCheck);
                }
            }
        });

        // payload is the builder handed to the base class; it supplies the colors and the material
        // flag used below.
        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;
        checkBox.setTextColor(builder.getContentTitleColor());

        // The custom box images are applied only on API level 22 and above; older versions keep
        // the platform checkbox and only log a message.
        if (Build.VERSION.SDK_INT > 21) {
            try {
                StateListDrawable stateListDrawable = new StateListDrawable();

                // Material style uses 18-unit images in their own colors; the default style uses
                // 20-unit images tinted with the content check color.
                int resId = builder.isMaterial() ? DrawableIds.materialUncheck : DrawableIds.defaultUncheck;
                int chkResId = builder.isMaterial() ? DrawableIds.materialCheck : DrawableIds.defaultCheck;
                int size = builder.isMaterial() ? 18 : 20;

                Bitmap bitmap = BitmapFactory.decodeResource(m_activity.getResources(), resId);
                Drawable noneCheck = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(bitmap, getConvertDensity(size), getConvertDensity(size), true));
                // A multiply of 0xff000000 zeroes the RGB channels, so adding the check color
                // repaints every pixel in that color while the image's alpha keeps its shape.
                LightingColorFilter colorFilter = new LightingColorFilter(0xff000000, builder.getContentCheckColor());

                if (!builder.isMaterial()) {
                    noneCheck.setColorFilter(colorFilter);
                }

                Bitmap bitmap1 = BitmapFactory.decodeResource(m_activity.getResources(), chkResId);
                Drawable check = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(bitmap1, getConvertDensity(size), getConvertDensity(size), true));

                if (!builder.isMaterial()) {
                    check.setColorFilter(colorFilter);
                }

                // The negated state_checked entry matches whenever the box is unchecked, so each
                // of the two states has exactly one image.
                stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, noneCheck);
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, check);

                checkBox.setButtonDrawable(stateListDrawable);
            } catch (Exception e) {
                LorreRelLog.e("check button error", e);
            }
        } else {
            LorreRelLog.i("I can not change the color of the checkbox because Google version is low. Handle the basic UI to work.");
        }

        layout.addView(checkBox);

        // The detail button sits at the right edge, and its id carries the same row index as the
        // checkbox, which the switch below uses to pick a fallback page.
        if (withDetail) {
            param = new RelativeLayout.LayoutParams(getConvertDensity(detailButtonWidth), getConvertDensity(detailButtonHeight));
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param.setMargins(0, getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));

            Button detailButton = new Button(m_activity);
            detailButton.setLayoutParams(param);
            detailButton.setId(detailButtonBaseId + checkBoxCount);
            detailButton.setPadding(0, 0, 0, 0);
            detailButton.setTextSize(13);

            detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases fall through on purpose: row 1 with no link opens the terms page, row
                    // 2 with no link opens the privacy page, and any row with a link reaches
                    // default and opens it in the web view. Example: row 1 given a URL fails both
                    // isEmpty checks and ends in showWebView with that URL.
                    switch (v.getId()) {
                        case detailButtonBaseId + 1:
                            if (TextUtils.isEmpty(linkStr)) {
                                LorreRel.getInstance().showTerms(m_activity);
                                break;
                            }
                        case detailButtonBaseId + 2:
                            if (TextUtils.isEmpty(linkStr)) {
                                LorreRel.getInstance().showPrivacy(m_activity);
                                break;
                            }
                        default:
                            LorreRel.getInstance().showWebView(m_activity, linkStr);
                            break;
                    }
                }
            });

            // Transparent fill with a 1-unit outline in the content show color and rounded
            // corners.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
            drawable.setCornerRadius(getConvertDensity(cornerRadius));
            drawable.setStroke(getConvertDensity(1), builder.getContentShowColor());

            setCustomBackground(detailButton, drawable);
            detailButton.setText(LorreRelUtils.getStringByRes(LorreRelStrings.detail));
            detailButton.setTextColor(builder.getContentTitleColor());

            layout.addView(detailButton);
        }

        // Incremented last, so the checkbox and detail button above share the same index.
        checkBoxCount++;
    }

    /**
     * Builds a row that looks like a checklist row but sits outside the checklist: the checkbox
     * takes idBase and its detail button idBase + 1, the caller supplies both click listeners, and
     * a null listener leaves that view without one. Neither checkBoxCount nor checkBoxIds changes,
     * and what the detail button opens is left to linkClickListener.
     */
    private void addCheckBoxRowWithListeners(final LinearLayout container, final String str, boolean withDetail, final String linkStr, int idBase, View.OnClickListener checkClickListener, View.OnClickListener linkClickListener) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(rowHeight));
        // The row is inset 20 units on both sides and 5 from the top instead of using an indent
        // level.
        param.setMargins(getConvertDensity(20), getConvertDensity(5), getConvertDensity(20), getConvertDensity(0));

        RelativeLayout layout = new RelativeLayout(m_activity);
        layout.setLayoutParams(param);

        container.addView(layout);

        // Width is the window width less 20 and 15 + 14 + 11, and less another 43 + 10 when a
        // detail button is shown.
        int finalWidth = getWindow().getAttributes().width - getConvertDensity(20) - getConvertDensity(padding15 + padding14 + padding11);

        if (withDetail) {
            finalWidth = finalWidth - getConvertDensity(detailButtonWidth) - getConvertDensity(10);
        }

        param = new RelativeLayout.LayoutParams(finalWidth, getConvertDensity(rowHeight));
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        param.addRule(RelativeLayout.CENTER_VERTICAL);

        CheckBox checkBox = new CheckBox(m_activity);
        checkBox.setId(idBase);
        checkBox.setLayoutParams(param);
        checkBox.setClickable(true);
        checkBox.setText(str);
        checkBox.setMaxLines(1);
        checkBox.setPadding(checkBox.getPaddingLeft() + getConvertDensity(10), checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
        checkBox.setEllipsize(TextUtils.TruncateAt.END);
        checkBox.setTextSize(15);

        if (checkClickListener != null) {
            checkBox.setOnClickListener(checkClickListener);
        }

        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;
        checkBox.setTextColor(builder.getContentTitleColor());

        if (Build.VERSION.SDK_INT > 21) {
            try {
                StateListDrawable stateListDrawable = new StateListDrawable();

                int resId = builder.isMaterial() ? DrawableIds.materialUncheck : DrawableIds.defaultUncheck;
                int chkResId = builder.isMaterial() ? DrawableIds.materialCheck : DrawableIds.defaultCheck;
                int size = builder.isMaterial() ? 18 : 20;

                Bitmap bitmap = BitmapFactory.decodeResource(m_activity.getResources(), resId);
                Drawable noneCheck = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(bitmap, getConvertDensity(size), getConvertDensity(size), true));
                LightingColorFilter colorFilter = new LightingColorFilter(0xff000000, builder.getContentCheckColor());

                if (!builder.isMaterial()) {
                    noneCheck.setColorFilter(colorFilter);
                }

                Bitmap bitmap1 = BitmapFactory.decodeResource(m_activity.getResources(), chkResId);
                Drawable check = new BitmapDrawable(m_activity.getResources(), Bitmap.createScaledBitmap(bitmap1, getConvertDensity(size), getConvertDensity(size), true));

                if (!builder.isMaterial()) {
                    check.setColorFilter(colorFilter);
                }

                stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, noneCheck);
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, check);

                checkBox.setButtonDrawable(stateListDrawable);
            } catch (Exception e) {
                LorreRelLog.e("check button error", e);
            }
        } else {
            LorreRelLog.i("I can not change the color of the checkbox because Google version is low. Handle the basic UI to work.");
        }

        layout.addView(checkBox);

        if (withDetail) {
            param = new RelativeLayout.LayoutParams(getConvertDensity(detailButtonWidth), getConvertDensity(detailButtonHeight));
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param.setMargins(0, getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));

            Button detailButton = new Button(m_activity);
            detailButton.setBackgroundColor(Color.RED);
            detailButton.setLayoutParams(param);
            detailButton.setId(idBase + 1);
            detailButton.setPadding(0, 0, 0, 0);
            detailButton.setTextSize(13);

            if (linkClickListener != null) {
                detailButton.setOnClickListener(linkClickListener);
            }

            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
            drawable.setCornerRadius(getConvertDensity(cornerRadius));
            drawable.setStroke(getConvertDensity(1), builder.getContentShowColor());

            setCustomBackground(detailButton, drawable);
            detailButton.setText(LorreRelUtils.getStringByRes(LorreRelStrings.detail));
            detailButton.setTextColor(builder.getContentTitleColor());

            layout.addView(detailButton);
        }
    }

    /**
     * Validates the GDPR checklist and reports it. Each row in checkBoxIds is matched to a story
     * by its label; required stories left unchecked shake and block the result, while checked ones
     * add their key to the agreed list and set the push, night or terms flags. Only when no
     * required row is unchecked does it toast the push lines, call onSuccess and dismiss;
     * otherwise the dialog stays open for another try.
     */
    private void submitAgreement() {
        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        // Starts with every flag false and the verified email, which stays empty unless the email
        // page succeeded.
        LorreRelAgreeInfo agreeInfo = new LorreRelAgreeInfo(false, false, false, verifiedEmail);
        agreeInfo.setAgreeGDPRStatus(agreeStatus);

        List<String> agreeList = new ArrayList<>();
        // One animation instance is shared by every unchecked required box.
        Animation animation = AnimationUtils.loadAnimation(m_activity, ResourceIds.uncheckedAnimation);
        List<String> pushList = new ArrayList<>();
        String nowTime = "";

        // A formatting failure is only logged; the push lines are still built, just without a
        // date.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
            Calendar now = Calendar.getInstance();
            nowTime = simpleDateFormat.format(now.getTime());
        } catch (Exception e) {
            LorreRelLog.e("onClickStartButton - SimpleDateFormat exception", e);
        }

        boolean isAllCheck = true;

        // Keys are labels, so a row whose label matches no story title is skipped entirely: it
        // neither blocks the result nor appears in the agreed list.
        for (String key : checkBoxIds.keySet()) {
            if (checkBoxIds.get(key) == null) {
                continue;
            }

            InitializeGdprQuery.GdprStory story = gdprTermsByName.get(key);
            CheckBox eachCheckBox = (CheckBox) findViewById(checkBoxIds.get(key));

            if (story != null) {
                // A required story with an unchecked box shakes that box and is skipped; the loop
                // carries on so every missing required box shakes in the same pass.
                if (story.required != null && story.required && !eachCheckBox.isChecked()) {
                    eachCheckBox.startAnimation(animation);
                    isAllCheck = false;
                    continue;
                }
            }

            if (story == null || story.key == null) {
                continue;
            }

            // Only checked rows are reported. The switch sets flags for the push, night-push and
            // terms keys, and every checked key, including those without a case, goes into the
            // agreed list.
            if (eachCheckBox.isChecked()) {
                switch (story.key) {
                    case "gdpr_push_normal":
                        // The builder's toast text replaces the story title when it is set.
                        if (!TextUtils.isEmpty(builder.getPushToastMsg())) {
                            pushList.add("[" + nowTime + "] " + builder.getPushToastMsg());
                        } else {
                            pushList.add("[" + nowTime + "] " + story.title);
                        }
                        agreeInfo.setAgreePush(true);
                        break;
                    case "gdpr_push_night":
                        if (!TextUtils.isEmpty(builder.getNightPushToastMsg())) {
                            pushList.add("[" + nowTime + "] " + builder.getNightPushToastMsg());
                        } else {
                            pushList.add("[" + nowTime + "] " + story.title);
                        }
                        agreeInfo.setAgreeNight(true);
                        break;
                    case "gdpr_term":
                        agreeInfo.setAgree(true);
                        break;
                }

                agreeList.add(story.key);
            }
        }

        // The parents consent has no row on this page; it comes from the email page's checkbox,
        // captured when verification succeeded.
        if (parentsChecked) {
            agreeList.add("gdpr_parents");
        }

        agreeInfo.setAgreeGDPR(agreeList);

        // Returning without dismissing when a required box is unchecked keeps the checklist open.
        if (isAllCheck) {
            if (builder.isShowToastPushStatus()) {
                // The toast appears only when the builder enables it and at least one push consent
                // was given.
                if (pushList.size() > 0) {
                    LorreRel.getInstance().safetyToast(TextUtils.join("\n", pushList));
                }
            }

            agreeListener.onSuccess(agreeInfo);
            dismiss();
        }
    }

    /**
     * Replaces the page with the age question: a header, the scrollable age description and two
     * side-by-side buttons. The over button stores 3 in agreeStatus and moves to the checklist;
     * the under button stores 4 and moves to the email page.
     */
    private void buildAgeView() {
        RelativeLayout contentLayout = (RelativeLayout) findViewById(contentLayoutId);
        contentLayout.removeAllViews();

        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        LinearLayout.LayoutParams totalParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout totalLayout = new LinearLayout(m_activity);
        totalLayout.setLayoutParams(totalParam);
        totalLayout.setOrientation(LinearLayout.VERTICAL);
        totalLayout.setGravity(Gravity.CENTER);

        contentLayout.addView(totalLayout);

        RelativeLayout.LayoutParams headerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(headerHeight));
        RelativeLayout head = new RelativeLayout(m_activity);
        head.setLayoutParams(headerParam);

        // Only the top corners are rounded so the header joins the body below; the footer further
        // down rounds only its bottom corners.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient());
        gradientDrawable.setCornerRadii(new float[]{
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                0, 0, 0, 0});

        setCustomBackground(head, gradientDrawable);
        totalLayout.addView(head);

        // A header bottom color of 0 makes this 3-unit divider GONE, so it takes no space instead
        // of drawing transparent.
        View headerTemp = new View(m_activity);
        if (builder.getHeaderBottomColor() != 0) {
            headerTemp.setBackgroundColor(builder.getHeaderBottomColor());
        } else {
            headerTemp.setVisibility(View.GONE);
        }

        totalLayout.addView(headerTemp, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(3)));

        RelativeLayout.LayoutParams headerTexParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(headerHeight));
        headerTexParam.setMargins(getConvertDensity(20), 0, 0, 0);

        TextView headerTextView = new TextView(m_activity);
        headerTextView.setLayoutParams(headerTexParam);
        headerTextView.setGravity(Gravity.CENTER_VERTICAL);
        headerTextView.setTextSize(18);

        headerTextView.setTypeface(null, Typeface.BOLD);

        // An empty age title hides the header text, leaving a colored header with nothing in it.
        if (TextUtils.isEmpty(builder.getAgeTitle())) {
            headerTextView.setVisibility(View.GONE);
        } else {
            headerTextView.setText(builder.getAgeTitle());
        }

        headerTextView.setTextColor(builder.getHeaderTitleColor());

        head.addView(headerTextView);

        // Body height is fixed at contentHeight; longer descriptions scroll inside it.
        LinearLayout.LayoutParams bodyParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(contentHeight));

        LinearLayout bodyContent = new LinearLayout(m_activity);
        bodyContent.setPadding(getConvertDensity(20), getConvertDensity(padding11), getConvertDensity(20), getConvertDensity(padding11));

        bodyContent.setLayoutParams(bodyParam);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient());
        setCustomBackground(bodyContent, gradientDrawable);
        totalLayout.addView(bodyContent);

        // The description scrolls inside the fixed-height body, framed by the body's 20-unit side
        // and 11-unit top and bottom paddings.
        ScrollView bodyScrollView = new ScrollView(m_activity);
        bodyScrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        bodyContent.addView(bodyScrollView);

        TextView textView = new TextView(m_activity);
        textView.setGravity(Gravity.TOP);
        textView.setTextSize(15);

        textView.setTypeface(null, Typeface.NORMAL);
        textView.setLineSpacing(getConvertDensity(8), 1.0f);
        textView.setText(builder.getAgeDescription());
        textView.setTextColor(builder.getContentTitleColor());

        bodyScrollView.addView(textView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // This 1-unit content divider follows the same rule as the header divider: a content
        // bottom color of 0 hides it.
        View footerTemp = new View(m_activity);
        footerTemp.setId(contentDividerId);

        if (builder.getContentBottomColor() != 0) {
            footerTemp.setBackgroundColor(builder.getContentBottomColor());
        } else {
            footerTemp.setVisibility(View.GONE);
        }

        totalLayout.addView(footerTemp, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(1)));

        // Footer of fixed footerHeight whose background rounds only the bottom corners.
        LinearLayout.LayoutParams footerParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(footerHeight));

        LinearLayout footerContent = new LinearLayout(m_activity);
        footerContent.setPadding(getConvertDensity(0), getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));

        footerContent.setLayoutParams(footerParam);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient());
        gradientDrawable.setCornerRadii(new float[]{
                0, 0, 0, 0,
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius)});

        setCustomBackground(footerContent, gradientDrawable);

        // Each button gets half of the window width left after 5 + 15 + 15 + 10 units of margins.
        // Example, if getConvertDensity returned its input and the window were 300 wide: (300 -
        // 45) / 2 = 127 after integer division.
        int footerWidth = (getWindow().getAttributes().width - getConvertDensity(5 + 15 + 15 + 10)) / 2;

        LinearLayout.LayoutParams overParam = new LinearLayout.LayoutParams(footerWidth, getConvertDensity(32));
        // The over button takes 20 units on the left and 5 on the right; the under button added
        // later has no side margins.
        overParam.setMargins(getConvertDensity(15 + 5), getConvertDensity(13), getConvertDensity(5), getConvertDensity(0));

        Button overButton = new Button(m_activity);
        overButton.setLayoutParams(overParam);
        overButton.setPadding(0, 0, 0, 0);
        overButton.setTextSize(15);
        overButton.setTypeface(null, Typeface.BOLD);

        overButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before showPage so buildAgreeView sees 3 and builds the footer with agree
                // and back buttons.
                agreeStatus = 3;
                showPage(DialogPage.AGREE);
            }
        });

        overButton.setText(builder.getAgeOverMessage());
        overButton.setTextColor(builder.getFooterOtherTitleColor());

        // On API level 22 and above the state list animator is removed, dropping the platform
        // button's press animation.
        if (Build.VERSION.SDK_INT > 21) {
            overButton.setStateListAnimator(null);
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient());
        gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
        gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());

        setCustomBackground(overButton, gradientDrawable);

        footerContent.addView(overButton);

        Button underButton = new Button(m_activity);
        underButton.setTextSize(15);
        underButton.setPadding(0, 0, 0, 0);
        underButton.setTypeface(null, Typeface.BOLD);

        underButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The under-age path goes to email verification; agreeStatus stays 4 through it,
                // so the checklist reached after verification shows the single-button footer.
                agreeStatus = 4;
                showPage(DialogPage.EMAIL);
            }
        });

        underButton.setText(builder.getAgeUnderMessage());
        underButton.setTextColor(builder.getFooterOtherTitleColor());

        if (Build.VERSION.SDK_INT > 21) {
            underButton.setStateListAnimator(null);
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient());
        gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
        gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());

        setCustomBackground(underButton, gradientDrawable);

        LinearLayout.LayoutParams underParam = new LinearLayout.LayoutParams(footerWidth, getConvertDensity(32));
        underParam.setMargins(0, getConvertDensity(13), 0, 0);

        // The under button uses its own params with only a top margin of 13, matching the over
        // button's top margin.
        footerContent.addView(underButton, underParam);
        totalLayout.addView(footerContent);
    }

    /**
     * Replaces the page with the consent checklist: a header with optional icon and title, a body
     * with an image and the rows, then a footer whose shape depends on gdprInfo, the age flag and
     * agreeStatus. Rows come from the builder's messages when GDPR is missing or disabled, or from
     * the GDPR stories otherwise. The scroll view is capped to the screen only when the rows would
     * not fit.
     */
    private void buildAgreeView() {
        RelativeLayout contentLayout = (RelativeLayout) findViewById(contentLayoutId);
        contentLayout.removeAllViews();

        // Resetting the count here, and checkBoxIds further down, before adding rows makes row ids
        // restart at checkBoxBaseId on every rebuild, which the select-all handler depends on.
        checkBoxCount = 0;

        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        LinearLayout.LayoutParams totalParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout totalLayout = new LinearLayout(m_activity);
        totalLayout.setLayoutParams(totalParam);
        totalLayout.setOrientation(LinearLayout.VERTICAL);
        totalLayout.setGravity(Gravity.CENTER);

        contentLayout.addView(totalLayout);

        RelativeLayout.LayoutParams headerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(headerHeight));

        RelativeLayout headerBodyContent = new RelativeLayout(m_activity);
        headerBodyContent.setId(headerLayoutId);
        headerBodyContent.setLayoutParams(headerParam);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient());
        gradientDrawable.setCornerRadii(new float[]{getConvertDensity(cornerRadius), getConvertDensity(cornerRadius), getConvertDensity(cornerRadius), getConvertDensity(cornerRadius), 0, 0, 0, 0});
        setCustomBackground(headerBodyContent, gradientDrawable);
        totalLayout.addView(headerBodyContent);

        View headerTemp = new View(m_activity);
        headerTemp.setId(headerDividerId);

        if (builder.getHeaderBottomColor() != 0) {
            headerTemp.setBackgroundColor(builder.getHeaderBottomColor());
        } else {
            headerTemp.setVisibility(View.GONE);
        }

        totalLayout.addView(headerTemp, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(3)));

        RelativeLayout.LayoutParams headerImageParam = new RelativeLayout.LayoutParams(getConvertDensity(20), getConvertDensity(20));
        headerImageParam.addRule(RelativeLayout.CENTER_VERTICAL);
        headerImageParam.setMargins(getConvertDensity(16 + 1), 0, 0, 0);

        ImageView headerImageView = new ImageView(m_activity);
        headerImageView.setId(headerIconId);
        headerImageView.setClickable(false);

        // A non-zero icon resource is shown 20 units high, with its width set to the intrinsic
        // width scaled by 25 units over the intrinsic height. Example, with getConvertDensity
        // returning its input, a 50-wide, 100-high image gives a ratio of 0.25 and a width of
        // Math.round(12.5) = 13. A resource of 0 hides the icon.
        if (builder.getHeaderIconDrawable() != 0) {
            headerImageView.setImageResource(builder.getHeaderIconDrawable());

            try {
                float resizeDesired = getConvertDensity(25);
                // If the image view has no drawable this throws, the failure is logged and the
                // 20-unit width stays.
                float ratio = resizeDesired / headerImageView.getDrawable().getIntrinsicHeight();

                headerImageParam.width = Math.round(headerImageView.getDrawable().getIntrinsicWidth() * ratio);
            } catch (Exception e) {
                LorreRelLog.e("resize of header icon was failed.", e);
            }
        } else {
            headerImageView.setVisibility(View.GONE);
        }

        headerBodyContent.addView(headerImageView, headerImageParam);

        RelativeLayout.LayoutParams texParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        texParam.setMargins(getConvertDensity(5), 0, 0, 0);
        texParam.addRule(RelativeLayout.RIGHT_OF, headerIconId);

        TextView textView = new TextView(m_activity);
        textView.setId(headerTitleId);
        textView.setLayoutParams(texParam);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(18);

        textView.setTypeface(null, Typeface.BOLD);

        if (TextUtils.isEmpty(builder.getHeaderTitle())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(builder.getHeaderTitle());
        }

        textView.setTextColor(builder.getHeaderTitleColor());

        headerBodyContent.addView(textView);

        // The checklist body sits in a ScrollView whose height is decided only after all rows are
        // added.
        ScrollView scrollView = new ScrollView(m_activity);

        totalLayout.addView(scrollView);

        RelativeLayout.LayoutParams bodyParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

        RelativeLayout bodyContent = new RelativeLayout(m_activity);
        bodyContent.setId(contentBoxId);
        bodyContent.setLayoutParams(bodyParam);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient());
        setCustomBackground(bodyContent, gradientDrawable);
        scrollView.addView(bodyContent);

        ImageView bodyImage = new ImageView(m_activity);
        bodyImage.setId(contentImageId);
        bodyImage.setClickable(false);

        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(getConvertDensity(120), getConvertDensity(120));
        bodyImage.setLayoutParams(imageParam);

        // The body image is shown only in the default style, tinted with the content icon color;
        // when night push is offered it grows from 120 to 160 units.
        if (!builder.isMaterial()) {
            bodyImage.setImageResource(builder.getContentIconDrawable());
            bodyImage.setColorFilter(new LightingColorFilter(0xff000000, builder.getContentIconColor()));

            if (builder.isShowNightPush()) {
                ViewGroup.LayoutParams params = bodyImage.getLayoutParams();
                params.width = getConvertDensity(160);
                params.height = getConvertDensity(160);
            }
        }

        // Pins the image to the right edge, 10 units in; the row layout added afterwards to the
        // same RelativeLayout is drawn over it.
        imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageParam.setMargins(0, 0, getConvertDensity(padding15 - 5), 0);

        bodyContent.addView(bodyImage);

        // Rows go into this vertical layout, padded 20 units on the left, 14 on top, 18 on the
        // right and 15 at the bottom.
        LinearLayout.LayoutParams layoutInputParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout layout = new LinearLayout(m_activity);
        layout.setId(detailsLayoutId);
        layout.setLayoutParams(layoutInputParam);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(getConvertDensity(20), getConvertDensity(padding14), getConvertDensity(padding18), getConvertDensity(padding15));

        bodyContent.addView(layout);

        checkBoxIds.clear();

        // Row 0, the select-all box, is always added first and never has a detail button.
        addCheckBoxRow(layout, 0, builder.getAllMessage(), false, null);

        InitializeGdprQuery.InitializeGdpr gdpr = gdprInfo;

        // Without usable GDPR data the rows are the builder's terms, privacy and optional push
        // messages. Terms and privacy always get a detail button whose empty link opens the
        // built-in page; the push rows get one only when their URL is set.
        if (gdpr == null || !gdpr.enable) {
            addCheckBoxRow(layout, 1, builder.getTermMessage(), true, null);
            addCheckBoxRow(layout, 1, builder.getPrivacyMessage(), true, null);

            if (builder.isShowPush()) {
                addCheckBoxRow(layout, 1, builder.getPushMessage(), !TextUtils.isEmpty(builder.getPushDetailURL()), !TextUtils.isEmpty(builder.getPushDetailURL()) ? builder.getPushDetailURL() : null);
            }

            if (builder.isShowNightPush()) {
                addCheckBoxRow(layout, 1, builder.getNightPushMessage(), !TextUtils.isEmpty(builder.getNightPushDetailURL()), !TextUtils.isEmpty(builder.getNightPushDetailURL()) ? builder.getNightPushDetailURL() : null);
            }
        } else {
            // 약관
            if (gdprTermsByType.containsKey("gdpr_term")) {
                // Each GDPR row uses the story title as its label, the same text submitAgreement
                // later uses to find the story again; an empty URL means no detail button.
                String url = builder.getTermDetailUrl();
                addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_term").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
            }

            // 개인정보
            if (gdprTermsByType.containsKey("gdpr_privacy")) {
                String url = builder.getPrivacyDetailUrl();
                addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_privacy").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
            }

            // EU 계정 유무에 따라 설정 (GDPR)
            if (builder.isEUCountry() && gdprTermsByType.containsKey("gdpr_gdpr")) {
                // The GDPR row appears only for EU countries, even when the story exists.
                String url = builder.getGDPRDetailURL();
                addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_gdpr").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
            }

            // 푸쉬
            if (gdprTermsByType.containsKey("gdpr_push_normal")) {
                String url = builder.getPushDetailURL();
                addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_push_normal").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
            }

            // EU 계정 유무에 따라 설정 (GDPR - adApp)
            if (builder.isEUCountry() && gdprInfo.isAdApp) {
                // 맞춤형 수신동의
                if (gdprTermsByType.containsKey("gdpr_adapp_custom")) {
                    // Both ad-app rows need an EU country and an ad-app setup as well as the story
                    // being present.
                    final String url = builder.getAdCustomDetailURL();
                    addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_adapp_custom").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
                }

                // 비맞춤형 수신동의
                if (gdprTermsByType.containsKey("gdpr_adapp_nocustom")) {
                    String url = builder.getAdNoCustomDetailURL();
                    addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_adapp_nocustom").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
                }
            }

            // 야간 푸쉬
            if (gdprTermsByType.containsKey("gdpr_push_night") && builder.getCurrentCountry().equalsIgnoreCase("kr")) {
                // The night row also needs the current country to be kr, compared ignoring case,
                // the same test the constructor used for showNightPush.
                String url = builder.getNightPushDetailURL();
                addCheckBoxRow(layout, 1, gdprTermsByType.get("gdpr_push_night").title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null);
            }
        }

        // The maximum scroll height is the real screen height less the header, the 3-unit divider,
        // the footer, the 1-unit divider and the 14 and 15 paddings; if the size lookup throws,
        // the values stay 0.
        int sizeY = 0;
        int bodyScrollMaxHeight = 0;

        try {
            sizeY = getScreenRealSize(m_activity).y;
            bodyScrollMaxHeight = sizeY;
            bodyScrollMaxHeight -= getConvertDensity(headerHeight);
            bodyScrollMaxHeight -= getConvertDensity(3);
            bodyScrollMaxHeight -= getConvertDensity(footerHeight);
            bodyScrollMaxHeight -= getConvertDensity(1);
            bodyScrollMaxHeight -= getConvertDensity(padding14);
            bodyScrollMaxHeight -= getConvertDensity(padding15);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each row is assumed to take rowHeight + 5. If the total exceeds 90% of the maximum, the
        // scroll view is fixed at the maximum height; otherwise it wraps its content. Example,
        // with getConvertDensity returning its input and a 600-high screen: the maximum is 600 -
        // 42 - 3 - 58 - 1 - 14 - 15 = 467, so 13 rows (429 > 420.3) get the fixed 467, while 12
        // rows (396) wrap.
        scrollView.setLayoutParams((getConvertDensity(rowHeight) + getConvertDensity(5)) * checkBoxCount > (bodyScrollMaxHeight * 0.9f) ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, bodyScrollMaxHeight) : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View footerTemp = new View(m_activity);
        footerTemp.setId(contentDividerId);

        if (builder.getContentBottomColor() != 0) {
            footerTemp.setBackgroundColor(builder.getContentBottomColor());
        } else {
            footerTemp.setVisibility(View.GONE);
        }

        totalLayout.addView(footerTemp, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(1)));

        // The single full-width agree button is used unless GDPR info exists, age certification is
        // on and the age page's over button set agreeStatus to 3; in that case the footer gets an
        // agree button plus a back button to the age page.
        if (gdprInfo == null || !builder.isAgeCertificationShow() || agreeStatus != 3) {
            LinearLayout.LayoutParams footerParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(footerHeight));

            LinearLayout footerContent = new LinearLayout(m_activity);
            footerContent.setId(footerLayoutId);
            footerContent.setPadding(getConvertDensity(20), getConvertDensity(padding13), getConvertDensity(20), getConvertDensity(padding13));

            footerContent.setLayoutParams(footerParam);
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient());
            gradientDrawable.setCornerRadii(new float[]{
                    0, 0, 0, 0,
                    getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                    getConvertDensity(cornerRadius), getConvertDensity(cornerRadius)});

            setCustomBackground(footerContent, gradientDrawable);
            totalLayout.addView(footerContent);

            Button agreeButton = new Button(m_activity);
            agreeButton.setPadding(0, 0, 0, 0);
            agreeButton.setId(footerButtonId);
            agreeButton.setTextSize(15);
            agreeButton.setTypeface(null, Typeface.BOLD);

            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // With GDPR enabled, every check goes through submitAgreement; otherwise the
                    // terms and privacy boxes, found by their message text in checkBoxIds, must
                    // both be checked.
                    if (gdprInfo != null && gdprInfo.enable) {
                        submitAgreement();
                    } else {
                        // These lookups depend on the labels matching the exact strings the rows
                        // were added with in the non-GDPR branch above.
                        CheckBox termsCheckBox = (CheckBox) findViewById(checkBoxIds.get(builder.getTermMessage()));
                        CheckBox privacyCheckBox = (CheckBox) findViewById(checkBoxIds.get(builder.getPrivacyMessage()));

                        if (termsCheckBox.isChecked() && privacyCheckBox.isChecked()) {
                            if (agreeListener != null) {
                                boolean isAllowPush = false;
                                boolean isAllowNightPush = false;

                                // Each push flag is read from its box only when that row was
                                // shown, and a box that findViewById cannot find leaves its flag
                                // false.
                                if (builder.isShowPush() && builder.isShowNightPush()) {
                                    CheckBox pushCheckBox = (CheckBox) findViewById(checkBoxIds.get(builder.getPushMessage()));
                                    if (pushCheckBox != null) {
                                        isAllowPush = pushCheckBox.isChecked();
                                    }

                                    CheckBox nightCheckBox = (CheckBox) findViewById(checkBoxIds.get(builder.getNightPushMessage()));
                                    if (nightCheckBox != null) {
                                        isAllowNightPush = nightCheckBox.isChecked();
                                    }
                                } else if (builder.isShowPush()) {
                                    CheckBox pushCheckBox = (CheckBox) findViewById(checkBoxIds.get(builder.getPushMessage()));
                                    if (pushCheckBox != null) {
                                        isAllowPush = pushCheckBox.isChecked();
                                    }
                                } else {
                                    if (builder.isShowNightPush()) {
                                        CheckBox nightCheckBox = (CheckBox) findViewById(checkBoxIds.get(builder.getNightPushMessage()));
                                        if (nightCheckBox != null) {
                                            isAllowNightPush = nightCheckBox.isChecked();
                                        }
                                    }

                                    // push is not offered, so it counts as allowed
                                    isAllowPush = true;
                                }

                                // One toast line is built per allowed push kind, prefixed with the
                                // date; the builder's toast text wins over the row message when
                                // set.
                                List<String> pushList = new ArrayList<>();
                                String nowTime = "";

                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern);
                                    Calendar now = Calendar.getInstance();
                                    nowTime = simpleDateFormat.format(now.getTime());
                                } catch (Exception e) {
                                    LorreRelLog.e("onClickStartButton - SimpleDateFormat exception", e);
                                }

                                if (isAllowPush) {
                                    if (!TextUtils.isEmpty(builder.getPushToastMsg())) {
                                        pushList.add("[" + nowTime + "] " + builder.getPushToastMsg());
                                    } else {
                                        pushList.add("[" + nowTime + "] " + builder.getPushMessage());
                                    }
                                }

                                if (isAllowNightPush) {
                                    if (!TextUtils.isEmpty(builder.getNightPushToastMsg())) {
                                        pushList.add("[" + nowTime + "] " + builder.getNightPushToastMsg());
                                    } else {
                                        pushList.add("[" + nowTime + "] " + builder.getNightPushMessage());
                                    }
                                }

                                if (builder.isShowToastPushStatus()) {
                                    if (pushList.size() > 0) {
                                        LorreRel.getInstance().safetyToast(TextUtils.join("\n", pushList));
                                    }
                                }

                                // The terms flag is always true here because both required boxes
                                // were checked; verifiedEmail goes along with whatever the email
                                // page stored.
                                agreeListener.onSuccess(new LorreRelAgreeInfo(true, isAllowPush, isAllowNightPush, verifiedEmail));
                            }

                            // Dismisses once both required boxes are checked, whether or not a
                            // listener is set.
                            dismiss();
                        } else {
                            // Otherwise only the unchecked required boxes shake, and the dialog
                            // stays open.
                            Animation animation = AnimationUtils.loadAnimation(m_activity, ResourceIds.uncheckedAnimation);

                            if (!termsCheckBox.isChecked()) {
                                termsCheckBox.startAnimation(animation);
                            }

                            if (!privacyCheckBox.isChecked()) {
                                privacyCheckBox.startAnimation(animation);
                            }
                        }
                    }
                }
            });

            agreeButton.setText(builder.getFooterTitle());
            agreeButton.setTextColor(builder.getFooterTitleColor());

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient());
            gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
            gradientDrawable.setStroke(3, builder.getFooterButtonOutlineColor());

            setCustomBackground(agreeButton, gradientDrawable);
            // The button fills the footer width at 32 units high, inside the footer's 20-unit side
            // and 13-unit vertical paddings.
            footerContent.addView(agreeButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getConvertDensity(32)));
        } else {
            LinearLayout.LayoutParams footerParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(footerHeight));

            LinearLayout footerContent = new LinearLayout(m_activity);
            footerContent.setPadding(getConvertDensity(0), getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));

            footerContent.setLayoutParams(footerParam);
            // Both controls sit at the right of the footer; added in order, agree comes before
            // back.
            footerContent.setHorizontalGravity(Gravity.RIGHT);
            footerContent.setVerticalGravity(Gravity.CENTER);
            footerContent.setLayoutDirection(LinearLayout.VERTICAL);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient());
            gradientDrawable.setCornerRadii(new float[]{
                    0, 0, 0, 0,
                    getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                    getConvertDensity(cornerRadius), getConvertDensity(cornerRadius)});

            setCustomBackground(footerContent, gradientDrawable);
            totalLayout.addView(footerContent);

            // The agree control is a LinearLayout holding an icon and a label and is clickable as
            // a whole; the icon is made non-clickable so clicks reach the container.
            LinearLayout agreeButton = new LinearLayout(m_activity);
            LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(32));
            btnParam.setMargins(0, 0, getConvertDensity(padding14 - 4), 0);

            agreeButton.setLayoutParams(btnParam);
            agreeButton.setGravity(Gravity.CENTER);
            agreeButton.setLayoutDirection(LinearLayout.HORIZONTAL);

            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This footer exists only when gdprInfo is present, so agree always goes
                    // through submitAgreement; if GDPR is disabled the story maps are empty, no
                    // row matches a story, and the report carries an empty agreed list with all
                    // flags false.
                    submitAgreement();
                }
            });

            if (Build.VERSION.SDK_INT > 21) {
                agreeButton.setStateListAnimator(null);
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient());
            gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
            gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterButtonOutlineColor());

            setCustomBackground(agreeButton, gradientDrawable);
            footerContent.addView(agreeButton);

            ImageView agreeImageView = new ImageView(m_activity);

            LinearLayout.LayoutParams agreeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            agreeParam.setMargins(getConvertDensity(padding15), 0, 0, 0);

            agreeImageView.setLayoutParams(agreeParam);
            agreeImageView.setClickable(false);
            agreeImageView.setImageResource(builder.getEmailConfirmIconDrawable());

            // The icon is tinted with the check icon color in the default style; material style
            // keeps the image's own colors.
            LightingColorFilter colorFilter = new LightingColorFilter(0xff000000, builder.getCheckIconColor());

            if (!builder.isMaterial()) {
                agreeImageView.setColorFilter(colorFilter);
            }

            agreeButton.addView(agreeImageView);

            TextView agreeTextView = new TextView(m_activity);

            LinearLayout.LayoutParams agreeTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            agreeTextParam.setMargins(getConvertDensity(10), getConvertDensity(0), getConvertDensity(padding15), getConvertDensity(0));

            agreeTextView.setLayoutParams(agreeTextParam);
            agreeTextView.setText(builder.getFooterTitle());
            agreeTextView.setTextColor(builder.getFooterTitleColor());

            agreeButton.addView(agreeTextView);

            // The back control mirrors agree: an icon tinted with the back icon color in the
            // default style, and the builder's back text.
            LinearLayout backButton = new LinearLayout(m_activity);

            LinearLayout.LayoutParams backButtonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(32));
            backButtonParam.setMargins(0, 0, getConvertDensity(5), 0);

            backButton.setLayoutParams(backButtonParam);
            backButton.setGravity(Gravity.CENTER);
            backButton.setLayoutDirection(LinearLayout.HORIZONTAL);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back rebuilds the age page; agreeStatus keeps 3 until another age
                    // button is pressed.
                    showPage(DialogPage.AGE);
                }
            });

            if (Build.VERSION.SDK_INT > 21) {
                backButton.setStateListAnimator(null);
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient());
            gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
            gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());

            setCustomBackground(backButton, gradientDrawable);
            footerContent.addView(backButton);

            ImageView backImageView = new ImageView(m_activity);

            LinearLayout.LayoutParams backImageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            backImageParam.setMargins(getConvertDensity(15), 0, 0, 0);

            backImageView.setLayoutParams(backImageParam);
            backImageView.setClickable(false);
            backImageView.setImageResource(builder.getEmailCancelIconDrawable());

            LightingColorFilter backColorFilter = new LightingColorFilter(0xff000000, builder.getBackIconColor());

            if (!builder.isMaterial()) {
                backImageView.setColorFilter(backColorFilter);
            }

            backButton.addView(backImageView);

            TextView backTextView = new TextView(m_activity);

            LinearLayout.LayoutParams backTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            backTextParam.setMargins(getConvertDensity(10), getConvertDensity(0), getConvertDensity(15), getConvertDensity(0));

            backTextView.setLayoutParams(backTextParam);
            backTextView.setText(builder.getEmailBack());
            backTextView.setTextColor(builder.getFooterOtherTitleColor());

            backButton.addView(backTextView);
        }
    }

    /**
     * Replaces the page with the email verification form: a description, a send-mail button beside
     * the address field, an optional parents consent row, and a footer with confirm and back. Send
     * validates the address and calls gdprApi.sendLogout; success keeps the returned request,
     * enables confirm and re-enables send after 5 seconds. Confirm calls
     * gdprApi.requestPhoneVerify with the address and the request's key and, on status 1, returns
     * to the checklist.
     */
    private void buildEmailView() {
        RelativeLayout contentLayout = (RelativeLayout) findViewById(contentLayoutId);
        contentLayout.removeAllViews();

        LorreRelAgreeBuilder builder = (LorreRelAgreeBuilder) payload;

        LinearLayout.LayoutParams totalParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout totalLayout = new LinearLayout(m_activity);
        totalLayout.setLayoutParams(totalParam);
        totalLayout.setOrientation(LinearLayout.VERTICAL);
        totalLayout.setGravity(Gravity.CENTER);

        contentLayout.addView(totalLayout);

        RelativeLayout.LayoutParams headerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(headerHeight));
        RelativeLayout head = new RelativeLayout(m_activity);
        head.setLayoutParams(headerParam);

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient());
        gradientDrawable.setCornerRadii(new float[]{
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                0, 0, 0, 0});

        setCustomBackground(head, gradientDrawable);
        totalLayout.addView(head);

        View headerTemp = new View(m_activity);
        if (builder.getHeaderBottomColor() != 0) {
            headerTemp.setBackgroundColor(builder.getHeaderBottomColor());
        } else {
            headerTemp.setVisibility(View.GONE);
        }

        totalLayout.addView(headerTemp, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(3)));

        RelativeLayout.LayoutParams headerTexParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(headerHeight));
        headerTexParam.setMargins(getConvertDensity(20), 0, 0, 0);

        TextView headerTextView = new TextView(m_activity);
        headerTextView.setLayoutParams(headerTexParam);
        headerTextView.setGravity(Gravity.CENTER_VERTICAL);
        headerTextView.setTextSize(18);

        headerTextView.setTypeface(null, Typeface.BOLD);

        if (TextUtils.isEmpty(builder.getEmailTitle())) {
            headerTextView.setVisibility(View.GONE);
        } else {
            headerTextView.setText(builder.getEmailTitle());
        }

        headerTextView.setTextColor(builder.getHeaderTitleColor());

        head.addView(headerTextView);

        LinearLayout.LayoutParams bodyParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(contentHeight));

        LinearLayout bodyContent = new LinearLayout(m_activity);
        bodyContent.setLayoutParams(bodyParam);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient());
        setCustomBackground(bodyContent, gradientDrawable);
        totalLayout.addView(bodyContent);

        // The form scrolls within the fixed contentHeight body.
        ScrollView bodyScrollView = new ScrollView(m_activity);
        bodyScrollView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        bodyContent.addView(bodyScrollView);

        LinearLayout bodySubContent = new LinearLayout(m_activity);
        bodySubContent.setOrientation(LinearLayout.VERTICAL);
        bodyScrollView.addView(bodySubContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        LinearLayout.LayoutParams bodySubContentParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bodySubContentParam1.setMargins(getConvertDensity(20), getConvertDensity(10), getConvertDensity(20), 0);

        TextView bodySubTextView1 = new TextView(m_activity);
        bodySubTextView1.setTextSize(15);
        bodySubTextView1.setTypeface(null, Typeface.BOLD);
        bodySubTextView1.setText(builder.getEmailDescription());
        bodySubTextView1.setTextColor(builder.getContentTitleColor());
        bodySubTextView1.setLineSpacing(getConvertDensity(15), 1.0f);

        bodySubContent.addView(bodySubTextView1, bodySubContentParam1);

        // The send button and the address field share one row of rowHeight; the field takes the
        // width left after the button.
        LinearLayout.LayoutParams bodySubContentLayoutParam1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(rowHeight));
        bodySubContentLayoutParam1.setMargins(getConvertDensity(20), getConvertDensity(10), getConvertDensity(20), 0);

        LinearLayout bodySubContentLayout = new LinearLayout(m_activity);
        bodySubContentLayout.setLayoutParams(bodySubContentLayoutParam1);
        bodySubContentLayout.setLayoutDirection(LinearLayout.VERTICAL);
        bodySubContentLayout.setOrientation(LinearLayout.HORIZONTAL);

        bodySubContent.addView(bodySubContentLayout);

        // Created early because the send handler enables it after a successful send; its layout
        // and its own click handler are set up in the footer section below.
        LinearLayout sendButton = new LinearLayout(m_activity);

        Button sendTextButton = new Button(m_activity);
        // The id lets the parents checkbox handler find this button to enable or disable it.
        sendTextButton.setId(parentsButtonId);
        sendTextButton.setPadding(getConvertDensity(padding15), 0, getConvertDensity(padding15), 0);

        LinearLayout.LayoutParams sendLayout1 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
        sendLayout1.setMargins(getConvertDensity(5), 0, 0, 0);

        sendTextButton.setTypeface(null, Typeface.BOLD);

        InitializeGdprQuery.GdprStory parentsContent = gdprTermsByType.get("gdpr_parents");

        // When the parents story is required, send starts disabled until the parents box is
        // checked.
        if (parentsContent != null && parentsContent.getRequired() != null && parentsContent.getRequired()) {
            sendTextButton.setEnabled(false);
            sendTextButton.setAlpha(disabledAlpha);
        }

        sendTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read and trimmed at click time; an invalid address only shows the
                // format error toast.
                String inputStr = ((EditText) findViewById(emailInputId)).getText().toString().trim();
                if (!LorreRelUtils.validateEmailWithString(inputStr)) {
                    LorreRel.getInstance().safetyToast(builder.getEmailValidateFormatError());
                } else {
                    // sendPending drops repeated clicks until the request succeeds, fails or
                    // throws.
                    if (!sendPending) {
                        sendPending = true;

                        try {
                            // While the request runs, the parents box and the send button are
                            // dimmed and disabled.
                            if (findViewById(parentsCheckBoxId) != null) {
                                findViewById(parentsCheckBoxId).setEnabled(false);
                                findViewById(parentsCheckBoxId).setAlpha(0.5f);
                            }

                            sendTextButton.setEnabled(false);
                            sendTextButton.setAlpha(disabledAlpha);

                            // The request carries the project id from LorreRel and the trimmed
                            // address; the callbacks drive the rest of the flow.
                            gdprApi.sendLogout(LorreRel.getInstance().getProjectId(), inputStr, new ResultCallback<RequestGdprMailMutation.Data>() {
                                @Override
                                public void onSuccess(RequestGdprMailMutation.Data result) {
                                    LorreRelLog.d("[LORREREL] requestGDPRMail Success : " + result.toString());

                                    sendPending = false;

                                    // A null mail request keeps any earlier one, so confirm may
                                    // still use a previous key.
                                    if (result.getRequestGDPRMail() != null) {
                                        requestGdprMail = result.getRequestGDPRMail();
                                    }

                                    // Confirm starts disabled and becomes usable only after a
                                    // successful send.
                                    sendButton.setEnabled(true);
                                    sendButton.setAlpha(enabledAlpha);

                                    LorreRel.getInstance().safetyToast(builder.getEmailSendSuccess());

                                    // Send is re-enabled 5000 ms later: the timer cancels itself
                                    // inside its one task, and the view changes are posted to the
                                    // UI thread through runOnUiThread because Timer runs tasks on
                                    // its own thread.
                                    final Timer timer = new Timer(false);
                                    TimerTask task = new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            m_activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    sendTextButton.setAlpha(enabledAlpha);
                                                    sendTextButton.setEnabled(true);
                                                }
                                            });
                                        }
                                    };

                                    timer.schedule(task, 5000L);
                                }

                                @Override
                                public void onFailure(LorreRelError error) {
                                    LorreRelLog.e("[LORREREL] requestGDPRMail Failed : " + error.toString());

                                    // Failure clears the pending flag, re-enables send at once and
                                    // shows the send failure toast.
                                    sendPending = false;
                                    sendTextButton.setAlpha(enabledAlpha);
                                    sendTextButton.setEnabled(true);
                                    LorreRel.getInstance().safetyToast(builder.getEmailSendFail());
                                }
                            });
                        } catch (Exception e) {
                            // An exception thrown while starting the request is logged and undoes
                            // the pending flag and the disabled send button, without a toast.
                            LorreRelLog.e("[LORREREL] requestGDPRMail Failed : " + e.toString());

                            sendPending = false;
                            sendTextButton.setAlpha(enabledAlpha);
                            sendTextButton.setEnabled(true);
                        }
                    }
                }
            }
        });

        sendTextButton.setText(builder.getEmailSend());
        sendTextButton.setTextColor(builder.getFooterOtherTitleColor());

        if (Build.VERSION.SDK_INT > 21) {
            sendTextButton.setStateListAnimator(null);
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient());
        gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
        gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());

        setCustomBackground(sendTextButton, gradientDrawable);
        bodySubContentLayout.addView(sendTextButton, sendLayout1);

        // The field's id is how both the send and confirm handlers read the address.
        EditText inputView = new EditText(m_activity);
        inputView.setTextSize(15);
        inputView.setPadding(getConvertDensity(10), 0, 0, 0);
        inputView.setHint(builder.getEmailPlaceHolder());
        inputView.setId(emailInputId);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient());
        gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
        gradientDrawable.setStroke(getConvertDensity(1), Color.parseColor("#ffe2e2e2"));
        setCustomBackground(inputView, gradientDrawable);

        bodySubContentLayout.addView(inputView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The parents row is built with addCheckBoxRowWithListeners so it gets the fixed
        // parentsCheckBoxId instead of a checklist id and stays out of checkBoxIds.
        if (gdprTermsByType.containsKey("gdpr_parents")) {
            String url = builder.getParentsURL();
            String title = gdprTermsByType.get("gdpr_parents").title;

            addCheckBoxRowWithListeners(bodySubContent, title, !TextUtils.isEmpty(url), !TextUtils.isEmpty(url) ? url : null, parentsCheckBoxId, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InitializeGdprQuery.GdprStory story = gdprTermsByType.get("gdpr_parents");

                    if (story != null) {
                        // For a required parents story, send's enabled state and alpha follow the
                        // box on every click; for an optional one the box does not affect send.
                        if (story.getRequired() != null && story.getRequired()) {
                            CheckBox checkBox = (CheckBox) view;
                            Button actionButton = (Button) findViewById(parentsButtonId);

                            if (checkBox != null && actionButton != null) {
                                actionButton.setEnabled(checkBox.isChecked());
                                actionButton.setAlpha(checkBox.isChecked() ? enabledAlpha : disabledAlpha);
                            }
                        }
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the builder's parents URL, which the constructor defaulted from the
                    // story when it was empty.
                    LorreRel.getInstance().showWebView(m_activity, builder.getParentsURL());
                }
            });
        }

        // Secondary description below the form, with 10-unit line spacing and 20-unit side
        // margins.
        LinearLayout.LayoutParams bodySubContentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bodySubContentParam.setMargins(getConvertDensity(20), getConvertDensity(padding14 - 4), getConvertDensity(20), 0);

        TextView bodySubTextView2 = new TextView(m_activity);
        bodySubTextView2.setLayoutParams(bodySubContentParam);
        bodySubTextView2.setTextSize(14);
        bodySubTextView2.setText(builder.getEmailSubDescription());
        bodySubTextView2.setTextColor(builder.getContentTitleColor());
        bodySubTextView2.setLineSpacing(getConvertDensity(padding14 - 4), 1.0f);

        bodySubContent.addView(bodySubTextView2);

        View footerTemp = new View(m_activity);
        footerTemp.setId(contentDividerId);

        if (builder.getContentBottomColor() != 0) {
            footerTemp.setBackgroundColor(builder.getContentBottomColor());
        } else {
            footerTemp.setVisibility(View.GONE);
        }

        totalLayout.addView(footerTemp, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(1)));

        LinearLayout.LayoutParams footerParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, getConvertDensity(footerHeight));

        // Footer with its controls aligned right and centered vertically, rounded only at the
        // bottom corners.
        LinearLayout footerContent = new LinearLayout(m_activity);
        footerContent.setPadding(getConvertDensity(0), getConvertDensity(0), getConvertDensity(0), getConvertDensity(0));

        footerContent.setLayoutParams(footerParam);
        footerContent.setHorizontalGravity(Gravity.RIGHT);
        footerContent.setVerticalGravity(Gravity.CENTER);
        footerContent.setLayoutDirection(LinearLayout.VERTICAL);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient());
        gradientDrawable.setCornerRadii(new float[]{
                0, 0, 0, 0,
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius),
                getConvertDensity(cornerRadius), getConvertDensity(cornerRadius)});

        setCustomBackground(footerContent, gradientDrawable);
        totalLayout.addView(footerContent);

        LinearLayout.LayoutParams sendParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(32));
        sendParam.setMargins(0, 0, getConvertDensity(padding14 - 4), 0);

        sendButton.setLayoutParams(sendParam);
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setLayoutDirection(LinearLayout.HORIZONTAL);
        // Confirm starts disabled and dimmed; only a successful send turns it on.
        sendButton.setEnabled(false);
        sendButton.setAlpha(disabledAlpha);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read again at confirm time, so it is the field's current text,
                // which may differ from the address the mail was sent to.
                String email = ((EditText) findViewById(emailInputId)).getText().toString().trim();
                // Verification needs the key from a successful send; without one the validation
                // failure toast is shown.
                if (requestGdprMail != null && !TextUtils.isEmpty(requestGdprMail.key)) {
                    if (!verifyPending) {
                        verifyPending = true;

                        try {
                            // Verify sends the project id, the current address and the stored
                            // request key.
                            gdprApi.requestPhoneVerify(LorreRel.getInstance().getProjectId(), email, requestGdprMail.key, new ResultCallback<VerifyGdprMailMutation.VerifyGdprMailData>() {
                                @Override
                                public void onSuccess(VerifyGdprMailMutation.VerifyGdprMailData result) {
                                    LorreRelLog.d("[LORREREL] verifyGDPRMail Success : " + result.toString());

                                    verifyPending = false;
                                    // verifiedEmail and parentsChecked are updated on any
                                    // successful response, before the status is checked.
                                    verifiedEmail = email;
                                    parentsChecked = false;

                                    if (findViewById(parentsCheckBoxId) != null) {
                                        // The parents box state at this moment is what
                                        // submitAgreement later reports as gdpr_parents.
                                        parentsChecked = ((CheckBox) findViewById(parentsCheckBoxId)).isChecked();
                                    }

                                    if (result.getVerifyGdprMail() != null) {
                                        // Status 1 counts as verified and returns to the
                                        // checklist; any other status, or a missing verify result,
                                        // shows the auth failure toast and stays on this page.
                                        if (result.verifyGdprMail.status == 1) {
                                            LorreRel.getInstance().safetyToast(builder.getEmailConfirm());
                                            showPage(DialogPage.AGREE);
                                        } else {
                                            LorreRel.getInstance().safetyToast(builder.getEmailAuthFail());
                                        }
                                    } else {
                                        LorreRel.getInstance().safetyToast(builder.getEmailAuthFail());
                                    }
                                }

                                @Override
                                public void onFailure(LorreRelError e) {
                                    LorreRelLog.e("[LORREREL] verifyGDPRMail Failed : " + e.toString());

                                    // On failure only the pending flag is cleared and a toast
                                    // shown; the form keeps its state.
                                    verifyPending = false;
                                    LorreRel.getInstance().safetyToast(builder.getEmailAuthFail());
                                }
                            });
                        } catch (Exception e) {
                            LorreRelLog.e("[LORREREL] verifyGDPRMail Failed : " + e.toString());

                            verifyPending = false;
                        }
                    }
                } else {
                    LorreRel.getInstance().safetyToast(builder.getEmailValidateFail());
                }
            }
        });

        if (Build.VERSION.SDK_INT > 21) {
            sendButton.setStateListAnimator(null);
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient());
        gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
        gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterButtonOutlineColor());

        setCustomBackground(sendButton, gradientDrawable);
        footerContent.addView(sendButton);

        // Confirm shows the email confirm icon and the builder's confirm text, tinted as in the
        // checklist footer.
        ImageView checkImageView = new ImageView(m_activity);

        LinearLayout.LayoutParams AgreeParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        AgreeParam.setMargins(getConvertDensity(padding15), 0, 0, 0);

        checkImageView.setLayoutParams(AgreeParam);
        checkImageView.setClickable(false);
        checkImageView.setImageResource(builder.getEmailConfirmIconDrawable());

        LightingColorFilter colorFilter = new LightingColorFilter(0xff000000, builder.getCheckIconColor());

        if (!builder.isMaterial()) {
            checkImageView.setColorFilter(colorFilter);
        }

        sendButton.addView(checkImageView);

        TextView agreeTextView = new TextView(m_activity);

        LinearLayout.LayoutParams agreeTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        agreeTextParam.setMargins(getConvertDensity(10), getConvertDensity(0), getConvertDensity(padding15), getConvertDensity(0));

        agreeTextView.setLayoutParams(agreeTextParam);
        agreeTextView.setText(builder.getEmailConfirm());
        agreeTextView.setTextColor(builder.getFooterTitleColor());

        sendButton.addView(agreeTextView);

        // The back control has the same icon-and-label shape as confirm, using the cancel icon and
        // the builder's back text.
        LinearLayout backButton = new LinearLayout(m_activity);

        LinearLayout.LayoutParams backButtonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getConvertDensity(32));
        backButtonParam.setMargins(0, 0, getConvertDensity(5), 0);

        backButton.setLayoutParams(backButtonParam);
        backButton.setGravity(Gravity.CENTER);
        backButton.setLayoutDirection(LinearLayout.HORIZONTAL);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back rebuilds the age page; the typed address is discarded with the old views.
                showPage(DialogPage.AGE);
            }
        });

        if (Build.VERSION.SDK_INT > 21) {
            backButton.setStateListAnimator(null);
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterOtherButtonGradient());
        gradientDrawable.setCornerRadius(getConvertDensity(cornerRadius));
        gradientDrawable.setStroke(getConvertDensity(1), builder.getFooterOtherButtonOutlineColor());

        setCustomBackground(backButton, gradientDrawable);
        footerContent.addView(backButton);

        ImageView backImageView = new ImageView(m_activity);

        LinearLayout.LayoutParams backImageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        backImageParam.setMargins(getConvertDensity(padding15), 0, 0, 0);

        backImageView.setLayoutParams(backImageParam);
        backImageView.setClickable(false);
        backImageView.setImageResource(builder.getEmailCancelIconDrawable());

        LightingColorFilter backColorFilter = new LightingColorFilter(0xff000000, builder.getBackIconColor());

        if (!builder.isMaterial()) {
            backImageView.setColorFilter(backColorFilter);
        }

        backButton.addView(backImageView);

        TextView backTextView = new TextView(m_activity);

        LinearLayout.LayoutParams backTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        backTextParam.setMargins(getConvertDensity(10), getConvertDensity(0), getConvertDensity(padding15), getConvertDensity(0));

        backTextView.setLayoutParams(backTextParam);
        backTextView.setText(builder.getEmailBack());
        backTextView.setTextColor(builder.getFooterOtherTitleColor());

        backButton.addView(backTextView);
    }

    /**
     * Dispatches to the page builder. Each builder first removes everything from the content
     * container, so the previous page's views, listeners and ids are gone after a switch.
     */
    private void showPage(DialogPage page) {
        switch (page) {
            case AGREE:
                buildAgreeView();
                break;
            case AGE:
                buildAgeView();
                break;
            case EMAIL:
                buildEmailView();
                break;
            default:
                break;
        }
    }

    /**
     * Clicks are handled by listeners attached to each view; this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Sizes the dialog window and returns the empty RelativeLayout with contentLayoutId that the
     * page builders fill. The width is 60% of the real screen width in landscape (width greater
     * than height) and 90% otherwise, capped at 500 units. Example, if getConvertDensity doubled
     * its input: a 1080 x 1920 screen gives 972, under the 1000 cap, while 1920 x 1080 gives 1152,
     * cut to 1000.
     */
    @Override
    public View customView(Activity activity) {
        int sizeX = 0;
        int sizeY = 0;

        try {
            sizeX = getScreenRealSize(activity).x;
            sizeY = getScreenRealSize(activity).y;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Boolean e = sizeX > sizeY ? true : false;
        dialogWidth = (int) (sizeX * (e ? 0.6 : 0.9));

        if (dialogWidth > getConvertDensity(500)) {
            dialogWidth = getConvertDensity(500);
        }

        // The width is written into the window attributes, where addCheckBoxRow,
        // addCheckBoxRowWithListeners and the age footer read it back to size their views.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = dialogWidth;

        getWindow().setAttributes(params);

        RelativeLayout.LayoutParams totalParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        totalParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout contentLayout = new RelativeLayout(m_activity);
        contentLayout.setId(contentLayoutId);
        contentLayout.setLayoutParams(totalParam);

        return contentLayout;
    }

    /**
     * Asks the base dialog for no margin.
     */
    @Override
    public int getMargin() {
        return 0;
    }
}
