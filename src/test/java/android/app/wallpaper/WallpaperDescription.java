/*
 * Placeholder for a class of Android 16 (API 36) that Robolectric's ShadowWallpaperManager names
 * and that android-all 15 lacks; without it WallpaperManager fails to load at SDK 35. Nothing
 * uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {

    private WallpaperDescription() {
    }
}
