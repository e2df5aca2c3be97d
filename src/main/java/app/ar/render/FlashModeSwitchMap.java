package app.ar.render;

import map.baidu.ar.camera.CamGLView;

// Maps FlashMode ordinals to the case numbers used when switching on a flash mode.
public class FlashModeSwitchMap {
    /**
     * Sized from values() at class load, so every ordinal has a slot; modes not listed stay 0.
     */
    public static final int[] FLASH_MODE_CASES = new int[CamGLView.FlashMode.values().length];

    static {
        // Each guard lets a constant missing at runtime leave its slot 0 instead of failing class
        // initialisation.
        try {
            FLASH_MODE_CASES[CamGLView.FlashMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FLASH_MODE_CASES[CamGLView.FlashMode.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
