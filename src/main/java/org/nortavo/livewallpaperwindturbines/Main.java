/*
 * Tells the shared launcher activity which wallpaper service class to use.
 */
package org.nortavo.livewallpaperwindturbines;

import org.nortavo.livewallpapertulips.common.MainActivity;

public class Main extends MainActivity {

	@Override
	protected Class<?> getWallpaperClass() {
		return Wallpaper.class;
	}
}
