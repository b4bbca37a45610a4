/*
 * Builds, entirely in code, a panel showing an app's header icon and title, a table of name,
 * owner, type and size, a collapsible description, a strip of up to two preview thumbnails, a
 * two-column item grid with a loading spinner, and a bottom bar of buttons. A translucent
 * full-size gallery sits above all of this and stays hidden until select runs or a dot gallery
 * item is tapped; closeFullGallery hides it again. Callers fill the panel through the setters
 * after construction. Clicks on the tagged buttons go to the listener given to
 * setActionClickListener, and grid item clicks go to the one given to setItemClickListener. The
 * collapsed flag, description view, toggle button and both galleries are package-visible so that
 * the small listener classes can change them directly.
 */
package android.engine.ads;

import android.content.Context;
import android.engine.overlay.AppListAdapter;
import android.engine.storage.AppUtils;
import android.engine.strings.DrawableUtil;
import android.engine.ads.strings.Texts;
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
import java.util.List;

/***
 * 预览
 **/
public class PreviewPanel extends RelativeLayout
		implements OnItemSelectedListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

  private TextView captionView;
  /**
   * True while the description is held to five lines. ToggleClickListener flips it on each tap of
   * the arrow or the text, and the constructor's initial five-line limit and arrow drawable match
   * the true starting value.
   */
  boolean collapsed = true;
  protected Context context;

  TextView descriptionView;

  /**
   * Small gallery whose selection FullGalleryItemClickListener moves to the overlay's position
   * when the overlay is closed by a tap.
   */
  DotGallery dotGallery;

  /**
   * Overlay gallery. It is added to this RelativeLayout after root, so it is drawn above root when
   * visible.
   */
  DotGallery fullGallery;

  private LinearLayout root;
  /**
   * Replaced by a new adapter on every setGridItems call.
   */
  private AppListAdapter adapter;
  private TextView typeView;
  private TextView sizeView;
  private TextView ownerView;
  private ImageView iconView;
  private PreviewGrid previewGrid;
  private TextView titleView;
  private TextView nameView;
  private FrameLayout loadingView;
  private ImageView actionIcon;
  private ThumbnailStrip thumbnailStrip;

  /**
   * Receives every click on the tagged views. The view's Integer tag identifies the source: 1 is
   * the caption area, 2 and 3 are the bottom-bar buttons, and 4 is the button beside the list
   * title. When this is null, the clicks are dropped.
   */
  private OnClickListener actionClickListener;
  ImageView toggleButton;

  /**
   * While null, taps on grid items are ignored by onItemClick.
   */
  private AdapterView.OnItemClickListener itemClickListener = null;

  /**
   * A single instance is shared by the arrow and the description text, so both toggle the same
   * collapsed state.
   */
  private OnClickListener toggleListener = new ToggleClickListener(this);

  /**
   * All views are built inside one try block whose catch does nothing. An exception partway
   * through ends construction quietly, and fields for views not yet built stay null, so later
   * setter calls on them would throw.
   */
  public PreviewPanel(Context context) {
    super(context);
    this.context = context;
    try {
      root = new LinearLayout(context);
      root.setId(0);
      root.setOrientation(LinearLayout.VERTICAL);
      root.setBackgroundColor(Color.WHITE);

      LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT,
              LayoutParams.FILL_PARENT);
      // root fills the panel. fullGallery is added at the end on top of it.
      addView(root, layoutParams);

      Color.parseColor(Texts.HEADER_COLOR);

      // header
      LinearLayout header = new LinearLayout(context);
      header.setOrientation(LinearLayout.HORIZONTAL);
      // All three gradient stops are the same colour, so the header is a flat fill. The bottom bar
      // uses the same approach with grey.
      header.setBackgroundDrawable(new GradientDrawable(
              GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                      0xFF31C7CE, 0xFF31C7CE, 0xFF31C7CE }));
      root.addView(header, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

      LinearLayout headerLine = new LinearLayout(context);
      // A line one pixel high sits under the header. A LayoutParams height is in raw pixels, not
      // dp.
      LinearLayout.LayoutParams headerLineParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, 1);
      headerLineParams.gravity = Gravity.CENTER_VERTICAL;
      headerLine.setBackgroundColor(0xFFB9BCBD);
      root.addView(headerLine, headerLineParams);

      iconView = new ImageView(context);
      iconView.setImageResource(android.R.drawable.sym_def_app_icon);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
              LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      iconParams.gravity = Gravity.CENTER_VERTICAL;
      // Margins of 5, 5, 3 and 5 dp (left, top, right, bottom) are converted to pixels for the
      // current screen.
      iconParams.setMargins(AppUtils.dpToPx(context, 5),
              AppUtils.dpToPx(context, 5), AppUtils.dpToPx(context, 3),
              AppUtils.dpToPx(context, 5));
      header.addView(iconView, iconParams);

      titleView = new TextView(context);
      titleView.setText("");
      titleView.setTextSize(18.0F);
      titleView.setTextColor(Color.BLACK);
      // This padding is in raw pixels. Most other spacing in the panel goes through
      // AppUtils.dpToPx.
      titleView.setPadding(15, 5, 5, 5);
      header.addView(titleView);

      ScrollView scrollView = new ScrollView(context);

      // A weight of 1 makes the scroll view take whatever height is left between the header and
      // the bottom bar, so only the middle section scrolls.
      root.addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
              LayoutParams.WRAP_CONTENT, 1.0F));

      LinearLayout layout = new LinearLayout(context);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setPadding(AppUtils.dpToPx(context, 8),
              AppUtils.dpToPx(context, 10), AppUtils.dpToPx(context, 8),
              AppUtils.dpToPx(context, 6));
      scrollView.addView(layout, new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

      // titlebar
      LinearLayout titleBar = new LinearLayout(context);
      layout.addView(titleBar, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
              LayoutParams.WRAP_CONTENT));

      LinearLayout infoLayout = new LinearLayout(context);
      infoLayout.setOrientation(LinearLayout.VERTICAL);
      titleBar.addView(infoLayout, new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

      // Name and owner share the second row, and type and size share the third. The table lays the
      // two cells of each row side by side.
      TableLayout infoTable = new TableLayout(context);
      TableRow firstRow = new TableRow(context);
      TableRow secondRow = new TableRow(context);
      TableRow thirdRow = new TableRow(context);
      infoTable.addView(firstRow);
      infoTable.addView(secondRow);
      infoTable.addView(thirdRow);
      infoLayout.addView(infoTable);

      nameView = new TextView(context);
      // The label shows with only a colon until setName replaces it with the label, a full-width
      // colon, a space and the value. The owner, type and size views follow the same pattern.
      nameView.setText(Texts.NAME_LABEL + "：");
      nameView.setTextSize(15.0F);
      nameView.setPadding(AppUtils.dpToPx(context, 10), 0, 0, 0);
      nameView.setTextColor(0xFF747778);
      nameView.setSingleLine();
      nameView.setEllipsize(TextUtils.TruncateAt.END);
      secondRow.addView(nameView);

      ownerView = new TextView(context);
      ownerView.setText(Texts.OWNER_LABEL + "：");
      ownerView.setTextSize(15.0F);
      ownerView.setPadding(AppUtils.dpToPx(context, 10), 0, 0, 0);
      ownerView.setTextColor(0xFF747778);
      ownerView.setSingleLine();
      ownerView.setEllipsize(TextUtils.TruncateAt.END);
      secondRow.addView(ownerView);

      typeView = new TextView(context);
      typeView.setText(Texts.TYPE_LABEL + "：");
      typeView.setTextSize(15.0F);
      typeView.setPadding(AppUtils.dpToPx(context, 10), 0, 0, 0);
      typeView.setTextColor(0xFF747778);
      typeView.setSingleLine();
      typeView.setEllipsize(TextUtils.TruncateAt.END);
      thirdRow.addView(typeView);

      sizeView = new TextView(context);
      sizeView.setText(Texts.SIZE_LABEL + "：");
      sizeView.setTextSize(15.0F);
      sizeView.setPadding(AppUtils.dpToPx(context, 10), 0, 0, 0);
      sizeView.setTextColor(0xFF747778);
      sizeView.setSingleLine();
      sizeView.setEllipsize(TextUtils.TruncateAt.END);
      thirdRow.addView(sizeView);

      LinearLayout descriptorLayout = new LinearLayout(context);
      descriptorLayout.setOrientation(LinearLayout.VERTICAL);

      layout.addView(descriptorLayout, new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

      // A description heading row: the label followed by a one-pixel rule that fills the remaining
      // width and is centred vertically beside the text.
      LinearLayout generalLayout = new LinearLayout(context);
      LinearLayout.LayoutParams descriptionHeaderParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
      descriptionHeaderParams.topMargin = descriptionHeaderParams.bottomMargin = AppUtils.dpToPx(
              context, 2);
      descriptorLayout.addView(generalLayout, descriptionHeaderParams);
      {
        TextView descriptorTxtView = new TextView(context);
        descriptorTxtView.setText(Texts.DESCRIPTION_LABEL + " ");
        descriptorTxtView.setTextColor(0xFF747778);
        descriptorTxtView.setPadding(AppUtils.dpToPx(context, 10), 0, 0, 0);
        generalLayout.addView(descriptorTxtView);
        
        LinearLayout lineLayout = new LinearLayout(context);
        LinearLayout.LayoutParams descriptionLineParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, 1);
        descriptionLineParams.gravity = Gravity.CENTER_VERTICAL;
        descriptionLineParams.leftMargin = descriptionLineParams.rightMargin = AppUtils.dpToPx(
                context, 8);
        lineLayout.setBackgroundColor(0xFFB9BCBD);
        generalLayout.addView(lineLayout, descriptionLineParams);

      }
      descriptionView = new TextView(context);
      // Five lines is the collapsed limit. ToggleClickListener sets this same value again whenever
      // it collapses the text.
      descriptionView.setMaxLines(5);
      descriptionView.setText("");
      descriptionView.setTextSize(16);
      descriptionView.setTextColor(Color.BLACK);
      descriptionView.setPadding(AppUtils.dpToPx(context, 10), 0,
              AppUtils.dpToPx(context, 5), AppUtils.dpToPx(context, 5));
      // Adds 5 dp of extra space between lines, with a multiplier of 1.
      descriptionView.setLineSpacing(AppUtils.dpToPx(context, 5), 1.0F);
      descriptorLayout.addView(descriptionView);
      toggleButton = new ImageView(context);
      // This is the same drawable ToggleClickListener sets when collapsing, so the arrow starts in
      // the collapsed look.
      toggleButton.setImageDrawable(DrawableUtil.getDrawable(context, 1));
      LinearLayout.LayoutParams toggleButtonParams = new LinearLayout.LayoutParams(
              LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      toggleButtonParams.rightMargin = AppUtils.dpToPx(context, 10);
      toggleButtonParams.gravity = Gravity.RIGHT;
      descriptorLayout.addView(toggleButton, toggleButtonParams);
      // tapping the arrow or the text expands / collapses the description
      toggleButton.setOnClickListener(toggleListener);
      descriptionView.setOnClickListener(toggleListener);

      LinearLayout gallery = new LinearLayout(context);
      LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

      layout.addView(gallery, galleryParams);
 
      dotGallery = new DotGallery(context);
      dotGallery.setBackgroundColor(Color.rgb(236, 236, 236));
      dotGallery.setUnselectedAlpha(1.1F);
      dotGallery.setPadding(0, 20, 0, 40);
      dotGallery.setSpacing(10);
      dotGallery.setFadingEdgeLength(0);
      // Both dot bitmaps are marked high density so that density-aware drawing scales them from
      // that base. They are handed to dotGallery only when both loaded.
      Bitmap activeBitmap = DrawableUtil.getBitmap(context, 11);
      Bitmap unactiveBitmap = DrawableUtil.getBitmap(context, 12);
      if (activeBitmap != null) {
        activeBitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
      }
      if (unactiveBitmap != null) {
        unactiveBitmap.setDensity(DisplayMetrics.DENSITY_HIGH);
      }
      if (activeBitmap != null && unactiveBitmap != null) {
        dotGallery.setDotBitmaps(activeBitmap, unactiveBitmap);
      }
      LinearLayout.LayoutParams dotGalleryParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
      dotGalleryParams.topMargin = AppUtils.dpToPx(context, 10);
      // The thumbnail strip is the only child of the gallery row. It receives this panel as its
      // selection listener.
      thumbnailStrip = new ThumbnailStrip(this.context);
      LinearLayout.LayoutParams thumbnailStripLayoutParams = new LinearLayout.LayoutParams(
              android.widget.LinearLayout.LayoutParams.FILL_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
      thumbnailStripLayoutParams.topMargin = AppUtils.dpToPx(this.context, 4);
      gallery.addView(thumbnailStrip, thumbnailStripLayoutParams);
      // The panel's select implementation opens the overlay at a given position.
      thumbnailStrip.setListener(this);

      LinearLayout seperator = new LinearLayout(context);
      LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, 1);
      separatorParams.gravity = Gravity.CENTER_VERTICAL;
      separatorParams.topMargin = AppUtils.dpToPx(context, 10);
      seperator.setBackgroundColor(0xFFB9BCBD);
      layout.addView(seperator, separatorParams);

      {
        LinearLayout previewLayout = new LinearLayout(context);
        previewLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(previewLayout, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        {
          FrameLayout ctlTitle = new FrameLayout(context);
          LinearLayout.LayoutParams hbParams = new LinearLayout.LayoutParams(
                  LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
          hbParams.topMargin = hbParams.bottomMargin = AppUtils.dpToPx(context,
                  2);
          previewLayout.addView(ctlTitle, hbParams);

          {
            TextView txtView = new TextView(context);

            txtView.setText(Texts.LIST_TITLE + "：");
            txtView.setTextColor(Color.BLACK);
            txtView.setTextSize(16);

            FrameLayout.LayoutParams lbParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lbParams.gravity = Gravity.CENTER_VERTICAL
                    | Gravity.LEFT;
            ctlTitle.addView(txtView, lbParams);
          }

          {
            ImageView btn = new ImageView(context);

            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[] { android.R.attr.state_pressed },
                    DrawableUtil.getDrawable(context, 7));
            bg.addState(new int[] { android.R.attr.state_enabled },
                    DrawableUtil.getDrawable(context, 6));
            btn.setBackgroundDrawable(bg);

            FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            btnParams.gravity = Gravity.CENTER_VERTICAL
                    | Gravity.RIGHT;
            btnParams.rightMargin = AppUtils.dpToPx(context, 8);
            // Tag 4 marks the button beside the list title when it reaches actionClickListener.
            btn.setTag(Integer.valueOf(4));
            btn.setOnClickListener(this);
            ctlTitle.addView(btn, btnParams);
          }
        }

        {
          LinearLayout listTitleLine = new LinearLayout(context);
          LinearLayout.LayoutParams listTitleLineParams = new LinearLayout.LayoutParams(
                  LayoutParams.FILL_PARENT, 1);
          listTitleLineParams.gravity = Gravity.CENTER_VERTICAL;
          listTitleLine.setBackgroundColor(0xFFB9BCBD);
          previewLayout.addView(listTitleLine, listTitleLineParams);
        }

        {
          FrameLayout frameLayout = new FrameLayout(context);
          previewLayout.addView(frameLayout,
                  new LinearLayout.LayoutParams(
                          LayoutParams.FILL_PARENT,
                          LayoutParams.WRAP_CONTENT));

          previewGrid = new PreviewGrid(context);
          FrameLayout.LayoutParams previewGridParams = new FrameLayout.LayoutParams(
                  LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,
                  1);
          previewGridParams.gravity = Gravity.CENTER_VERTICAL;
          // The grid shows two items per row.
          previewGrid.setNumColumns(2);
          previewGrid.setVerticalSpacing(0);
          previewGrid.setHorizontalSpacing(-1);
          // Grid taps go through this panel's onItemClick and on to itemClickListener.
          previewGrid.setOnItemClickListener(this);
          // The grid starts hidden while the spinner shows. setGridItems or showGrid swaps them,
          // and showLoading swaps them back.
          previewGrid.setVisibility(View.GONE);
          frameLayout.addView(previewGrid, previewGridParams);

          // shown until the grid items arrive
          loadingView = new FrameLayout(context);
          frameLayout.addView(loadingView,
                  new LinearLayout.LayoutParams(
                          LayoutParams.FILL_PARENT,
                          LayoutParams.WRAP_CONTENT));

          // The spinner is centred in loadingView. The grid and loadingView share one FrameLayout,
          // so the visible one occupies the same area.
          ProgressBar pb = new ProgressBar(context);

          FrameLayout.LayoutParams pbLayoutParams = new FrameLayout.LayoutParams(
                  LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
          pbLayoutParams.gravity = Gravity.CENTER;
          loadingView.addView(pb, pbLayoutParams);
          loadingView.setVisibility(View.VISIBLE);
        }
      }

      LinearLayout hline = new LinearLayout(context);
      LinearLayout.LayoutParams hbParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, 1);
      hbParams.gravity = Gravity.CENTER_VERTICAL;
      hline.setBackgroundColor(0xFFB9BCBD);
      root.addView(hline, hbParams);

      // bottom button bar
      FrameLayout frameLayout = new FrameLayout(context);
      LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
      bottomParams.gravity = Gravity.BOTTOM;
      root.addView(frameLayout, bottomParams);

      LinearLayout linearLayout = new LinearLayout(context);
      linearLayout.setOrientation(LinearLayout.VERTICAL);

      LinearLayout layoutRight = new LinearLayout(context);
      linearLayout.addView(layoutRight);

      FrameLayout.LayoutParams buttonBarParams = new FrameLayout.LayoutParams(
              LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
      buttonBarParams.gravity = Gravity.CENTER;

      frameLayout.addView(linearLayout, buttonBarParams);

      frameLayout.setBackgroundDrawable(new GradientDrawable(
              GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
                      0xFFC0C0C0, 0xFFC0C0C0, 0xFFC0C0C0 }));

      LinearLayout.LayoutParams lbParams = new LinearLayout.LayoutParams(
              LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      lbParams.gravity = Gravity.CENTER;
      lbParams.setMargins(AppUtils.dpToPx(this.context, 5),
              AppUtils.dpToPx(this.context, 5), AppUtils
                      .dpToPx(this.context, 0), AppUtils.dpToPx(
                      this.context, 5));

      // Each state drawable is picked by pressed or enabled state. The tag 2 identifies this
      // button to actionClickListener.
      Button btn = new Button(context);
      StateListDrawable bg = new StateListDrawable();
      bg.addState(new int[] { android.R.attr.state_pressed }, DrawableUtil.getDrawable(context,
              15));
      bg.addState(new int[] { android.R.attr.state_enabled }, DrawableUtil.getDrawable(context,
              14));
      btn.setBackgroundDrawable(bg);
      layoutRight.addView(btn, lbParams);
      btn.setTag(Integer.valueOf(2));
      btn.setOnClickListener(this);

      // The caption area has weight 1, so it takes the width left after the two fixed-size
      // buttons. The whole area is clickable and reports tag 1.
      LinearLayout galleryLayout = new LinearLayout(context);
      galleryLayout.setGravity(Gravity.CENTER);

      StateListDrawable bgGallery = new StateListDrawable();
      NinePatchDrawable pressedBg = DrawableUtil.getNinePatch(context,
              3);
      NinePatchDrawable enabledBg = DrawableUtil.getNinePatch(context,
              2);
      // Each background state is added only if its nine-patch loaded, so a missing image leaves
      // that state without its own look.
      if (pressedBg != null) {
        bgGallery.addState(new int[] { android.R.attr.state_pressed },
                pressedBg);
      }
      if (enabledBg != null) {
        bgGallery.addState(new int[] { android.R.attr.state_enabled },
                enabledBg);
      }
      galleryLayout.setBackgroundDrawable(bgGallery);
      galleryLayout.setTag(Integer.valueOf(1));
      galleryLayout.setOnClickListener(this);

      LinearLayout.LayoutParams captionAreaParams = new LinearLayout.LayoutParams(
              LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
      captionAreaParams.setMargins(
              AppUtils.dpToPx(this.context, 5), AppUtils.dpToPx(
                      this.context, 5), AppUtils.dpToPx(
                      this.context, 0), AppUtils.dpToPx(
                      this.context, 5));
      captionAreaParams.weight = 1.0F;
      captionAreaParams.gravity = Gravity.CENTER;

      layoutRight.addView(galleryLayout, captionAreaParams);

      this.actionIcon = new ImageView(context);
      this.actionIcon
              .setBackgroundDrawable(DrawableUtil.getDrawable(context, 4));
      LinearLayout.LayoutParams actionIconParams = new LinearLayout.LayoutParams(
              LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      actionIconParams.rightMargin = AppUtils.dpToPx(this.context, 5);
      galleryLayout.addView(this.actionIcon, actionIconParams);

      this.captionView = new TextView(context);
      // This default caption stays until setCaption replaces it.
      this.captionView.setText(Texts.ACTION_CAPTION);
      this.captionView.setTextColor(Color.WHITE);
      this.captionView.setTextSize(20.0F);
      galleryLayout.addView(this.captionView, LayoutParams.WRAP_CONTENT,
              LayoutParams.WRAP_CONTENT);
      {

        LinearLayout.LayoutParams subButtonParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subButtonParams.setMargins(
                AppUtils.dpToPx(this.context, 5), AppUtils.dpToPx(
                        this.context, 5), AppUtils.dpToPx(
                        this.context, 5), AppUtils.dpToPx(
                        this.context, 5));

        subButtonParams.gravity = Gravity.CENTER;
        {
          // The second fixed button reports tag 3. It has 5 dp margins on all sides, while the
          // first button has none on the right.
          Button subButton = new Button(context);

          StateListDrawable bg_c = new StateListDrawable();
          bg_c.addState(new int[] { android.R.attr.state_pressed },
                  DrawableUtil.getDrawable(context, 9));
          bg_c.addState(new int[] { android.R.attr.state_enabled },
                  DrawableUtil.getDrawable(context, 8));
          subButton.setBackgroundDrawable(bg_c);
          subButton.setTag(Integer.valueOf(3));

          layoutRight.addView(subButton, subButtonParams);
          subButton.setOnClickListener(this);
        }
      }

      {

        this.fullGallery = new DotGallery(context, -1);

        fullGallery.setSpacing(10);
        fullGallery.setUnselectedAlpha(1.1F);
        // 0xD0 alpha makes the overlay mostly opaque black, so the panel beneath shows faintly
        // through it.
        fullGallery.setBackgroundColor(0xD0000000);
        fullGallery.setPadding(0, 10, 0, 20);
        fullGallery.setDotBitmaps(activeBitmap, unactiveBitmap);

        // full-screen overlay above the whole panel, hidden until a preview is selected
        RelativeLayout.LayoutParams fullGalleryParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // For RelativeLayout's boolean rules, an anchor of 0 leaves the rule unset. The overlay
        // covers the panel because of its FILL_PARENT size.
        fullGalleryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        fullGalleryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        addView(fullGallery, fullGalleryParams);
        // The overlay stays hidden until select runs or a dot gallery item is tapped.
        fullGallery.setVisibility(View.GONE);
        fullGallery.setFadingEdgeLength(0);
        fullGallery.setOnItemClickListener(new FullGalleryItemClickListener(
                this));
      }

      // A tap on a dot gallery item opens the overlay at that same position.
      dotGallery.setOnItemClickListener(new ThumbnailItemClickListener(
              this));
    }
    catch (Exception e) {
    }
  }

  /**
   * Values above 1024 are divided by 1024, cut (not rounded) to two decimals and given an M
   * suffix. Other values are rounded up to a whole number with a K suffix. Examples: 2000 becomes
   * 1.953125, then 195 after truncation, giving "1.95M". 2048 gives "2.0M". 1024 itself gives
   * "1024K". 0.2 gives "1K", and 0 gives "0K".
   */
  private String formatSize(float size) {
    String sizeText = null;
    if (size > 1024) {
      size = size / 1024;
      size = ((int) ((size) * 100)) / 100F;
      sizeText = size + "M";
    }
    else {
      sizeText = (int) Math.ceil(size) + "K";
    }
    return sizeText;
  }

  private WindowManager getWindowManager() {
    return (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
  }

  /**
   * The int is widened to float for formatSize. The space after the colon matches setName and the
   * other setters.
   */
  public void setSize(int size) {
    this.sizeView.setText(Texts.SIZE_LABEL + "： "
            + formatSize(size));
  }

  /**
   * If the bitmap cannot be turned into a drawable, the default app icon stays.
   */
  public void setIcon(Bitmap bitmap) {
    Drawable icon = DrawableUtil.toDrawable(getContext(), bitmap);
    if (icon != null)
      iconView.setImageDrawable(icon);
  }

  /**
   * bitmap must be non-null. Marking it denser than the screen makes density-aware drawing show it
   * at 0.8 of its pixel size; for example, a 240 dpi screen gives a density of 300. For index 0 or
   * 1, setPreviews or showPlaceholders must have run first so that the strip already has a button
   * at that index.
   */
  public void setPreview(Bitmap bitmap, int index) {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    bitmap.setDensity((int) (metrics.densityDpi / 0.8F));

    // only the first two previews are shown as thumbnails
    if (index < 2) {
      this.thumbnailStrip.setThumbnailAt(bitmap, index);
    }
    // Every index, including those past the first two, updates the overlay's item.
    fullGallery.setItemBitmap(bitmap, index);
  }

  public void setActionClickListener(View.OnClickListener listener) {
    this.actionClickListener = listener;
  }

  public void setItemClickListener(AdapterView.OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setName(String name) {
    this.nameView.setText(Texts.NAME_LABEL + "： "
            + name);
  }

  /**
   * Elements are cast to Bitmap, so the list must hold only non-null bitmaps. Their density is
   * changed in place on the caller's objects, with the same 0.8 scaling as setPreview. The overlay
   * gets the whole list, and the strip gets at most the first two.
   */
  public void setPreviews(List previews) {
    for (Bitmap bitmap : (List<Bitmap>) previews) {
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      bitmap.setDensity((int) (metrics.densityDpi / 0.8F));
    }

    this.fullGallery.setItems(previews);
    if (previews.size() > 2) {
      // subList returns a view of the first two elements, not a copy.
      this.thumbnailStrip.setThumbnails(previews.subList(0, 2));
    }
    else
      this.thumbnailStrip.setThumbnails(previews);
  }

  /**
   * Returns true only when the overlay was visible and has now been hidden. It returns false and
   * changes nothing when the overlay was already gone.
   */
  public boolean closeFullGallery() {
    boolean result = false;
    if (fullGallery.getVisibility() == View.VISIBLE) {
      fullGallery.setVisibility(View.GONE);
      root.setVisibility(View.VISIBLE);
      result = true;
    }
    return result;
  }

  /**
   * Performs the same visibility swap as the end of setGridItems, without replacing the adapter.
   */
  public void showGrid() {
    previewGrid.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
  }

  /**
   * Adds the same placeholder bitmap count times. For example, a count of 3 gives the overlay
   * three items and the strip two buttons, which setPreview can later fill one by one. If the
   * placeholder fails to load, the list is empty and nothing is shown. A count of 0 also gives an
   * empty list.
   */
  public void showPlaceholders(int count) {
    Bitmap placeholder = DrawableUtil.getBitmap(getContext(), 10);

    DisplayMetrics metrics = new DisplayMetrics();

    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    if (placeholder != null) {
      placeholder.setDensity((int) (metrics.densityDpi / 0.8F));
    }

    ArrayList placeholders = new ArrayList(count);
    for (int i = 0; i < count; i++) {
      if (placeholder != null) {
        placeholders.add(placeholder);
      }
    }
    setPreviews(placeholders);
  }

  public void setCaption(String caption) {
    this.captionView.setText(caption);
  }

  public void setDescription(String description) {
    this.descriptionView.setText(description);
  }

  public void setFooter(String footer) {
  }

  public void setSubtitle(String subtitle) {
  }

  public void setTitle(String title) {
    this.titleView.setText(title);
  }

  /**
   * A fresh adapter is created on each call, so any earlier adapter and its items are dropped.
   */
  public void setGridItems(List items) {
    this.adapter = new AppListAdapter(context, items);
    previewGrid.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    previewGrid.setFocusable(false);

    previewGrid.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
  }

  public void showLoading() {
    previewGrid.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
  }

  /**
   * Opens the overlay at position without moving dotGallery. The tap-to-close path through
   * FullGalleryItemClickListener handles that syncing.
   */
  @Override
  public void select(int position) {
    fullGallery.setVisibility(View.VISIBLE);
    fullGallery.setSelection(position);
  }

  public void setType(String type) {
    this.typeView.setText(Texts.TYPE_LABEL + "： "
            + type);
  }

  public void setOwner(String owner) {
    this.ownerView.setText(Texts.OWNER_LABEL + "： "
            + owner);
  }

  /**
   * Forwards clicks from all four tagged views unchanged. The listener reads the tag to tell them
   * apart.
   */
  @Override
  public void onClick(View view) {
    if (actionClickListener != null) {
      actionClickListener.onClick(view);
    }
  }

  /**
   * Forwards grid taps unchanged, keeping the original parent, position and id.
   */
  @Override
  public void onItemClick(AdapterView parent, View view,
                          int position, long id) {
    if (this.itemClickListener != null) {
      this.itemClickListener.onItemClick(parent, view,
              position, id);
    }
  }

}
