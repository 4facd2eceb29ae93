/*
 * Maps one 0..100 slider value onto the parameter of whichever GPUImage filter an adjuster wraps.
 * The filter is fixed when the adjuster is made. adjust tests its type branch by branch and calls
 * the one matching setter with a straight-line mapping of the percentage onto that filter's range,
 * so repeated calls only change that filter's state in place.
 */
package com.alnonex.doodlephotoeditor.utils;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class GPUImageFilterTools {

    /**
     * Sets a filter's own value from a 0..100 percentage. 50 leaves exposure, contrast, sharpness,
     * saturation and brightness unchanged, 100 leaves the levels unchanged, and the vignette
     * starts at percentage / 100. Other filters are left alone.
     */
    public static class FilterAdjuster {

        /**
         * The same filter object is changed on every adjust call; nothing is copied.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            // Only the first matching branch runs, so a filter that extends one of these types is
            // set by the earliest branch it matches.
            if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10.0f, 10.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageLevelsFilter) {
                // The percentage sets the midtone (gamma); 100 is the identity 1.0.
                ((GPUImageLevelsFilter) filter).setMin(0.0f, range(percentage, 0.0f, 1.0f), 1.0f);
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
            }
        }

        private float range(int percentage, float start, float end) {
            // A straight line with 0 giving start and 100 giving end. For exposure (-10..10), 50
            // gives 20 * 50 / 100 - 10 = 0. Values outside 0..100 are not clamped and fall outside
            // the range: 120 on contrast gives 2.4.
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
