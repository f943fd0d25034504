package org.nortavo.livewallpaperwindturbines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launcherButtonOpensPickerAtThisWallpaper() {
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		ArrayList<View> found = new ArrayList<>();
		main.getWindow().getDecorView().findViewsWithText(found,
				main.getString(R.string.select_wallpaper), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		Intent picker = shadowOf(main).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
		assertEquals(new ComponentName(main, Wallpaper.class),
				picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void aboutHidesFullVersionAndOpensWebSite() {
		Activity about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals(View.GONE, about.findViewById(R.id.btnFullVersion).getVisibility());
		about.findViewById(R.id.btnWebSite).performClick();
		Intent site = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(about.getString(R.string.site_url), site.getDataString());
	}

	@Test
	public void settingsAreReadBackFromPackageFile() {
		Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
		for (String key : new String[] { Prefs.OPT_VIGNETTE, Prefs.OPT_ROTATEDIR, Prefs.OPT_WINDMILLS,
				Prefs.OPT_GROUND, Prefs.OPT_SKY, Prefs.OPT_TURBINE, Prefs.OPT_SPEED, Prefs.OPT_SKIP,
				Prefs.OPT_BIRDS }) {
			assertNotNull(key, prefs.findPreference(key));
		}
		((ListPreference) prefs.findPreference(Prefs.OPT_WINDMILLS)).setValue("4");
		assertEquals(4, Prefs.getWindmillsDivider(prefs.getSharedPreferences(prefs.getPackageName(), 0)));
	}
}
