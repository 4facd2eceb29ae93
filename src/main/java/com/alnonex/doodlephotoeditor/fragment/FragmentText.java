/*
 * Text editor screen that styles a preview text view and turns it into a DrawableSticker. When
 * arguments are given, it restores text, colours, shadow, stroke, font and alignment from them and
 * treats the result as a replacement; otherwise it starts with "Hello" as a new sticker. Toolbar
 * buttons switch one shared RecyclerView between a font adapter and a single colour adapter, and
 * selectedView decides whether a picked colour goes to the text, shadow or stroke. Save renders
 * the preview into a trimmed bitmap after a 100 ms delay, copies the styling onto a sticker and
 * hands it to the TextEditCallBack together with the replace flag.
 */
package com.alnonex.doodlephotoeditor.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.gabrielsamojlo.keyboarddismisser.KeyboardDismisser;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.adapters.AdapterColor;
import com.alnonex.doodlephotoeditor.adapters.AdapterText;
import com.alnonex.doodlephotoeditor.databinding.FragmentTextBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterOnClick;
import com.alnonex.doodlephotoeditor.utils.TextPojo;
import com.xiaopo.flying.sticker.DrawableSticker;

public class FragmentText extends Fragment implements View.OnClickListener {

    FragmentTextBinding binding;
    AdapterColor adapterTextColor;
    AdapterText adapterText;
    Activity activity;
    /**
     * The toolbar button tapped last; it routes colour picks and stops a repeat tap from switching
     * the list again. It is null until the first tap.
     */
    View selectedView;
    DrawableSticker drawableSticker;
    /**
     * True when the screen was opened with arguments; it is passed to the callback on save.
     */
    boolean replaceDrawable;
    /**
     * 0 is centre, 1 is right and 2 is left; the alignment button cycles 0, 1, 2, 0, and the value
     * is also stored on the sticker.
     */
    int alignment = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text, container, false);
        activity = getActivity();
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardDismisser.useWith(this);
    }

    void init() {
        binding.ivTextAlignment.setOnClickListener(this);
        binding.ivTextFont.setOnClickListener(this);
        binding.ivTextColor.setOnClickListener(this);
        binding.ivTextShadow.setOnClickListener(this);
        binding.ivTextStroke.setOnClickListener(this);
        binding.ivAddText.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        adapterTextColor = new AdapterColor(activity);
        TextPojo textPojo = new TextPojo();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any non-null bundle counts as an edit, even if keys are missing; a missing int key
            // reads as 0, so a missing textGravity means centre.
            replaceDrawable = true;
            textPojo.setText(bundle.getString("text"));
            binding.tvText.setTextColor(bundle.getInt("textColor"));
            // The same shadow and stroke sizes are used by the colour picker below, so restored
            // and newly picked styles match.
            binding.tvText.addOuterShadow(8, 0, 5, bundle.getInt("shadowColor"));
            binding.tvText.setStroke(5, bundle.getInt("strokeColor"));
            binding.tvText.setmTypeFace(activity, bundle.getString("textFont"));

            alignment = bundle.getInt("textGravity");
            // A value outside 0 to 2 leaves the layout's gravity in place, and since no branch of
            // the alignment button matches it, tapping that button then changes nothing.
            if (alignment == 0) {
                binding.tvText.setGravity(Gravity.CENTER);
                binding.ivTextAlignment.setImageResource(R.drawable.iv_fontaligncentr);
            } else if (alignment == 1) {
                binding.tvText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                binding.ivTextAlignment.setImageResource(R.drawable.iv_fontalignright);
            } else if (alignment == 2) {
                binding.tvText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                binding.ivTextAlignment.setImageResource(R.drawable.iv_fontalignleft);
            }
            binding.tvText.invalidate();

        } else {
            replaceDrawable = false;
            textPojo.setText("Hello");
        }
        // The starting text reaches tvText through the binding's TextPojo; later edits set tvText
        // directly through the text watcher.
        binding.setTextData(textPojo);

        // One colour adapter serves three buttons, and the target is chosen by selectedView at the
        // moment of the tap. When selectedView is the font or add-text button, only invalidate
        // runs. Color.parseColor throws on a string it cannot parse.
        adapterTextColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int pos, String item, boolean isCategory) {

                if (selectedView == binding.ivTextColor) {
                    binding.tvText.setTextColor(Color.parseColor(item));
                } else if (selectedView == binding.ivTextShadow) {
                    binding.tvText.addOuterShadow(8, 0, 5, Color.parseColor(item));
                } else if (selectedView == binding.ivTextStroke) {
                    binding.tvText.setStroke(5, Color.parseColor(item));
                }
                binding.tvText.invalidate();
            }
        });


        adapterText = new AdapterText(activity);
        adapterText.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int pos, String item, boolean isCategory) {
                binding.tvText.setmTypeFace(activity, item);
            }
        });
        // The font list is shown at first, before any button is tapped.
        binding.recyclerTextArt.setAdapter(adapterText);

        binding.etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit replaces the whole preview text; clearing it makes Save close the
                // screen without creating a sticker.
                binding.tvText.setText(editable.toString());
            }
        });
    }

    TextEditCallBack textEditCallBackListner;

    public void onTextEditCallBackListner(TextEditCallBack listner) {
        this.textEditCallBackListner = listner;
    }

    public interface TextEditCallBack {
        void getTextDrawable(DrawableSticker drawable, boolean replace);
    }

    // trim text bitmap
    static Bitmap trim(Bitmap bmp) {
        // The minimums start at the full size and the maximums at 0, so the first non-zero pixel
        // sets all four bounds; if no pixel is found, maxX (0) stays below minX (the width).
        int minX = bmp.getWidth(), minY = bmp.getHeight(), maxX = 0, maxY = 0;
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int x = 0; x < bmp.getWidth(); x++)
            for (int y = 0; y < bmp.getHeight(); y++)
                if (pixels[x + y * bmp.getWidth()] != 0) {
                    minX = Math.min(minX, x);

                    maxX = Math.max(maxX, x);

                    minY = Math.min(minY, y);

                    maxY = Math.max(maxY, y);

                }
        // fully transparent bitmap: keep it whole
        if (maxX < minX) {
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());
        }
        // The bounds are inclusive, hence the +1; content from x 3 to x 7 gives a width of 5.
        return Bitmap.createBitmap(bmp, minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    // create bitmap from view
    public Bitmap createBitmapFromView(View view) {

        //Define a bitmap with the same size as the view.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);

        // The output size comes from the measured size, so a view that has not been measured
        // yields 0 and createBitmap throws; layout reapplies the view's current bounds before
        // drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return trim(returnedBitmap);
    }

    @Override
    public void onClick(View view) {

        // Every click first resets the five tool icons to white; the matching case then tints only
        // the chosen one, while Save, Close and Alignment leave all five white.
        binding.ivAddText.setColorFilter(Color.WHITE);
        binding.ivTextStroke.setColorFilter(Color.WHITE);
        binding.ivTextFont.setColorFilter(Color.WHITE);
        binding.ivTextShadow.setColorFilter(Color.WHITE);
        binding.ivTextColor.setColorFilter(Color.WHITE);

        switch (view.getId()) {
            case R.id.ivClose:
                activity.onBackPressed();
                break;

            case R.id.ivSave:
                // The render runs 100 ms later on tvText's message queue rather than inside the
                // click.
                binding.tvText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Empty text closes the screen without calling the callback.
                        if (TextUtils.isEmpty(binding.tvText.getText().toString())) {
                            activity.onBackPressed();
                        } else {
                            BitmapDrawable drawable = new BitmapDrawable(getResources(), createBitmapFromView(binding.tvText));

                            drawableSticker = new DrawableSticker(drawable);
                            // Copies the preview's styling onto the sticker along with the image;
                            // the stroke colour and font name are copied only when they are set.
                            drawableSticker.setTextMagicTextColor(binding.tvText.getCurrentTextColor());
                            if (binding.tvText.getStrokeColor() != null) {
                                drawableSticker.setStrokecolor(binding.tvText.getStrokeColor());
                            }

                            drawableSticker.setShadowColor(binding.tvText.getOuterShadows());

                            if (binding.tvText.getFontName() != null) {
                                drawableSticker.setTextTypeFace(binding.tvText.getFontName());
                            }

                            drawableSticker.setTextImageText(binding.tvText.getText().toString());
                            // The same 0 to 2 alignment codes used by the alignment button.
                            drawableSticker.setTextGravity(alignment);
                            drawableSticker.setTextViewSticker(true);

                            if (textEditCallBackListner != null) {
                                // replaceDrawable is true only when arguments were supplied; the
                                // fragment does not close itself after this call.
                                textEditCallBackListner.getTextDrawable(drawableSticker, replaceDrawable);
                            }
                        }
                    }
                }, 100);
                break;

            case R.id.ivTextAlignment:
                // Cycles centre, then right, then left, then back to centre, updating both the
                // text gravity and the button icon.
                if (alignment == 0) {
                    alignment = 1;
                    binding.tvText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    binding.ivTextAlignment.setImageResource(R.drawable.iv_fontalignright);
                } else if (alignment == 1) {
                    alignment = 2;
                    binding.tvText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    binding.ivTextAlignment.setImageResource(R.drawable.iv_fontalignleft);
                } else if (alignment == 2) {
                    alignment = 0;
                    binding.tvText.setGravity(Gravity.CENTER);
                    binding.ivTextAlignment.setImageResource(R.drawable.iv_fontaligncentr);
                }
                break;

            case R.id.ivTextFont:
                binding.ivTextFont.setColorFilter(ContextCompat.getColor(activity, R.color.selector));
                // Tapping the selected button again only retints it; the list and visibility are
                // changed only when the selection moves.
                if (selectedView != view) {
                    binding.etEdit.setVisibility(View.GONE);
                    binding.recyclerTextArt.setAdapter(adapterText);
                    binding.recyclerTextArt.setVisibility(View.VISIBLE);
                    selectedView = view;
                }
                break;

            case R.id.ivTextColor:
                binding.ivTextColor.setColorFilter(ContextCompat.getColor(activity, R.color.selector));
                if (selectedView != view) {
                    binding.etEdit.setVisibility(View.GONE);
                    // Colour, shadow and stroke all show adapterTextColor, and only selectedView
                    // tells the picks apart.
                    binding.recyclerTextArt.setAdapter(adapterTextColor);
                    binding.recyclerTextArt.setVisibility(View.VISIBLE);
                    selectedView = view;
                }
                break;

            case R.id.ivTextShadow:
                binding.ivTextShadow.setColorFilter(ContextCompat.getColor(activity, R.color.selector));
                if (selectedView != view) {
                    binding.etEdit.setVisibility(View.GONE);
                    binding.recyclerTextArt.setAdapter(adapterTextColor);
                    binding.recyclerTextArt.setVisibility(View.VISIBLE);
                    selectedView = view;
                }
                break;

            case R.id.ivTextStroke:
                binding.ivTextStroke.setColorFilter(ContextCompat.getColor(activity, R.color.selector));
                if (selectedView != view) {
                    binding.etEdit.setVisibility(View.GONE);
                    binding.recyclerTextArt.setAdapter(adapterTextColor);
                    binding.recyclerTextArt.setVisibility(View.VISIBLE);
                    selectedView = view;
                }
                break;

            case R.id.ivAddText:
                binding.ivAddText.setColorFilter(ContextCompat.getColor(activity, R.color.selector));
                if (selectedView != view) {
                    // Add-text shows the edit field instead of the list.
                    binding.etEdit.setVisibility(View.VISIBLE);
                    binding.recyclerTextArt.setVisibility(View.GONE);
                    selectedView = view;
                }
                break;
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            // With nothing focused, a new detached View is used, and its window token is null.
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
}
