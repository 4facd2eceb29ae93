/*
 * Lets the user keep one spot of a photo sharp while the rest is blurred. The photo comes from the
 * "bmp" argument. Each touch on the image is turned from screen coordinates into view-relative
 * ones, and refreshImage offsets and clamps that point. A BlurTask then blurs the photo with
 * radius 8 and draws the patch from Constants.applyMask at the same point. blurFinished blocks new
 * tasks while one runs, so touches made during a blur are dropped. Save passes the latest result
 * to the registered BitmapCallBack and then closes the screen, as Close does.
 */
package com.alnonex.doodlephotoeditor.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.commit451.nativestackblur.NativeStackBlur;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.databinding.FragmentBlurBinding;
import com.alnonex.doodlephotoeditor.utils.Constants;

public class FragmentBlur extends Fragment implements View.OnClickListener {

    FragmentBlurBinding binding;
    /**
     * bmmask is the mask drawable, bmmain the source photo and bmblur the latest result; bmblur
     * stays null until a BlurTask has run.
     */
    Bitmap bmmask, bmmain, bmblur;
    /**
     * True while no BlurTask is running; refreshImage checks it before starting a task.
     */
    private boolean blurFinished = true;
    private int lastTouchedPositionX;
    private int lastTouchedPositionY;
    BitmapCallBack bitmapCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blur, container, false);
        bmmask = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.mask);
        bmmain = getArguments().getParcelable("bmp");
        init();
        return binding.getRoot();
    }

    public void onBitmapCallBackListner(BitmapCallBack bitmapCallBack) {
        this.bitmapCallBack = bitmapCallBack;
    }

    void init() {
        binding.ivClose.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        // Without a photo no touch listener is set, so no blur can run, but Close and Save still
        // work.
        if (bmmain == null) {
            return;
        }
        binding.ivImage.setImageBitmap(bmmain);
        binding.ivImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int[] viewLocation = new int[2];
                binding.ivImage.getLocationOnScreen(viewLocation);
                // getRawX/getRawY are screen coordinates, so the view's on-screen origin is
                // subtracted; a raw x of 300 on a view at x 100 gives 200. The result is then used
                // as a bitmap coordinate without scaling.
                lastTouchedPositionX = (int) motionEvent.getRawX() - viewLocation[0];
                lastTouchedPositionY = (int) motionEvent.getRawY() - viewLocation[1];
                refreshImage();
                return true;
            }
        });
    }

    void refreshImage() {
        if (lastTouchedPositionX != -1 && lastTouchedPositionY != -1) {
            if (blurFinished) {
                // Centres the mask horizontally on the touch and puts its bottom edge at the
                // touch; with a 100x80 mask, a touch at (200,300) becomes (150,220).
                lastTouchedPositionX = lastTouchedPositionX - bmmask.getWidth() / 2;
                lastTouchedPositionY = lastTouchedPositionY - bmmask.getHeight();
                if (lastTouchedPositionX < 0) {
                    lastTouchedPositionX = 0;
                }
                if (lastTouchedPositionY < 0) {
                    lastTouchedPositionY = 0;
                }

                // A point past the right or bottom edge is pulled back to 10 px inside the photo;
                // a value between width-10 and width passes unchanged.
                if (lastTouchedPositionX > bmmain.getWidth()) {
                    lastTouchedPositionX = bmmain.getWidth() - 10;
                }
                if (lastTouchedPositionY > bmmain.getHeight()) {
                    lastTouchedPositionY = bmmain.getHeight() - 10;
                }
                // The clamped values were written back to the fields, and the task takes a copy of
                // them here.
                new BlurTask(lastTouchedPositionX, lastTouchedPositionY).execute();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                getActivity().onBackPressed();
                break;
            case R.id.ivSave:
                if (bitmapCallBack != null) {
                    // bmblur is null if no blur has run yet, and it is passed as it is.
                    bitmapCallBack.getBitmap(bmblur);
                }
                getActivity().onBackPressed();
                break;
        }
    }

    public interface BitmapCallBack {
        void getBitmap(Bitmap bitmap);
    }

    class BlurTask extends AsyncTask<Void, Void, Bitmap> {

        private int maskPosX, maskPosY;

        public BlurTask(int pX, int pY) {
            this.maskPosX = pX;
            this.maskPosY = pY;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so touches are ignored until
            // onPostExecute resets the flag.
            blurFinished = false;
        }

        @Override
        protected Bitmap doInBackground(Void... nulls) {
            try {

                Bitmap bmMaskedPatch = Constants.applyMask(bmmain, bmmask, maskPosX, maskPosY);
                // bmblur is replaced with a fresh blur of bmmain on every run, so only the latest
                // touched spot is drawn over it.
                bmblur = NativeStackBlur.process(bmmain, 8);
                Canvas canvas = new Canvas(bmblur);
                // The patch is drawn at the same clamped position that was passed to applyMask.
                canvas.drawBitmap(bmMaskedPatch, maskPosX, maskPosY, new Paint());
                return bmblur;

            } catch (Exception e) {
                // On any exception null is returned, so onPostExecute shows no image but still
                // re-enables touches.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            binding.ivImage.setImageBitmap(bitmap);
            // Touches are accepted again only after the new image has been set.
            blurFinished = true;
        }
    }
}
