/*
 * Configures the shared about screen for this wallpaper, naming its own package and reporting it
 * as the full version.
 */
package org.nortavo.livewallpaperwindturbines;

import org.nortavo.livewallpapertulips.common.AboutActivity;

public class About extends AboutActivity {

	@Override
	protected String getFullVersionPackageName() {
		return "org.nortavo.livewallpaperwindturbines";
	}

	@Override
	protected Boolean isFullVersion() {
		return true;
	}
}
