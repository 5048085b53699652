/*
 * Builds and runs a modal dialog that lists a member's voided purchases and lets the user pick one
 * to settle. customView builds the whole view tree in code and gives each view a fixed numeric id.
 * bindViews then fills the shared itemList, styles those views from a ThemeBuilder and wires the
 * list click handler and the billing callback. A click sets the loading flag and starts
 * LorreRel.purchaseVoided; the billing callback then either refetches the list through reloadItems
 * or clears the loading flag. When the list becomes empty, the completion listener gets onSuccess
 * and the dialog dismisses itself.
 */
package io.lorrerel.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Dialog that cannot be cancelled. It runs only with a ThemeBuilder and a CompletionListener, and
 * the listener receives the overall outcome: onSuccess once nothing is left to void, onFailure for
 * missing setup or fetch errors.
 */
public class PurchaseVoidDialog extends LorreRelBaseDialog {

    /**
     * Layout sizes in the units taken by getConvertDensity, which converts them for the screen
     * before they are used as pixel sizes.
     */
    private final int titleHeight = 42;
    private final int footerHeight = 58;
    private final int buttonHeight = 32;
    private final int horizontalPadding = 20;
    private final int cornerRadius = 4;
    private final int dividerHeight = 1;
    /**
     * Shared with listViewId below, so the footer divider's BELOW rule (which uses itemListId)
     * anchors to the list view itself.
     */
    private final int itemListId = 18;
    private final int endPadding = 15;

    // RelativeLayout ID
    private final int titleLayoutId = 1;
    // TextView ID
    private final int titleTextId = 2;
    // Header line
    private final int dividerId = 3;
    // LinearLayout ID
    private final int panelsId = 16;
    // TextView ID
    private final int messageTextId = 17;
    // ListView ID
    private final int listViewId = itemListId;
    // TextView ID
    private final int headerTextId = 19;
    // Progressbar
    private final int progressBarId = 20;
    // RelativeLayout ID
    private final int footerLayoutId = 256;
    // view ID
    private final int footerDividerId = 257;
    // Button ID
    private final int buttonId = 258;

    /**
     * Placeholder sizes; customView overwrites both from the screen size before any layout uses
     * them.
     */
    private int dialogWidth = 250;
    private int dialogHeight = 250;

    /**
     * One list instance shared with the adapter. populateItems clears and refills it in place, so
     * it must never be replaced after the adapter is created, or the adapter would keep showing
     * the old list.
     */
    private ArrayList<VoidItem> itemList;

    private VoidItemAdapter adapter;

    /**
     * True from a list click or reload until a billing or fetch callback ends it; it blocks
     * further clicks through isBusy.
     */
    private boolean loading = false;

    private CompletionListener listener;
    private GraphqlClient api;
    private LorreRelBridge billing;

    /**
     * Full constructor used with real data: api is needed for reloads, billing for starting
     * purchases and receiving their results.
     */
    public PurchaseVoidDialog(
            Activity activity,
            GraphqlClient api,
            LorreRelBridge billing,
            ThemeBuilder builder,
            VoidedsQuery.Data data,
            CompletionListener listener) {
        super(activity);

        this.setCancelable(false);

        // With either argument missing, the listener (if present) gets error code -1, a toast is
        // shown and the dialog dismisses. The fields stay null and no views are bound.
        if (builder == null || listener == null) {
            if (listener != null) {
                listener.onFailure(new LorreRelError(-1, "builder or listener was not set."));
            }

            LorreRel.getInstance().safetyToast("builder or listener was not set.");
            this.dismiss();
            return;
        }

        this.listener = listener;
        this.api = api;
        this.billing = billing;

        // Binding needs the listener and billing fields already set, because populateItems may
        // call the listener and bindViews registers a callback on billing.
        bindViews(builder, data);
    }

    /**
     * Constructor without api or billing. Null data makes populateItems show sample entries.
     * Clicks only toast, because billing is null, and the billing callback is never registered.
     * reloadItems, which needs api, is reached only from that callback, so it never runs here.
     */
    public PurchaseVoidDialog(
            Activity activity,
            ThemeBuilder builder,
            CompletionListener listener) {
        super(activity);

        this.setCancelable(false);

        if (builder == null || listener == null) {
            if (listener != null) {
                listener.onFailure(new LorreRelError(-1, "builder or listener was not set."));
            }

            LorreRel.getInstance().safetyToast("builder or listener was not set.");
            this.dismiss();
            return;
        }

        this.listener = listener;

        bindViews(builder, null);
    }

    /**
     * On API 24 and later, uses the compact flag, which puts less spacing between block elements;
     * older versions have only the one-argument fromHtml.
     */
    private Spanned parseHtml(String html) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android 7.0 이상
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        }else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Treats the dialog as busy while a load is in progress or whenever the billing bridge reports
     * isLoggedIn() as true; either condition makes a list click be ignored.
     */
    private boolean isBusy() {
        return loading || (billing != null && billing.isLoggedIn());
    }

    /**
     * Rebuilds itemList in place from the query result. It keeps only edges whose node, purchaseId
     * and itemId are all present, and it skips the rest without error.
     */
    private void populateItems(VoidedsQuery.Data data) {
        if (itemList == null) {
            itemList = new ArrayList<>();
        } else {
            itemList.clear();
        }

        if (data != null) {
            for (VoidedsQuery.Edge edge : data.getVoideds().getEdges()) {
                if (edge.getNode() != null) {
                    VoidedsQuery.PurchaseId purchaseId = edge.getNode().getPurchaseId();
                    VoidedsQuery.ItemId itemId = purchaseId != null ? purchaseId.getItemId() : null;
                    if (purchaseId != null && itemId != null) {
                        // Each entry keeps the node id, a display title and the store item id.
                        // DecimalFormat("0.##") drops trailing zeros and rounds to two places: a
                        // price of 1000.0 in USD shows as "Name - USD 1000", 12.5 as "12.5", 9.999
                        // as "10".
                        itemList.add(new VoidItem(
                                edge.getNode().getId(),
                                itemId.getName() + " - " + purchaseId.getCurrency() + " " + new java.text.DecimalFormat("0.##").format(purchaseId.getPrice()),
                                itemId.getStoreItemId()));
                    }
                }
            }
        } else {
            // sample entries when no data is given
            for (int i = 0; i < 7; i++) {
                // Seven placeholder rows: i = 0 gives title "itemname 0 - KRW 1000" and store id
                // "purchase_001", and i = 6 gives "KRW 7000" and "purchase_007". Their node id
                // "dummy" still passes through getGraphQLId when clicked.
                itemList.add(new VoidItem("dummy", "itemname " + i + " - KRW " + (i + 1) * 1000, "purchase_00" + (i + 1)));
            }
        }

        // An empty result, whether from no edges or because every edge was skipped, means nothing
        // is left to void. The listener gets onSuccess and the dialog closes; this also happens on
        // the very first bind.
        if (itemList.isEmpty()) {
            if (listener != null) {
                listener.onSuccess();
            }
            this.dismiss();
        }
    }

    /**
     * Refetches the voided list for the current project and member while showing the progress bar.
     * It is reached only from the billing callback after a purchase succeeds or fails with code
     * 405.
     */
    private void reloadItems() {
        setLoading(true);
        api.fetchStore(LorreRel.getInstance().getProjectId(), LorreRel.getInstance().getMemberId(),
            new ResultCallback<VoidedsQuery.Data>() {
                @Override
                public void onSuccess(VoidedsQuery.Data data) {
                    // populateItems may dismiss the dialog when the new list is empty; the lines
                    // after it still run on the existing views.
                    populateItems(data);
                    ListView lv = (ListView)findViewById(listViewId);
                    // Clears any checked row so that a stale position does not point into the
                    // rebuilt list.
                    lv.clearChoices();

                    // The adapter wraps the same itemList instance, so a change notification is
                    // enough to show the new rows.
                    adapter.notifyDataSetChanged();

                    setLoading(false);
                }

                @Override
                public void onFailure(LorreRelError error) {
                    // A failed fetch is reported to the listener, but the dialog stays open with
                    // the previous list and loading turns off, so the user can click again.
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                    setLoading(false);
                }
            });
    }

    // initialize after make Dialog.
    private void bindViews(ThemeBuilder builder, VoidedsQuery.Data data) {
        // Fills the list before styling. If the data is empty, the listener is told and a dismiss
        // is requested, but the view binding below still proceeds.
        populateItems(data);

        // Title
        RelativeLayout header_layout = (RelativeLayout)this.findViewById(titleLayoutId);
        if(header_layout != null){
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getHeaderBackGradient());
            float leftTop = getConvertDensity(cornerRadius);
            float rightTop = getConvertDensity(cornerRadius);

            //top left, top right, bottom right, bottom left
            gradient.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop, 0, 0, 0, 0});

            setCustomBackground(header_layout, gradient);
        }

        TextView titleTv = this.findViewById(titleTextId);
        if(titleTv != null) {
            titleTv.setText(builder.getHeaderTitle());
            titleTv.setTextColor(builder.getHeaderTitleColor());
        }

        // body color
        LinearLayout body_layout = (LinearLayout)this.findViewById(panelsId);
        if(body_layout != null){
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getContentBackGradient());
            float leftTop = getConvertDensity(cornerRadius);
            float rightTop = getConvertDensity(cornerRadius);

            //top left, top right, bottom right, bottom left
            gradient.setCornerRadii(new float[]{0, 0, 0, 0, leftTop, leftTop, rightTop, rightTop});
            setCustomBackground(body_layout, gradient);
        }

        // Message body
        TextView desc_tv = (TextView)this.findViewById(messageTextId);
        if(desc_tv != null){
            desc_tv.setTextColor(builder.getDescColor());
            // The description comes from the theme as HTML and is shown as styled text, not raw
            // markup.
            desc_tv.setText(parseHtml(builder.getDescHtml()));
        }

        // List header text
        TextView header_tv = (TextView)this.findViewById(headerTextId);
        if(header_tv != null) {
            GradientDrawable descGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getListHeaderBackGradient());
            setCustomBackground(header_tv, descGradient);
            header_tv.setText(parseHtml(builder.getListHeaderTitle()));
            header_tv.setTextColor(builder.getListHeaderTitleColor());
        }

        // Footer layout
        RelativeLayout footerLayout = (RelativeLayout)this.findViewById(footerLayoutId);
        if (footerLayout != null) {
            // Gradient only, with no corner radius; the body's rounded bottom corners sit behind
            // the footer.
            GradientDrawable foodGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterBackGradient());
            setCustomBackground(footerLayout, foodGradient);
        }

        // Purchase button
        Button purchase_btn = (Button)this.findViewById(buttonId);
        if(purchase_btn != null){
            purchase_btn.setText(parseHtml(builder.getFooterTitle()));
            GradientDrawable buttonDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getFooterButtonGradient());
            buttonDrawable.setCornerRadius(getConvertDensity(cornerRadius));
            setCustomBackground(purchase_btn, buttonDrawable);
            purchase_btn.setTextColor(builder.getFooterTitleColor());
        }

        ListView lv = (ListView)findViewById(listViewId);
        {
            // The adapter and the dialog share itemList; rows are rendered with the item layout
            // LayoutResourceIds.ID_TWO and colored from the same builder.
            adapter = new VoidItemAdapter(m_activity, LayoutResourceIds.ID_TWO, itemList, builder);

            // listview background
            GradientDrawable listViewDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, builder.getListContentBackGradient());
            setCustomBackground(lv, listViewDrawable);
            // set adapter
            lv.setAdapter(adapter);
            // add listener
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                public void onItemClick(AdapterView<?> parent,
                                        final View view,
                                        int position,
                                        long id)
                {
                    // Guards run in order. A missing list or a missing billing bridge shows a
                    // toast, an out-of-range position shows a toast, and a busy dialog only logs.
                    // None of these changes the loading state.
                    if(itemList == null) {
                        LorreRel.getInstance().safetyToast("voidedItemTitleArray is empty.");
                        return;
                    }
                    if(billing == null){
                        LorreRel.getInstance().safetyToast("billingInterface is null.");
                        return;
                    }
                    if(position < 0 || position >= itemList.size()){
                        LorreRel.getInstance().safetyToast("voidedItemTitleArray index was wrong.");
                        return;
                    }

                    if (isBusy()) {
                        LorreRelLog.w("Already processing. ignored!!");
                        return;
                    }
                    // Loading is set before the purchase starts, so a second tap during the
                    // purchase is ignored by isBusy. It is cleared only by the billing callback
                    // below or by the reload that follows.
                    setLoading(true);
                    VoidItem voidItem = itemList.get(position);
                    // The store item id is passed as the purchase id; the node id, converted
                    // through getGraphQLId, is passed as the product id.
                    LorreRel.getInstance().purchaseVoided(voidItem.getProductId(), voidItem.getPurchaseId());
                }
            });
        }

        if (billing != null) {
            // Single callback for the outcome of every purchase started from the list. Success
            // refetches the list, so settled items drop out; a cancel only clears the loading
            // flag.
            billing.setListener2(new CancellableCallback<LorreRelPurchaseInfo>() {
                @Override
                public void onSuccess(LorreRelPurchaseInfo info) {
                    reloadItems();
                }

                @Override
                public void onCancel() {
                    setLoading(false);
                }

                @Override
                public void onFailure(LorreRelError error) {
                    LorreRel.getInstance().safetyToast(error.getMessage());
                    // After the error toast, code 405 triggers a refetch, the same as success, so
                    // the list reflects the server's current state; any other code just ends
                    // loading.
                    if (error.getCode() == 405) {
                        reloadItems();
                    } else {
                        setLoading(false);
                    }
                }
            });
        } else {
            LorreRelLog.e("billingInterface is null. something wrong!");
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the progress bar's layout slot, so showing or hiding it
     * never shifts the list or footer.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        ProgressBar progressBar = findViewById(progressBarId);
        int visibility = (loading ? View.VISIBLE : View.INVISIBLE);
        progressBar.setVisibility(visibility);
    }

    @Override
    public int getMargin() {
        return 0;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Builds the dialog from code and sizes it from the real screen size. Worked portrait example
     * at 1080×1920: dialogWidth = 972, capped at the converted 600; dialogHeight = 1536, capped at
     * the converted 250; the message panel gets 1920/4 = 480 and the list panel 1920/3 = 640.
     */
    @Override
    public View customView(
            final Activity activity) {
        int width = 0;
        int height = 0;
        // If reading the screen size throws, width and height stay 0. The layout then takes the
        // portrait branch with zero-based sizes.
        try {
            width = getScreenRealSize(activity).x;
            height = getScreenRealSize(activity).y;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A square screen counts as portrait, because equal width and height is not greater.
        Boolean isLandscape = (width > height);

        // Landscape uses 80% of the screen width and portrait 90%; for example, 2400 wide in
        // landscape gives 1920 before the cap.
        dialogWidth = (int) (isLandscape ? width * 0.8 : width * 0.9);
        if (dialogWidth > getConvertDensity(600)) {
            LorreRelLog.d("reach maximum width. adjust width");
            dialogWidth = getConvertDensity(600);
        }
        // dialogHeight sets the panel heights in landscape; in portrait the panels take fractions
        // of the screen height instead.
        dialogHeight = (int) (height * 0.8);
        if (dialogHeight > getConvertDensity(250)) {
            LorreRelLog.d("reach maximum height. adjust height");
            dialogHeight = getConvertDensity(250);
        }

        // In landscape the message and list panels sit side by side, each taking half the dialog
        // width.
        int max_part_width = dialogWidth / 2;
        int max_portrait_part_height = height / 4;
        int para_portrait_part_height = height / 3;

        // Only the window width is forced; the height follows the content, whose panel heights are
        // set explicitly below.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dialogWidth;
        getWindow().setAttributes(lp);

        // Root layer
        RelativeLayout.LayoutParams root_lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        root_lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout root_layout = new RelativeLayout(m_activity);
        root_layout.setLayoutParams(root_lp);
        {
            // root_layout에 compose
            LinearLayout.LayoutParams bodyRootComposeLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout bodyRootComposeLayout = new LinearLayout(m_activity);
            bodyRootComposeLayout.setLayoutParams(bodyRootComposeLp);
            bodyRootComposeLayout.setOrientation(LinearLayout.VERTICAL);
            bodyRootComposeLayout.setGravity(Gravity.CENTER);

            root_layout.addView(bodyRootComposeLayout);
            {
                // custom view(header) for dialog
                RelativeLayout.LayoutParams header_lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getConvertDensity(titleHeight));
                RelativeLayout header_layout = new RelativeLayout(m_activity);
                {
                    header_layout.setId(titleLayoutId);
                    header_layout.setLayoutParams(header_lp);

                    bodyRootComposeLayout.addView(header_layout);

                    {
                        RelativeLayout.LayoutParams headerTextLp = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                getConvertDensity(titleHeight));
                        headerTextLp.addRule(RelativeLayout.CENTER_VERTICAL);
                        TextView headerTextView = new TextView(m_activity);
                        {
                            headerTextView.setId(titleTextId);
                            headerTextView.setLayoutParams(headerTextLp);
                            headerTextView.setGravity(Gravity.CENTER_VERTICAL);
                            headerTextView.setTextSize(18);
                            headerTextView.setTypeface(null, Typeface.BOLD);
                            headerTextView.setTextColor(Color.WHITE);
                            headerTextView.setPadding(getConvertDensity(horizontalPadding), 0 ,getConvertDensity(horizontalPadding),0);
                        }
                        header_layout.addView(headerTextView);
                    }
                }

                // custom view for dialog
                LinearLayout.LayoutParams body_lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout body_layout = new LinearLayout(m_activity);
                body_layout.setLayoutParams(body_lp);
                {
                    body_layout.setId(panelsId);
                    // default portrait
                    body_layout.setOrientation(!isLandscape ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                    body_layout.setGravity(Gravity.CENTER);

                    // The divider has both an intrinsic width and height, so the same drawable
                    // serves as a vertical line in landscape and a horizontal one in portrait;
                    // SHOW_DIVIDER_MIDDLE draws it only between the two panels.
                    ShapeDrawable divider = new ShapeDrawable(new RectShape());
                    divider.getPaint().setColor(0xFFE2E2E2);
                    divider.setIntrinsicWidth(getConvertDensity(dividerHeight));
                    divider.setIntrinsicHeight(getConvertDensity(dividerHeight));
                    body_layout.setDividerDrawable(divider);
                    body_layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                    bodyRootComposeLayout.addView(body_layout);
                    {
                        // The message panel is half the dialog width by full dialogHeight in
                        // landscape, or full width by a quarter of the screen height in portrait;
                        // the ScrollView inside lets longer descriptions scroll.
                        RelativeLayout.LayoutParams part1_lp = new RelativeLayout.LayoutParams(
                                isLandscape ? max_part_width : RelativeLayout.LayoutParams.MATCH_PARENT,
                                isLandscape ? dialogHeight : max_portrait_part_height );
                        RelativeLayout part1_layout = new RelativeLayout(m_activity);
                        {
                            part1_layout.setLayoutParams(part1_lp);

                            ScrollView scrollView = new ScrollView(m_activity);
                            {
                                RelativeLayout.LayoutParams scroll_lp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                                scrollView.setLayoutParams(scroll_lp);

                                part1_layout.addView(scrollView);
                                {
                                    RelativeLayout.LayoutParams part1_text_lp1 = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    part1_text_lp1.addRule(RelativeLayout.CENTER_VERTICAL);

                                    TextView part1_text = new TextView(m_activity);
                                    {
                                        part1_text.setId(messageTextId);
                                        part1_text.setLayoutParams(part1_text_lp1);
                                        part1_text.setGravity(Gravity.CENTER_VERTICAL);
                                        // Landscape uses a smaller end padding and a larger bottom
                                        // padding than portrait; bindViews later fills in the
                                        // color and text.
                                        if (isLandscape) {
                                            part1_text.setPadding(getConvertDensity(horizontalPadding),
                                                    getConvertDensity(14),
                                                    getConvertDensity(endPadding),
                                                    getConvertDensity(28));
                                        } else {
                                            part1_text.setPadding(getConvertDensity(horizontalPadding),
                                                    getConvertDensity(14),
                                                    getConvertDensity(horizontalPadding),
                                                    getConvertDensity(20));
                                        }
                                    }
                                    scrollView.addView(part1_text);
                                }
                            }
                        }
                        body_layout.addView(part1_layout);

                        // in landscape the list panel takes the full dialog height
                        if (isLandscape) {
                            para_portrait_part_height = dialogHeight;
                        }

                        RelativeLayout.LayoutParams part2_lp = new RelativeLayout.LayoutParams(
                                isLandscape ? max_part_width : RelativeLayout.LayoutParams.MATCH_PARENT,
                                isLandscape ? dialogHeight : para_portrait_part_height );

                        RelativeLayout part2_layout = new RelativeLayout(m_activity);
                        {
                            part2_layout.setLayoutParams(part2_lp);
                        }

                        body_layout.addView(part2_layout);
                        {
                            // The list header row carries the headerTextId id; bindViews gives it
                            // its gradient, HTML title and color.
                            RelativeLayout.LayoutParams spinnerLp = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    getConvertDensity(titleHeight));

                            TextView spinner = new TextView(m_activity);
                            {
                                spinner.setId(headerTextId);
                                spinner.setLayoutParams(spinnerLp);
                                spinner.setGravity(Gravity.CENTER_VERTICAL);
                                spinner.setTypeface(null, Typeface.BOLD);
                                spinner.setTextSize(15);
                                spinner.setPadding(getConvertDensity(horizontalPadding), 0 ,getConvertDensity(horizontalPadding),0);

                                part2_layout.addView(spinner);
                            }

                            // header와 ListView 구분 하는 line
                            RelativeLayout.LayoutParams spinner_divider_lp = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    getConvertDensity(dividerHeight));
                            // Children of part2_layout are chained top to bottom with BELOW rules:
                            // header, divider, list, footer divider, footer. Each rule refers to
                            // an id set earlier, so changing an id breaks the chain.
                            spinner_divider_lp.addRule(RelativeLayout.BELOW, headerTextId);
                            {
                                View divider_line = new View(m_activity);
                                divider_line.setId(dividerId);
                                divider_line.setLayoutParams(spinner_divider_lp);
                                divider_line.setBackgroundColor(0xFFE2E2E2);

                                part2_layout.addView(divider_line);
                            }

                            {
                                // The list gets what is left of the panel after the header, the
                                // footer and two divider lines. In the portrait example it is 640
                                // minus the converted sizes of 42, 58, 1 and 1. A short panel can
                                // make this zero or negative.
                                int listviewHeight =
                                        para_portrait_part_height -
                                        getConvertDensity(titleHeight) -
                                        getConvertDensity(footerHeight) -
                                        getConvertDensity(dividerHeight) -
                                        getConvertDensity(dividerHeight);

                                RelativeLayout.LayoutParams list_layout_lp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        listviewHeight);
                                list_layout_lp.addRule(RelativeLayout.BELOW, dividerId);

                                {
                                    ListView listview = new ListView(m_activity);
                                    {
                                        listview.setLayoutParams(list_layout_lp);
                                        listview.setId(listViewId);
                                        // Both gradient colors are the same, so this is a plain
                                        // light gray line between rows, matching the other
                                        // dividers.
                                        GradientDrawable dividerDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                                new int[] {0xFFE2E2E2, 0xFFE2E2E2});
                                        listview.setDivider(dividerDrawable);

                                        listview.setDividerHeight(getConvertDensity(dividerHeight));

                                        part2_layout.addView(listview);
                                    }
                                }
                            }

                            {
                                RelativeLayout.LayoutParams progressBarLp = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                                // Add the center rule
                                progressBarLp.addRule(RelativeLayout.CENTER_IN_PARENT);

                                // Centered in the whole list panel, with top and bottom padding
                                // equal to the header and footer heights, so the spinner sits
                                // roughly over the list area.
                                ProgressBar progressBar = new ProgressBar(m_activity, null, android.R.attr.progressBarStyle);
                                progressBar.setId(progressBarId);
                                progressBar.setVisibility(View.INVISIBLE);
                                progressBar.setPadding(0, getConvertDensity(titleHeight), 0, getConvertDensity(footerHeight));
                                progressBar.setLayoutParams(progressBarLp);
                                part2_layout.addView(progressBar);
                            }

                            RelativeLayout.LayoutParams footer_divider_lp = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    getConvertDensity(dividerHeight));
                            // itemListId has the same value as listViewId, so the footer divider
                            // sits directly under the list.
                            footer_divider_lp.addRule(RelativeLayout.BELOW, itemListId);

                            {
                                View divider_line = new View(m_activity);
                                divider_line.setId(footerDividerId);
                                divider_line.setLayoutParams(footer_divider_lp);
                                divider_line.setBackgroundColor(0xFFE2E2E2);

                                part2_layout.addView(divider_line);
                            }

                            RelativeLayout.LayoutParams button_lp = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    getConvertDensity(footerHeight));
                            button_lp.addRule(RelativeLayout.BELOW, footerDividerId);

                            {
                                // The footer is the footer height tall, with vertical padding
                                // around a button that is the button height tall; bindViews later
                                // applies its gradient and title.
                                RelativeLayout footerLayout = new RelativeLayout(m_activity);
                                {
                                    footerLayout.setId(footerLayoutId);
                                    footerLayout.setPadding(
                                            getConvertDensity(horizontalPadding),
                                            getConvertDensity(13),
                                            getConvertDensity(horizontalPadding),
                                            getConvertDensity(13));
                                    footerLayout.setLayoutParams(button_lp);

                                    Button button = new Button(m_activity);
                                    button.setId(buttonId);
                                    button.setPadding(0, 0, 0, 0);
                                    button.setTextSize(15);
                                    button.setTypeface(null, Typeface.BOLD);
                                    button.setTextColor(Color.WHITE);
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The footer button does not act on list items; it
                                            // opens LorreRel's CS web view over the activity.
                                            LorreRel.getInstance().showCSWebView(m_activity);
                                        }
                                    });

                                    RelativeLayout.LayoutParams button_only_lp =
                                            new RelativeLayout.LayoutParams(
                                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                                    getConvertDensity(buttonHeight));

                                    footerLayout.addView(button, button_only_lp);

                                    part2_layout.addView(footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }

        return root_layout;
    }

    /**
     * Adapter over the dialog's shared itemList. It keeps its own reference to that list, so it
     * sees the in-place refills made by populateItems.
     */
    private class VoidItemAdapter extends ArrayAdapter<VoidItem> {
        ArrayList<VoidItem> items;
        ThemeBuilder builder;

        public VoidItemAdapter(Context context, int resource, ArrayList<VoidItem> list, ThemeBuilder voidBuilder) {
            super(context, resource, list);
            items = list;
            builder = voidBuilder;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled row views are reused. New ones are inflated from the application context's
            // inflater with no parent, and padding, color, size and text are applied on every
            // bind, so reused rows never keep stale values.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) LorreRel.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(LayoutResourceIds.ID_TWO, null);
            }

            VoidItem item = items.get(position);
            if (item != null) {
                // Rows whose layout lacks the ViewResourceIds.ID_TWO text view are returned
                // unstyled instead of failing.
                TextView tv = (TextView)v.findViewById(ViewResourceIds.ID_TWO);
                if (tv != null) {
                    tv.setPadding(getConvertDensity(horizontalPadding), 0 ,getConvertDensity(horizontalPadding),0);
                    tv.setTextColor(builder.getListContentTitleColor());
                    tv.setTextSize(15);
                    tv.setText(item.getTitle());
                }
            }
            return v;
        }
    }

    /**
     * One row of the list. productId holds the GraphQL node id and purchaseId the store item id,
     * exactly as populateItems passes them.
     */
    private class VoidItem {
        private String productId;
        private String title;
        private String purchaseId;
        public VoidItem(String productId, String title, String purchaseId) {
            this.productId = productId;
            this.title = title;
            this.purchaseId = purchaseId;
        }
        /**
         * An empty or null node id becomes an empty string; any other value is converted by
         * LorreRelUtils.getGraphQLId before it is passed to purchaseVoided.
         */
        public String getProductId() {
            if (TextUtils.isEmpty(productId)) {
                return "";
            } else {
                return LorreRelUtils.getGraphQLId(productId);
            }
        }
        public String getTitle() {
            return title;
        }
        public String getPurchaseId() {
            return purchaseId;
        }
    }
}
