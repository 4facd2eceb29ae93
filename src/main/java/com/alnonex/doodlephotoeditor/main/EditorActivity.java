/*
 * Loads the image passed by URI, fits it into the screen area and shows it in a GPU image view
 * under a sticker layer. A bottom category list switches between sticker categories and four
 * tools: text and blur open fragments, filters apply a lookup image, and adjust drives seven GPU
 * filters from one seek bar. The seven adjust values live in fields that onProgressChanged writes
 * and FilterGroup reads to rebuild the whole filter chain, while GroupFilterChange maps them back
 * to seek bar positions. initViews runs only after setimageview has produced originalbitmap, which
 * the image target's callback order ensures. Saving captures the filtered image, renders the
 * sticker layer in a background task, hands the result to app and opens ShareActivity from the
 * ad-close callback.
 */
package com.alnonex.doodlephotoeditor.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.adapters.AdapterAdjust;
import com.alnonex.doodlephotoeditor.adapters.AdapterClipArt;
import com.alnonex.doodlephotoeditor.adapters.AdapterColor;
import com.alnonex.doodlephotoeditor.adapters.AdapterFilter;
import com.alnonex.doodlephotoeditor.adapters.AdapterMain;
import com.alnonex.doodlephotoeditor.databinding.ActivityEditorBinding;
import com.alnonex.doodlephotoeditor.fragment.FragmentBlur;
import com.alnonex.doodlephotoeditor.fragment.FragmentText;
import com.alnonex.doodlephotoeditor.listner.AdapterOnClick;
import com.alnonex.doodlephotoeditor.listner.AdapterOnFilterClick;
import com.alnonex.doodlephotoeditor.listner.AdapterStickerOnClick;
import com.alnonex.doodlephotoeditor.listner.onFullAdClick;
import com.alnonex.doodlephotoeditor.utils.Constants;
import com.alnonex.doodlephotoeditor.utils.GPUImageFilterTools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import dmax.dialog.SpotsDialog;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class EditorActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, onFullAdClick {
    /**
     * One lookup filter instance is shared by all filter tiles: each tile load swaps its bitmap,
     * and FilterGroup puts this same object at the front of every group while applyFilter is true.
     */
    private GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
    private AdapterClipArt adapterClipArt;
    private AlertDialog dialog;
    private ActivityEditorBinding binding;
    private AdapterMain adapterMain;
    private AdapterColor adapterColor;
    private AdapterFilter adapterFilter;
    private AdapterAdjust adapterAdjust;
    /**
     * Adjust state read by FilterGroup; each field holds the mapped filter value, not the raw seek
     * bar progress, so exposureValue lies in 35..80 once set from the seek bar. ResetAdjust
     * restores these, with shadowValue going to 100 rather than this initial 50.
     */
    private int brightValue = 50;
    private int exposureValue = 50;
    private int contrastValue = 50;
    private int satuValue = 50;
    private int shadowValue = 50;
    private int sharpValue = 50;
    private int lomoValue = 75;
    private GPUImageFilter mFilter;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private Bitmap originalbitmap;
    /**
     * Lower end of the contrast and highlight ranges: onProgressChanged maps progress 0..100 onto
     * 20..80 and GroupFilterChange reverses that mapping.
     */
    private int minvalue = 20;
    /**
     * True only after a non-zero filter tile has loaded its lookup bitmap; tile 0 clears it.
     */
    private boolean applyFilter = false;
    /**
     * Raw seek bar progress for shadow, kept alongside shadowValue so GroupFilterChange can
     * restore the bar without inverting range(progress, 50, 100).
     */
    private int shadowProgess = 100;
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {

        }
    };
    private Target loadLookup;
    /**
     * Receives a clip-art image picked in adapterClipArt and adds it to layoutClipArt as a new
     * sticker.
     */
    private Target loadSticker = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            // SRC_ATOP with opaque white paints every non-transparent pixel white and keeps the
            // image's alpha, so the clip art becomes a white shape that the color palette can
            // later recolor through setColor.
            drawable.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
            binding.layoutClipArt.addSticker(new DrawableSticker(drawable));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
    /**
     * Receives the image to edit; the image must be sized before initViews runs, because initViews
     * hands originalbitmap to adapterFilter and the filter and blur tools read it.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setimageview(bitmap);
            initViews();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Without an image the editor cannot start: close the loading dialog and the screen.
            dialog.dismiss();
            finish();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor);
        // This dialog stays up while the image loads and is dismissed in setimageview after the
        // resize, or when the image fails to load.
        dialog = new SpotsDialog.Builder().setContext(activity).setMessage(getString(R.string.loading)).setCancelable(false).build();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        // Read past the memory cache: a cached image would arrive before the first layout, when
        // layoutMain has no size to fit it into.
        Picasso.get().load(getIntent().getStringExtra(Constants.imageUri)).memoryPolicy(MemoryPolicy.NO_CACHE).into(target);

    }

    /**
     * Wires the adapters, sticker icons and listeners; called from the image target after
     * setimageview, so originalbitmap is ready when adapterFilter and the tools read it.
     */
    void initViews() {

        // Registers this activity with app as the ad-close callback, which is how onAdClose gets
        // called.
        app.setAdCloseCallback(this);
        adapterMain = new AdapterMain(activity);
        adapterColor = new AdapterColor(activity);

        // Picking a color recolors the current sticker and clears the category highlight with -1;
        // with no current sticker or an unparsable color string, the exception is caught and only
        // printed.
        adapterColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean isCategory) {
                try {
                    adapterColor.selectPosition(position);
                    adapterMain.selectPosition(-1);
                    binding.layoutClipArt.getCurrentSticker().setColor(Color.parseColor(color));
                    binding.layoutClipArt.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapterAdjust = new AdapterAdjust(activity);
        // GroupFilterChange sets the bar programmatically, so no stored value is rewritten;
        // selectPosition then makes later drags write into the tapped tile's field.
        adapterAdjust.onAdjustClick(new AdapterOnFilterClick() {

            @Override
            public void onClick(int position, String url) {

                GroupFilterChange(position);
                adapterAdjust.selectPosition(position);
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(this);

        adapterMain.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String category, boolean isCategory) {

                // Any category tap first unlocks the sticker layer; only the filters tool locks it
                // again below.
                binding.layoutClipArt.setLocked(false);
                // isCategory true means a sticker category was tapped. Otherwise the position
                // selects a tool: 28 text, 29 filters, 30 adjust, 31 blur.
                if (isCategory) {
                    // Upper-cases the first letter for the title, e.g. a name "abc" shows as
                    // "Abc"; an empty category name would throw here.
                    binding.tvTitle.setText(category.substring(0, 1).toUpperCase() + category.substring(1));
                    adapterMain.selectPosition(position);
                    adapterClipArt.changeSticker(category);

                    // Swaps the lower list back to clip art only when the color or filter list is
                    // showing.
                    if (binding.recyclerClipArt.getAdapter() instanceof AdapterColor || binding.recyclerClipArt.getAdapter() instanceof AdapterFilter) {

                        binding.recyclerClipArt.setAdapter(adapterClipArt);
                    }


                } else {

                    switch (position) {

                        case 28:
                            // The text tool adds the finished text as a new sticker, then
                            // onBackPressed takes its default branch and pops the fragment off the
                            // back stack.
                            FragmentText fragmentText = new FragmentText();

                            fragmentText.onTextEditCallBackListner(new FragmentText.TextEditCallBack() {
                                @Override
                                public void getTextDrawable(DrawableSticker textSticker, boolean isEdit) {

                                    binding.layoutClipArt.addSticker(textSticker);
                                    onBackPressed();

                                }
                            });
                            setFragment(fragmentText);
                            break;
                        case 29:
                            binding.tvTitle.setText(category.substring(0, 1).toUpperCase() + category.substring(1));

                            // Stickers are locked while filters are browsed, and the GPU view is
                            // reset to originalbitmap, which drops any blurred image set by the
                            // blur tool.
                            binding.layoutClipArt.setLocked(true);
                            adapterMain.selectPosition(position);
                            binding.recyclerClipArt.setAdapter(adapterFilter);
                            binding.ivGpuImage.setImage(originalbitmap);
                            binding.ivGpuImage.setVisibility(View.VISIBLE);
                            binding.seekBar.setVisibility(View.GONE);
                            binding.recyclerClipArt.setVisibility(View.VISIBLE);
                            binding.recyclerViewCategory.setVisibility(View.VISIBLE);
                            binding.recyclerViewAdjust.setVisibility(View.GONE);

                            break;

                        // Adjust mode: hides the category and clip-art lists, shows the seek bar
                        // and adjust tiles, starts on exposure and turns the save button into a
                        // done button that onClick handles.
                        case 30:

                            binding.tvTitle.setText(R.string.exposure);


                            GroupFilterChange(0);
                            adapterAdjust.selectPosition(0);

                            binding.ivSave.setImageResource(R.drawable.done_selector);

                            slideDown(binding.recyclerClipArt, false);
                            slideDown(binding.recyclerViewCategory, false);
                            slideUp(binding.seekBar);
                            slideUp(binding.recyclerViewAdjust);
                            break;
                        case 31:
                            try {
                                // The blur fragment receives originalbitmap in its arguments under
                                // "bmp"; its result replaces only the GPU view image, leaving
                                // originalbitmap as it was for later tools.
                                FragmentBlur fragmentBlur = new FragmentBlur();

                                fragmentBlur.onBitmapCallBackListner(new FragmentBlur.BitmapCallBack() {
                                    @Override
                                    public void getBitmap(Bitmap bitmap) {
                                        binding.ivGpuImage.setImage(bitmap);
                                        // After a blur the clip-art list is refreshed for the
                                        // selected category and put back if the color or filter
                                        // list is showing.
                                        adapterClipArt.changeSticker(adapterMain.getSelectedCategory());
                                        if (binding.recyclerClipArt.getAdapter() instanceof AdapterColor || binding.recyclerClipArt.getAdapter() instanceof AdapterFilter) {

                                            binding.recyclerClipArt.setAdapter(adapterClipArt);
                                        }
                                    }
                                });
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("bmp", originalbitmap);

                                fragmentBlur.setArguments(bundle);
                                setFragment(fragmentBlur);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                    }


                }

            }
        });
        binding.recyclerViewAdjust.setAdapter(adapterAdjust);
        binding.recyclerViewCategory.setAdapter(adapterMain);

        binding.ivSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        adapterClipArt = new AdapterClipArt(activity);


        adapterClipArt.onStickerClick(new AdapterStickerOnClick() {
            @Override
            public void onClick(String url) {

                // Picasso delivers the picked image to the loadSticker field target, which turns
                // it into a sticker.
                Picasso.get().load(url).into(loadSticker);

            }
        });

        adapterFilter = new AdapterFilter(activity);

        adapterFilter.onStickerClick(new AdapterOnFilterClick() {

            @Override
            public void onClick(int position, final String url) {

                // Tile 0 is the unfiltered entry: its shaders pass the vertex position through and
                // sample the texture unchanged. Setting it replaces the whole group, so the adjust
                // filters leave the view until FilterGroup runs again.
                if (position == 0) {
                    binding.ivGpuImage.setFilter(new GPUImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"));
                    binding.ivGpuImage.requestRender();
                    applyFilter = false;
                    return;
                }

                // Held in a field, like the targets above, so it is not collected before the
                // lookup image arrives.
                loadLookup = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The lookup bitmap goes into the shared lookupFilter, then the group is
                        // rebuilt so the lookup sits in front of the current adjust values.
                        lookupFilter.setBitmap(bitmap);
                        applyFilter = true;
                        FilterGroup();


                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                Picasso.get().load(url).into(loadLookup);


            }
        });
        // Gives the filter adapter the scaled image; setimageview also updates it if it runs again
        // after adapterFilter exists.
        adapterFilter.setBitmap(originalbitmap);
        // Delete, flip, color and zoom icons take position values 0, 1, 2 and 3 and are installed
        // together by setIcons below.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.delete), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.pointer), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.flip), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon colorIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.color), 2);
        // On a text sticker the color icon reopens the text editor prefilled with the sticker's
        // colors, gravity, font and text; on any other sticker it shows the color palette in the
        // lower list.
        colorIcon.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionDown(StickerView stickerView, MotionEvent event) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker.isTextViewSticker()) {
                    FragmentText fragmentText = new FragmentText();
                    Bundle bundle = new Bundle();
                    bundle.putInt("textColor", currentSticker.getTextMagicTextColor());
                    bundle.putInt("strokeColor", currentSticker.getStrokecolor());
                    bundle.putInt("shadowColor", currentSticker.getShadowColor());
                    bundle.putInt("textGravity", currentSticker.getTextGravity());
                    bundle.putString("textFont", currentSticker.getTextTypeFace());
                    bundle.putString("text", currentSticker.getTextImageText());
                    fragmentText.setArguments(bundle);
                    fragmentText.onTextEditCallBackListner(new FragmentText.TextEditCallBack() {
                        @Override
                        public void getTextDrawable(DrawableSticker sticker, boolean isEdit) {
                            // isEdit replaces the current sticker in place; otherwise the result
                            // is added as a new sticker.
                            if (isEdit) {
                                binding.layoutClipArt.replace(sticker);
                            } else {
                                binding.layoutClipArt.addSticker(sticker);
                            }
                            onBackPressed();

                        }
                    });
                    setFragment(fragmentText);
                    Toast.makeText(activity, "Image is of Text", Toast.LENGTH_SHORT).show();
                } else {


                    // The palette highlight is reset to its first entry only when coming from clip
                    // art, so reopening it from the palette keeps the last choice.
                    if (binding.recyclerClipArt.getAdapter() instanceof AdapterClipArt) {
                        adapterColor.selectPosition(0);
                    }

                    binding.recyclerClipArt.setAdapter(adapterColor);
                }

            }

            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {

            }
        });
        // Posted so the slide animations run after layout, when getHeight returns real sizes;
        // before layout the heights are 0 and the views would not move.
        binding.ivGpuImage.post(new Runnable() {
            @Override
            public void run() {
                slideDown(binding.layoutHeader, true);
                slideUp(binding.recyclerViewCategory);
                slideUp(binding.recyclerClipArt);
            }
        });

        binding.layoutClipArt.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, colorIcon));
        binding.layoutClipArt.setLocked(false);
        binding.layoutClipArt.setConstrained(true);
        binding.layoutClipArt.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerAdded");
            }

            // Touching outside a sticker while the palette is shown returns to the first category
            // and its clip art.
            @Override
            public void onOutsideSticker(@NonNull Sticker sticker) {
                if (binding.recyclerClipArt.getAdapter() instanceof AdapterColor) {
                    adapterMain.selectPosition(0);
                    adapterClipArt.changeSticker(adapterMain.getSelectedCategory());
                    binding.recyclerClipArt.setAdapter(adapterClipArt);
                }
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerClicked");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerDragFinished");
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerTouchedDown");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d("VK", "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d("VK", "onDoubleTapped: double tap will be with two click");
            }
        });
        // Initial state: the selected category's clip art in the lower list and the adjust values
        // at their defaults, which also builds the first filter group.
        String category = adapterMain.getSelectedCategory();
        binding.tvTitle.setText(category.substring(0, 1).toUpperCase() + category.substring(1));
        adapterClipArt.changeSticker(category);
        binding.recyclerClipArt.setAdapter(adapterClipArt);
        ResetAdjust();
    }

    /**
     * Resets all seven adjust values and the seek bar to defaults and rebuilds the group;
     * applyFilter is left alone, so a chosen lookup filter survives.
     */
    private void ResetAdjust() {
        // Programmatic setProgress reports fromUser false, so onProgressChanged does not overwrite
        // the values set next.
        binding.seekBar.setProgress(50);
        brightValue = 50;
        exposureValue = 50;
        contrastValue = 50;
        satuValue = 50;
        // Shadow resets to 100, the top of range(progress, 50, 100), matching shadowProgess 100.
        shadowValue = 100;
        shadowProgess = 100;
        sharpValue = 50;
        lomoValue = 75;
        adapterAdjust.selectPosition(0);
        FilterGroup();
    }

    /**
     * Builds a fresh filter group from the current fields on every call, in this order: optional
     * lookup, exposure, contrast, sharpen, saturation, brightness, levels, vignette. Each adjuster
     * receives the stored value for its filter.
     */
    private void FilterGroup() {

        List<GPUImageFilter> filters = new LinkedList<>();

        // The lookup filter is only included after a non-zero filter tile has loaded its lookup
        // bitmap into lookupFilter.
        if (applyFilter) {
            filters.add(lookupFilter);

        }
        mFilter = new GPUImageExposureFilter(1.5f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(exposureValue);
        filters.add(mFilter);

        mFilter = new GPUImageContrastFilter(2.0f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(contrastValue);
        filters.add(mFilter);
        mFilter = new GPUImageSharpenFilter();

        ((GPUImageSharpenFilter) mFilter).setSharpness(2.0f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(sharpValue);
        filters.add(mFilter);

        mFilter = new GPUImageSaturationFilter(1.5f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(satuValue);
        filters.add(mFilter);

        mFilter = new GPUImageBrightnessFilter(1.5f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(brightValue);
        filters.add(mFilter);

        mFilter = new GPUImageLevelsFilter();
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(shadowValue);
        filters.add(mFilter);

        PointF vignetteCenter = new PointF();
        vignetteCenter.x = 0.5f;
        vignetteCenter.y = 0.5f;
        // Black vignette centered at (0.5, 0.5) with start 0.3 and end 0.75 before lomoValue is
        // applied; lomoValue runs from 75 at progress 0 to 45 at progress 100.
        mFilter = new GPUImageVignetteFilter(vignetteCenter, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(lomoValue);
        filters.add(mFilter);
        GPUImageFilterGroup group = new GPUImageFilterGroup(filters);
        binding.ivGpuImage.setFilter(group);
        binding.ivGpuImage.requestRender();
        // mFilter is left pointing at the group, not at the last vignette filter.
        mFilter = group;


    }

    /**
     * Scales the loaded image to fit layoutMain with its aspect ratio kept, sizes layoutResize to
     * match, and swaps the loading dialog for the saving dialog.
     */
    public void setimageview(Bitmap bitmap) {

        if (bitmap != null) {


            try {

                int width;
                int height;


                // Example: a 1080x1500 layoutMain has ratio 0.72 and a 2000x1000 bitmap has ratio
                // 2; the area is narrower, so the else branch takes width 1080 and height 1000 *
                // 1080 / 2000 = 540.
                float imageviewratio = (binding.layoutMain.getWidth() * 1.0f) / binding.layoutMain.getHeight();
                float bitmapratio = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();

                if (imageviewratio > bitmapratio) {
                    height = binding.layoutMain.getHeight();
                    width = bitmap.getWidth() * height / bitmap.getHeight();
                } else {
                    width = binding.layoutMain.getWidth();
                    height = bitmap.getHeight() * width / bitmap.getWidth();

                }


                // If layoutMain still has height 0, both computed sizes come out 0 and this block
                // is skipped, leaving the loading dialog up.
                if (width > 0 || height > 0) {

                    Log.v("Width n Height", "" + width + ":" + height);

                    // filter false scales with nearest-neighbour sampling rather than bilinear
                    // filtering.
                    originalbitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    if (originalbitmap != null) {
                        binding.ivGpuImage.setImage(originalbitmap);
                        if (adapterFilter != null) {
                            adapterFilter.setBitmap(originalbitmap);
                        }
                    }


                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    // -1 is RelativeLayout.TRUE, so the resized frame is centered in its parent.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    binding.layoutResize.setLayoutParams(layoutParams);
                    binding.layoutResize.invalidate();
                    // After 250 ms the loading dialog closes and dialog is replaced by the saving
                    // dialog that saveBitmap shows; this swap has to happen before any save
                    // starts.
                    binding.layoutResize.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }


                            dialog = new SpotsDialog.Builder().setContext(activity).setMessage(getString(R.string.saving_photo)).setCancelable(false).build();

                        }
                    }, 250);


                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }


    }

    /**
     * Opens ShareActivity; saveBitmap stores the edited bitmap in app before it loads the
     * interstitial.
     */
    @Override
    public void onAdClose() {
        startActivity(new Intent(activity, ShareActivity.class));
    }

    /**
     * Sets the title and moves the seek bar to the stored value of tile pos by inverting the
     * mapping in onProgressChanged; integer truncation can land one step off, e.g. progress 50
     * gives exposure 57, which maps back to (57 - 35) * 100 / 45 = 48.
     */
    private void GroupFilterChange(int pos) {
        int valueAboveMin;
        int progress;
        switch (pos) {
            case 0:
                binding.tvTitle.setText(R.string.exposure);
                // Inverse of range(progress, 35, 80).
                progress = (exposureValue - 35) * 100 / 45;
                break;
            case 1:
                binding.tvTitle.setText(R.string.contrast);
                // Inverse of range(progress, 20, 80): contrast 50 gives (50 - 20) * 10 / 6 = 50.
                valueAboveMin = contrastValue - minvalue;
                progress = valueAboveMin * 10 / 6;
                break;
            case 2:
                binding.tvTitle.setText(R.string.sharpness);
                // Sharpness and saturation store progress unchanged, so no mapping is needed.
                progress = sharpValue;
                break;
            case 3:
                binding.tvTitle.setText(R.string.saturation);
                progress = satuValue;
                break;
            case 4:
                binding.tvTitle.setText(R.string.highlight);
                valueAboveMin = brightValue - minvalue;
                progress = valueAboveMin * 10 / 6;
                break;
            case 5:
                binding.tvTitle.setText(R.string.shadow);
                // Restored from the raw progress kept in shadowProgess.
                progress = shadowProgess;

                break;
            case 6:
                binding.tvTitle.setText(R.string.vignette);
                // Inverse of range(progress, 75, 45): lomoValue 45 gives (75 - 45) * 10 / 3 = 100.
                progress = (75 - lomoValue) * 10 / 3;
                break;
            default:

                // Any other position puts the bar at 0.
                progress = 0;
                break;
        }

        // Programmatic setProgress reports fromUser false, so no stored value changes.
        binding.seekBar.setProgress(progress);
    }

    @Override
    public void onBackPressed() {
        // A hidden category list means adjust mode: leave it and return the adjust values to
        // defaults through ResetAdjust. Otherwise the default back action pops a fragment or
        // closes the screen, and the fragment frame is hidden.
        if (binding.recyclerViewCategory.getVisibility() == View.GONE) {
            slideUp(binding.recyclerViewCategory);
            slideUp(binding.recyclerClipArt);
            slideDown(binding.seekBar, false);
            slideDown(binding.recyclerViewAdjust, false);
            binding.ivSave.setImageResource(R.drawable.save_selector);
            binding.tvTitle.setText(adapterMain.getSelectedCategory().substring(0, 1).toUpperCase() + adapterMain.getSelectedCategory().substring(1));
            binding.recyclerViewCategory.smoothScrollToPosition(adapterMain.getSelectPosition());
            ResetAdjust();
        } else {
            super.onBackPressed();
            binding.frameLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.ivSave:
                // With the seek bar shown the save button acts as done: it leaves adjust mode like
                // back does but keeps the values by skipping ResetAdjust.
                if (binding.seekBar.getVisibility() == View.VISIBLE) {
                    slideUp(binding.recyclerViewCategory);
                    slideUp(binding.recyclerClipArt);
                    binding.recyclerViewCategory.smoothScrollToPosition(adapterMain.getSelectPosition());
                    slideDown(binding.seekBar, false);
                    slideDown(binding.recyclerViewAdjust, false);
                    String category = adapterMain.getSelectedCategory();
                    binding.tvTitle.setText(category.substring(0, 1).toUpperCase() + category.substring(1));
                    binding.ivSave.setImageResource(R.drawable.save_selector);
                } else {
                    // Otherwise the button saves, which needs storage permission first.
                    onAskPermissionGallery();
                }
                break;
        }
    }

    /**
     * Requests storage write permission and, once granted, freezes the GPU output into ivImage
     * before the background render.
     */
    private void onAskPermissionGallery() {
        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        binding.ivImage.setVisibility(View.VISIBLE);

                        try {
                            // If capture is interrupted, ivImage is not given a new bitmap.
                            binding.ivImage.setImageBitmap(binding.ivGpuImage.capture());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        binding.ivGpuImage.setVisibility(View.GONE);

                        // Posted so the visibility swap is processed before saveBitmap starts
                        // rendering layoutClipArt.
                        binding.ivImage.post(new Runnable() {
                            @Override
                            public void run() {
                                new saveBitmap().execute();
                            }
                        });

                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                })
                .build().request();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
    }

    /**
     * Shows the view and slides it up from one view height below into place over 500 ms; clearing
     * the animation at the end leaves it at rest.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAnimation(null);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animate);

    }

    /**
     * startfromZero true shows the view and slides it down from one height above into place; false
     * slides it down by one height and then sets it GONE, e.g. a 200 px view moves from -200 to 0,
     * or from 0 to 200.
     */
    public void slideDown(final View view, boolean startfromZero) {
        int fromTopChange = 0;
        int toTopChange;

        if (startfromZero) {
            view.setVisibility(View.VISIBLE);
            fromTopChange = -1;
            toTopChange = 0;
        } else {
            toTopChange = 1;
        }

        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight() * fromTopChange,
                view.getHeight() * toTopChange);
        animate.setDuration(500);
        animate.setFillAfter(true);


        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!startfromZero) {
                    view.setVisibility(View.GONE);
                    view.setAnimation(null);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animate);


    }

    /**
     * Adds the fragment over the editor in frameLayout and on the back stack, so onBackPressed's
     * default branch removes it; the frame is shown 100 ms after the commit.
     */
    protected void setFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.add(R.id.frameLayout, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.frameLayout.setVisibility(View.VISIBLE);
            }
        }, 100);

    }

    /**
     * Only user drags change values; each maps the 0..100 progress into the range of the tile
     * selected in adapterAdjust, e.g. contrast at progress 50 gives range(50, 20, 80) = 50, then
     * the group is rebuilt.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            switch (adapterAdjust.getSelectPosition()) {
                case 0:
                    exposureValue = (int) range(progress, 35, 80);
                    break;
                case 1:

                    contrastValue = (int) range(progress, minvalue, 80);
                    break;
                case 2:
                    sharpValue = progress;

                    break;
                case 3:

                    satuValue = progress;
                    break;
                case 4:

                    brightValue = (int) range(progress, minvalue, 80);

                    break;
                case 5:

                    shadowProgess = progress;
                    // Shadow maps to 50..100, e.g. progress 0 gives 50 and progress 100 gives 100.
                    shadowValue = (int) range(progress, 50, 100);

                    break;
                case 6:
                    // Reversed range: progress 0 gives 75 and progress 100 gives 45.
                    lomoValue = (int) range(progress, 75, 45);
                    break;
            }

            FilterGroup();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }

    /**
     * Linear map from a 0..100 percentage onto start..end, falling when end is below start; e.g.
     * range(50, 35, 80) = 45 * 50 / 100 + 35 = 57.5, which callers truncate to 57.
     */
    protected float range(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;

    }

    /**
     * Renders the sticker layer into a bitmap on a worker thread, showing the saving dialog built
     * in setimageview, then restores the GPU view, stores the bitmap in app and starts the
     * interstitial load.
     */
    class saveBitmap extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // Undoes the swap from onGrant: the frozen capture is hidden and the live GPU view
            // shown again.
            binding.ivImage.setVisibility(View.GONE);
            binding.ivGpuImage.setVisibility(View.VISIBLE);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            app.setTempBitmap(bitmap);
            app.loadInterstitial();


        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Both cancel callbacks close the dialog so it does not stay up when the task stops
            // early.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            super.onCancelled(bitmap);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // The returned bitmap is what onPostExecute stores in app.
            return binding.layoutClipArt.createBitmap();


        }
    }

}
