/*
 * Builds a preview screen entirely in code: a title bar with an icon, a scrolling body of info
 * labels, a collapsible description, a thumbnail strip and a two-column item grid, a bottom action
 * bar, and a full-screen image gallery layered on top. Callers fill it through the setters and
 * switch the grid between a loading spinner and its items with showLoading, showGrid and
 * setGridItems. Thumbnail bitmaps go to the overlay gallery, and the first two also go to the
 * strip. A strip or cover-gallery click opens the overlay at that position; clicking the overlay
 * or calling hideFullGallery closes it. Clicks on the tagged action views and on grid items are
 * not handled here but forwarded to listeners the caller registers, and package-visible fields are
 * read and changed directly by the helper listener classes.
 */
package android.engine.notify;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.engine.gallery.ImageGallery;
import android.engine.gallery.SquareGridView;
import android.engine.resource.BitmapLoader;
import android.engine.strings.EncodedStrings;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviewLayout extends RelativeLayout implements ThumbnailCallback, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Receives every click that onClick forwards. The views wired to it carry Integer tags 1, 21,
     * 22 and 23, so the listener can tell the sources apart by tag.
     */
    private View.OnClickListener clickListener;
    /**
     * Receives grid item clicks forwarded by onItemClick. While it is null, those clicks are
     * dropped.
     */
    private AdapterView.OnItemClickListener itemClickListener = null;
    /**
     * Package-visible so WallpaperToggleListener can use it for WallpaperManager and drawable
     * loading.
     */
    Context context;
    /**
     * Package-visible because ThumbnailClickHandler moves its selection when the overlay closes.
     */
    ImageGallery coverGallery;
    /**
     * Starts GONE; only one of thumbGrid and loadingView is visible after each visibility call
     * below.
     */
    private SquareGridView thumbGrid;
    private FrameLayout loadingView;
    /**
     * Replaced by a new adapter on every setGridItems call.
     */
    private ItemAdapter gridAdapter;
    /**
     * Shows at most two thumbnails and calls back into onThumbnailClick through the callback set
     * in the constructor.
     */
    private ThumbnailStrip thumbnailStrip;
    private TextView titleView;
    private TextView firstLabel;
    private TextView secondLabel;
    private TextView thirdLabel;
    private TextView sizeView;
    private ImageView iconView;
    private ImageView actionIcon;
    private TextView actionLabel;
    /**
     * Package-visible so WallpaperToggleListener can change its line limit.
     */
    TextView descriptionView;
    /**
     * Overlay added directly to this RelativeLayout. It stays GONE until a thumbnail or cover
     * click makes it visible.
     */
    ImageGallery fullGallery;
    ImageView toggleIcon;
    /**
     * True while the description is collapsed to five lines. WallpaperToggleListener reads it and
     * flips it on each click.
     */
    boolean toggled = true;
    private LinearLayout rootLayout;
    /**
     * One instance is shared by toggleIcon and descriptionView, so tapping either one toggles the
     * same state.
     */
    private View.OnClickListener toggleClickListener = new WallpaperToggleListener(this);

    // Size is given in kilobytes; above 1024 it is shown in megabytes with two decimals.
    private String formatSize(float size) {
        // The megabyte value is truncated, not rounded. For example, 1500 gives 1500/1024 =
        // 1.4648, times 100 is 146.48, cast to 146, divided by 100 gives "1.46M". 1024 itself is
        // not above the limit and gives "1024K", and 500.3 is rounded up to "501K".
        return size > 1024 ? (((int) (100 * (size / 1024))) / 100.0F) + "M" : (int) Math.ceil(size) + "K";
    }

    /**
     * Looked up again on every call rather than cached.
     */
    private WindowManager getWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setSizeText(int size) {
        // The int is widened to float only so formatSize can divide it; the label prefix and
        // full-width colon are rebuilt on each call, so repeated calls replace rather than append.
        this.sizeView.setText(EncodedStrings.sizeLabelText + "：" + " "+this.formatSize((float) size));
    }

    public void setIcon(Bitmap iconBitmap) {
        // If no drawable is produced, the current icon stays, which is the default app icon until
        // a call succeeds.
        Drawable tmp = BitmapLoader.createDrawable(this.getContext(), iconBitmap);
        if (tmp != null) {
            this.iconView.setImageDrawable(tmp);
        }
    }

    /**
     * A null bitmap is ignored entirely, so neither the strip nor the overlay changes for that
     * position.
     */
    public void addThumbnail(Bitmap thumb, int pos) {
        if (thumb != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int current = metrics.densityDpi;
            // Marking the bitmap with a density above the screen's makes Android draw it scaled
            // down. For example, a 240 dpi screen gives 240 / 0.8 = 300, so the bitmap draws at
            // 240/300 = 80% of its pixel size.
            int i = (int) ((float) current / .8f);
            thumb.setDensity(i);
            // Only positions 0 and 1 have strip buttons; every position still reaches the overlay
            // gallery below.
            if (pos < 2) {
                this.thumbnailStrip.setButtonBackground(thumb, pos);
            }

            this.fullGallery.setItemBitmap(thumb, pos);
        }
    }

    /**
     * Builds the whole view tree once. Every later setter only changes text, images or visibility
     * on views created here.
     */
    public PreviewLayout(Context context) {
        super(context);
        this.context = context;
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setId(0);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setBackgroundColor(Color.WHITE);
        // rootLayout is added first and fullGallery last, so the overlay is drawn above the page
        // when visible.
        this.addView(this.rootLayout, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        // All three gradient stops are the same color, so the title bar is a solid fill.
        titleLayout.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-13514802, -13514802, -13514802}));
        this.rootLayout.addView(titleLayout, MATCH_PARENT, WRAP_CONTENT);
        LinearLayout separatorLayout = new LinearLayout(context);
        // A height of 1 pixel makes this empty layout a horizontal rule; the same pattern recurs
        // for the other separators.
        LinearLayout.LayoutParams separatorLP = new LinearLayout.LayoutParams(MATCH_PARENT, 1);
        separatorLP.gravity = Gravity.CENTER_VERTICAL;
        separatorLayout.setBackgroundColor(-4604739);
        this.rootLayout.addView(separatorLayout, separatorLP);
        this.iconView = new ImageView(context);
        // Shown until setIcon supplies a usable drawable.
        this.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
        LinearLayout.LayoutParams iconLP = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        iconLP.gravity = Gravity.CENTER_VERTICAL;
        iconLP.setMargins(DensityUtil.toPixels(context, 5), DensityUtil.toPixels(context, 5), DensityUtil.toPixels(context, 3), DensityUtil.toPixels(context, 5));
        titleLayout.addView(this.iconView, iconLP);
        this.titleView = new TextView(context);
        this.titleView.setText("");
        this.titleView.setTextSize(18f);
        this.titleView.setTextColor(Color.BLACK);
        // These padding values are raw pixels, unlike the neighbouring values that go through
        // DensityUtil.toPixels.
        this.titleView.setPadding(15, 5, 5, 5);
        titleLayout.addView(this.titleView);
        ScrollView scrollView = new ScrollView(context);
        // A weight of 1 lets the scroll area take all height left between the title bar and the
        // bottom action bar.
        LinearLayout.LayoutParams scrollLP = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1);
        this.rootLayout.addView(scrollView, scrollLP);
        LinearLayout scrollLayout = new LinearLayout(context);
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.setPadding(DensityUtil.toPixels(context, 8), DensityUtil.toPixels(context, 10), DensityUtil.toPixels(context, 8), DensityUtil.toPixels(context, 6));
        scrollView.addView(scrollLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        LinearLayout infoLayout = new LinearLayout(context);
        scrollLayout.addView(infoLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        LinearLayout infoSubLayout = new LinearLayout(context);
        infoSubLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.addView(infoSubLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // tableRowA gets no children. Row B holds the first and second labels, and row C holds the
        // third label and the size.
        TableLayout tableLayout = new TableLayout(context);
        TableRow tableRowA = new TableRow(context);
        TableRow tableRowB = new TableRow(context);
        TableRow tableRowC = new TableRow(context);
        tableLayout.addView(tableRowA);
        tableLayout.addView(tableRowB);
        tableLayout.addView(tableRowC);
        infoSubLayout.addView(tableLayout);
        this.firstLabel = new TextView(context);
        // The initial text is the prefix and colon only; setFirstLabel later rebuilds it with the
        // value appended.
        this.firstLabel.setText(EncodedStrings.firstLabelText + "：");
        this.firstLabel.setTextSize(15f);
        this.firstLabel.setPadding(DensityUtil.toPixels(context, 10), 0, 0, 0);
        this.firstLabel.setTextColor(-9144456);
        // Single line with an end ellipsis keeps long values from widening the table row.
        this.firstLabel.setSingleLine();
        this.firstLabel.setEllipsize(TextUtils.TruncateAt.END);
        tableRowB.addView(this.firstLabel);
        this.secondLabel = new TextView(context);
        this.secondLabel.setText(EncodedStrings.secondLabelText + "：");
        this.secondLabel.setTextSize(15f);
        this.secondLabel.setPadding(DensityUtil.toPixels(context, 10), 0, 0, 0);
        this.secondLabel.setTextColor(-9144456);
        this.secondLabel.setSingleLine();
        this.secondLabel.setEllipsize(TextUtils.TruncateAt.END);
        tableRowB.addView(this.secondLabel);
        this.thirdLabel = new TextView(context);
        this.thirdLabel.setText(EncodedStrings.thirdLabelText + "：");
        this.thirdLabel.setTextSize(15f);
        this.thirdLabel.setPadding(DensityUtil.toPixels(context, 10), 0, 0, 0);
        this.thirdLabel.setTextColor(-9144456);
        this.thirdLabel.setSingleLine();
        this.thirdLabel.setEllipsize(TextUtils.TruncateAt.END);
        tableRowC.addView(this.thirdLabel);
        this.sizeView = new TextView(context);
        this.sizeView.setText(EncodedStrings.sizeLabelText + "：");
        this.sizeView.setTextSize(15f);
        this.sizeView.setPadding(DensityUtil.toPixels(context, 10), 0, 0, 0);
        this.sizeView.setTextColor(-9144456);
        this.sizeView.setSingleLine();
        this.sizeView.setEllipsize(TextUtils.TruncateAt.END);
        tableRowC.addView(this.sizeView);
        LinearLayout descriptionLayout = new LinearLayout(context);
        descriptionLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.addView(descriptionLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        LinearLayout descriptionHeader = new LinearLayout(context);
        LinearLayout.LayoutParams headerParam = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        headerParam.bottomMargin = headerParam.topMargin = DensityUtil.toPixels(context, 2);
        descriptionLayout.addView(descriptionHeader, headerParam);
        TextView descriptionTitle = new TextView(context);
        descriptionTitle.setText(EncodedStrings.descriptionTitleText + " ");
        descriptionTitle.setTextColor(-9144456);
        descriptionTitle.setPadding(DensityUtil.toPixels(context, 10), 0, 0, 0);
        descriptionHeader.addView(descriptionTitle);
        LinearLayout descriptionDivider = new LinearLayout(context);
        // -1 is the value of MATCH_PARENT.
        LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
                -1, 1);
        dividerParam.gravity = Gravity.CENTER_VERTICAL;
        dividerParam.rightMargin = dividerParam.leftMargin = DensityUtil.toPixels(context, 8);
        descriptionDivider.setBackgroundColor(-4604739);
        descriptionHeader.addView(descriptionDivider, dividerParam);
        this.descriptionView = new TextView(context);
        // The collapsed limit of five matches the value WallpaperToggleListener restores, and
        // toggled starts true to match it.
        this.descriptionView.setMaxLines(5);
        this.descriptionView.setText("");
        this.descriptionView.setTextSize(16f);
        this.descriptionView.setTextColor(Color.BLACK);
        this.descriptionView.setPadding(DensityUtil.toPixels(context, 10), 0, DensityUtil.toPixels(context, 5), DensityUtil.toPixels(context, 5));
        this.descriptionView.setLineSpacing(DensityUtil.toPixels(context, 5), 1f);
        descriptionLayout.addView(this.descriptionView);
        this.toggleIcon = new ImageView(context);
        // Id 1 is also the icon WallpaperToggleListener sets when collapsing, so the icon starts
        // in the collapsed look. If the drawable is null, the ImageView stays empty.
        Drawable tmp = BitmapLoader.loadDrawable(context, 1);
        if (tmp != null) {
            this.toggleIcon.setImageDrawable(tmp);
        }
        LinearLayout.LayoutParams toggleIconLP = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        toggleIconLP.rightMargin = DensityUtil.toPixels(context, 10);
        toggleIconLP.gravity = Gravity.RIGHT;
        descriptionLayout.addView(this.toggleIcon, toggleIconLP);
        this.toggleIcon.setOnClickListener(this.toggleClickListener);
        this.descriptionView.setOnClickListener(this.toggleClickListener);
        LinearLayout coverLayout = new LinearLayout(context);
        scrollLayout.addView(coverLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        this.coverGallery = new ImageGallery(context);
        this.coverGallery.setBackgroundColor(Color.rgb(236, 236, 236));
        this.coverGallery.setUnselectedAlpha(1.1f);
        this.coverGallery.setPadding(0, 20, 0, 40);
        this.coverGallery.setSpacing(10);
        this.coverGallery.setFadingEdgeLength(0);
        // These two bitmaps are loaded once here and also handed to fullGallery near the end of
        // the constructor.
        Bitmap normal = BitmapLoader.loadBitmap(context, 11);
        Bitmap selected = BitmapLoader.loadBitmap(context, 12);
        // The indicators are set only when both loads succeed, so the gallery never gets a mixed
        // pair.
        if (normal != null && selected != null) {
            // Marking them as high density makes Android scale them by the screen's density
            // relative to that value.
            normal.setDensity(DisplayMetrics.DENSITY_HIGH);
            selected.setDensity(DisplayMetrics.DENSITY_HIGH);
            this.coverGallery.setIndicatorBitmaps(normal, selected);
        }
        LinearLayout.LayoutParams thumbLP = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        thumbLP.topMargin = DensityUtil.toPixels(context, 10);
        this.thumbnailStrip = new ThumbnailStrip(this.context);
        LinearLayout.LayoutParams thumbStripParam = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        thumbStripParam.topMargin = DensityUtil.toPixels(this.context, 4);
        coverLayout.addView(this.thumbnailStrip, thumbStripParam);
        // Strip clicks come back through onThumbnailClick, which opens the overlay gallery.
        this.thumbnailStrip.setCallback(this);
        LinearLayout gridSeparator = new LinearLayout(context);
        LinearLayout.LayoutParams gridSeparatorLP = new LinearLayout.LayoutParams(MATCH_PARENT, 1);
        gridSeparatorLP.gravity = Gravity.CENTER_VERTICAL;
        gridSeparatorLP.topMargin = DensityUtil.toPixels(context, 10);
        gridSeparator.setBackgroundColor(-4604739);
        scrollLayout.addView(gridSeparator, gridSeparatorLP);
        LinearLayout thumbGridLayout = new LinearLayout(context);
        thumbGridLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.addView(thumbGridLayout, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        FrameLayout gridHeader = new FrameLayout(context);
        LinearLayout.LayoutParams headerLP = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        headerLP.bottomMargin = headerLP.topMargin = DensityUtil.toPixels(context, 2);
        thumbGridLayout.addView(gridHeader, headerLP);
        TextView gridTitle = new TextView(context);
        gridTitle.setText(EncodedStrings.gridTitleText);
        gridTitle.setTextColor(Color.BLACK);
        gridTitle.setTextSize(16f);
        FrameLayout.LayoutParams gridTitleLP = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        gridTitleLP.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        gridHeader.addView(gridTitle, gridTitleLP);
        ImageView moreView = new ImageView(context);
        StateListDrawable moreStateDrawable = new StateListDrawable();
        Drawable moreSpecialPress = BitmapLoader.loadDrawable(context, 7);
        // A StateListDrawable uses the first state set that matches, so the pressed entry must be
        // added before the enabled one. Otherwise an enabled, pressed view would always show the
        // enabled image.
        if (moreSpecialPress != null) {
            moreStateDrawable.addState(new int[]{android.R.attr.state_pressed}, moreSpecialPress);
        }
        Drawable moreLoad = BitmapLoader.loadDrawable(context, 6);
        if (moreLoad != null) {
            moreStateDrawable.addState(new int[]{android.R.attr.state_enabled}, moreLoad);
        }
        moreView.setBackgroundDrawable(moreStateDrawable);
        FrameLayout.LayoutParams moreViewLP = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        moreViewLP.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        moreViewLP.rightMargin = DensityUtil.toPixels(context, 8);
        // Tag 23 identifies this header image to the listener set via setClickListener.
        moreView.setTag(23);
        moreView.setOnClickListener(this);
        gridHeader.addView(moreView, moreViewLP);
        LinearLayout gridHeaderSeparator = new LinearLayout(context);
        LinearLayout.LayoutParams gridHeaderSeparatorLP = new LinearLayout.LayoutParams(MATCH_PARENT, 1);
        gridHeaderSeparatorLP.gravity = Gravity.CENTER_VERTICAL;
        gridHeaderSeparator.setBackgroundColor(-4604739);
        thumbGridLayout.addView(gridHeaderSeparator, gridHeaderSeparatorLP);
        FrameLayout thumbGridHeader = new FrameLayout(context);
        thumbGridLayout.addView(thumbGridHeader, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The grid starts hidden behind the loading spinner below; showGrid or setGridItems swaps
        // them.
        this.thumbGrid = new SquareGridView(context);
        FrameLayout.LayoutParams thumbGridLP = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1);
        thumbGridLP.gravity = Gravity.CENTER_VERTICAL;
        this.thumbGrid.setNumColumns(2);
        this.thumbGrid.setVerticalSpacing(0);
        this.thumbGrid.setHorizontalSpacing(-1);
        this.thumbGrid.setOnItemClickListener(this);
        this.thumbGrid.setVisibility(View.GONE);
        thumbGridHeader.addView(this.thumbGrid, thumbGridLP);
        this.loadingView = new FrameLayout(context);
        thumbGridHeader.addView(this.loadingView, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        ProgressBar loadingProgressBar = new ProgressBar(context);
        FrameLayout.LayoutParams loadingProgressLP = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        loadingProgressLP.gravity = Gravity.CENTER;
        this.loadingView.addView(loadingProgressBar, loadingProgressLP);
        // The spinner is visible from the start, so the grid area shows loading until items
        // arrive.
        this.loadingView.setVisibility(View.VISIBLE);
        LinearLayout footLayout = new LinearLayout(context);
        LinearLayout.LayoutParams footLayoutLP = new LinearLayout.LayoutParams(MATCH_PARENT, 1);
        footLayoutLP.gravity = Gravity.CENTER_VERTICAL;
        footLayout.setBackgroundColor(-4604739);
        this.rootLayout.addView(footLayout, footLayoutLP);
        FrameLayout actionLayout = new FrameLayout(context);
        LinearLayout.LayoutParams actionLP = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        actionLP.gravity = Gravity.BOTTOM;
        this.rootLayout.addView(actionLayout, actionLP);
        LinearLayout actionButtonLayout = new LinearLayout(context);
        actionButtonLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout actionSubLayout = new LinearLayout(context);
        actionButtonLayout.addView(actionSubLayout);
        FrameLayout.LayoutParams actionButtonLayoutLP = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        actionButtonLayoutLP.gravity = Gravity.CENTER;
        actionLayout.addView(actionButtonLayout, actionButtonLayoutLP);
        // Same-color stops again, giving the action bar a solid fill.
        actionLayout.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-4144960, -4144960, -4144960}));
        LinearLayout.LayoutParams moreLP = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        moreLP.gravity = Gravity.CENTER;
        moreLP.setMargins(DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 0), DensityUtil.toPixels(this.context, 5));
        Button moreButton = new Button(context);
        StateListDrawable moreButtonSLD = new StateListDrawable();
        Drawable moreButtonPressed = BitmapLoader.loadDrawable(context, 15);
        if (moreButtonPressed != null) {
            moreButtonSLD.addState(new int[]{android.R.attr.state_pressed}, moreButtonPressed);
        }
        Drawable moreButtonEnabled = BitmapLoader.loadDrawable(context, 14);
        if (moreButtonEnabled != null) {
            moreButtonSLD.addState(new int[]{android.R.attr.state_enabled}, moreButtonEnabled);
        }
        moreButton.setBackgroundDrawable(moreButtonSLD);
        actionSubLayout.addView(moreButton, moreLP);
        // Tag 21 marks this button for the forwarded click listener.
        moreButton.setTag(21);
        moreButton.setOnClickListener(this);

        LinearLayout actionSubLayout2 = new LinearLayout(context);
        actionSubLayout2.setGravity(Gravity.CENTER);
        StateListDrawable mainActionSD = new StateListDrawable();
        // The pressed nine-patch is added first for the same first-match reason as above. The
        // variable is then reused for the enabled state.
        NinePatchDrawable mainActionPatch = BitmapLoader.loadNinePatch(context, 3);
        if (mainActionPatch != null) {
            mainActionSD.addState(new int[]{android.R.attr.state_pressed}, mainActionPatch);
        }
        mainActionPatch = BitmapLoader.loadNinePatch(context, 2);
        if (mainActionPatch != null) {
            mainActionSD.addState(new int[]{android.R.attr.state_enabled}, mainActionPatch);
        }
        actionSubLayout2.setBackgroundDrawable(mainActionSD);
        // Tag 1 marks the main action area; its whole layout, not just the label, is the click
        // target.
        actionSubLayout2.setTag(1);
        actionSubLayout2.setOnClickListener(this);
        LinearLayout.LayoutParams actionSubLayout2LP = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        actionSubLayout2LP.setMargins(DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 0), DensityUtil.toPixels(this.context, 5));
        // Weight 1 makes the main action stretch over the width left between the tag 21 and tag 22
        // buttons.
        actionSubLayout2LP.weight = 1f;
        actionSubLayout2LP.gravity = Gravity.CENTER;
        actionSubLayout.addView(actionSubLayout2, actionSubLayout2LP);
        this.actionIcon = new ImageView(context);
        tmp = BitmapLoader.loadDrawable(context, 4);
        if (tmp != null) {
            this.actionIcon.setBackgroundDrawable(tmp);
        }
        LinearLayout.LayoutParams actionIconLP = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        actionIconLP.rightMargin = DensityUtil.toPixels(this.context, 5);
        actionSubLayout2.addView(this.actionIcon, actionIconLP);
        this.actionLabel = new TextView(context);
        this.actionLabel.setText(EncodedStrings.actionText);
        this.actionLabel.setTextColor(Color.WHITE);
        this.actionLabel.setTextSize(20f);
        actionSubLayout2.addView(this.actionLabel, WRAP_CONTENT, WRAP_CONTENT);
        LinearLayout.LayoutParams clearLP = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        clearLP.setMargins(DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 5), DensityUtil.toPixels(this.context, 5));
        clearLP.gravity = Gravity.CENTER;
        Button clearButton = new Button(context);
        StateListDrawable clearSLD = new StateListDrawable();
        Drawable clearPressed = BitmapLoader.loadDrawable(context, 9);
        if (clearPressed != null) {
            clearSLD.addState(new int[]{android.R.attr.state_pressed}, clearPressed);
        }
        Drawable clearEnabled = BitmapLoader.loadDrawable(context, 8);
        if (clearEnabled != null) {
            clearSLD.addState(new int[]{android.R.attr.state_enabled}, clearEnabled);
        }
        clearButton.setBackgroundDrawable(clearSLD);
        // Tag 22 marks the last button in the bar for the forwarded click listener.
        clearButton.setTag(22);
        actionSubLayout.addView(clearButton, clearLP);
        clearButton.setOnClickListener(this);
        this.fullGallery = new ImageGallery(context, -1);
        this.fullGallery.setSpacing(10);
        this.fullGallery.setUnselectedAlpha(1.1f);
        this.fullGallery.setBackgroundColor(-805306368);
        this.fullGallery.setPadding(0, 10, 0, 20);
        this.fullGallery.setIndicatorBitmaps(normal, selected);
        RelativeLayout.LayoutParams fullGalleryLP = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        fullGalleryLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        fullGalleryLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        // The overlay fills this layout on top of rootLayout.
        this.addView(this.fullGallery, fullGalleryLP);
        this.fullGallery.setVisibility(View.GONE);
        this.fullGallery.setFadingEdgeLength(0);
        // Clicking an overlay item closes it again through ThumbnailClickHandler.
        this.fullGallery.setOnItemClickListener(new ThumbnailClickHandler(this));
        this.coverGallery.setOnItemClickListener(new FullGalleryClickHandler(this));
    }

    /**
     * Until this is set, clicks on the tagged views do nothing.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFirstLabel(String firstLabel) {
        // The whole text is rebuilt from the prefix each call, so a second call replaces the first
        // value.
        this.firstLabel.setText(EncodedStrings.firstLabelText + "：" + " " + firstLabel);
    }

    /**
     * Every bitmap in the list is re-marked with the scaled density before display. A null element
     * throws NullPointerException at setDensity, before either gallery is updated.
     */
    public void setThumbnails(List<Bitmap> bitmaps) {
        Iterator<Bitmap> iter = bitmaps.iterator();
        while (iter.hasNext()) {
            Bitmap bitmap = iter.next();
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            int dpi = metrics.densityDpi;
            int density = (int) ((float) dpi / .8f);
            bitmap.setDensity(density);
        }

        // The overlay gets every bitmap while the strip gets at most the first two. For example,
        // five bitmaps give five overlay items and a strip of indices 0 and 1, a subList view
        // backed by the same list.
        this.fullGallery.setItems(bitmaps);
        if (bitmaps.size() > 2 && this.thumbnailStrip != null) {
            this.thumbnailStrip.setThumbnails(bitmaps.subList(0, 2));
        } else {
            this.thumbnailStrip.setThumbnails(bitmaps);
        }
    }

    /**
     * Returns true only if the overlay was visible and is now hidden, so the caller knows whether
     * anything was closed.
     */
    public boolean hideFullGallery() {
        boolean result = false;
        if (this.fullGallery.getVisibility() == View.VISIBLE) {
            this.fullGallery.setVisibility(View.GONE);
            this.rootLayout.setVisibility(View.VISIBLE);
            result = true;
        }

        return result;
    }

    /**
     * Leaves the adapter untouched and only swaps visibility with the spinner.
     */
    public void showGrid() {
        this.thumbGrid.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Fills both galleries with one placeholder bitmap repeated placeholderCount times. Every
     * entry is the same Bitmap object, and if the placeholder fails to load, the list stays empty.
     */
    public void loadPlaceholders(int placeholderCount) {
        try {
            Bitmap placeholder = BitmapLoader.loadBitmap(this.getContext(), 10);
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int density = metrics.densityDpi;
            if (placeholder != null) {
                // Uses the same density scaling as the real thumbnails, so placeholders and later
                // bitmaps draw at one size.
                placeholder.setDensity((int) ((float) density / .8f));
            }

            // A placeholderCount of zero gives an empty list. A negative value makes the ArrayList
            // constructor throw, and the catch below swallows that.
            List<Bitmap> placeholders = new ArrayList<Bitmap>(placeholderCount);
            for (int i = 0; i < placeholderCount; i++) {
                if (placeholder != null) {
                    placeholders.add(placeholder);
                }
            }

            // Any exception from here, including one thrown inside setThumbnails, is swallowed by
            // the catch below.
            this.setThumbnails(placeholders);
        } catch (Exception e) {
            // ignore
        }
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Each call builds a fresh adapter over the given list and shows the grid in place of the
     * spinner.
     */
    public void setGridItems(List list) {
        this.gridAdapter = new ItemAdapter(this.context, list);
        this.thumbGrid.setAdapter(gridAdapter);
        this.gridAdapter.notifyDataSetChanged();
        this.thumbGrid.setFocusable(false);
        this.thumbGrid.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * The inverse of showGrid: it hides the grid and shows the spinner, keeping any adapter for
     * later.
     */
    public void showLoading() {
        this.thumbGrid.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThumbnailClick(int position) {
        this.fullGallery.setVisibility(View.VISIBLE);
        this.fullGallery.setSelection(position);
    }

    public void setDescription(String description) {
        this.descriptionView.setText(description);
    }

    public void clearAction() {
        // Replaces the label text and hides the icon; nothing here restores them.
        this.actionLabel.setText(EncodedStrings.clearedActionText);
        this.actionIcon.setVisibility(View.GONE);
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel.setText(EncodedStrings.thirdLabelText + "：" + " " + thirdLabel);
    }

    public void setSecondLabel(String secondLabel) {
        this.secondLabel.setText(EncodedStrings.secondLabelText + "：" + " " + secondLabel);
    }
    
    public void setAuthor(String author) {
    	
    }
    
    public void setLicense(String license) {
    	
    }

    /**
     * Forwards clicks from the tagged views. With no listener set, they are ignored.
     */
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapterView, view, pos, id);
        }
    }
}
