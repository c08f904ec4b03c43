// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig).
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** selectionMode: one picture. */
    public static final int SINGLE = 1;
    /** selectionMode: several pictures (up to maxSelectNum). */
    public static final int MULTIPLE = 2;
    /** The request code callers give forResult by default. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
