package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which the SDK 35
 * jar lacks, so WallpaperManager could not load under tests without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
