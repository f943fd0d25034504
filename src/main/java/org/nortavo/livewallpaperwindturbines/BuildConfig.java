package org.nortavo.livewallpaperwindturbines;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
