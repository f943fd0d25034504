package org.nortavo.livewallpapertulips.common;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.nortavo.livewallpaperwindturbines.R;

/**
 * Launcher screen: a short text and a button that opens the live wallpaper picker.
 */
public abstract class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	// the wallpaper service that the picker shows
	protected abstract Class<?> getWallpaperClass();

	// the select_wallpaper button's android:onClick
	public void selectWallpaper(View view) {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, getWallpaperClass()));
		startActivity(intent);
	}
}
