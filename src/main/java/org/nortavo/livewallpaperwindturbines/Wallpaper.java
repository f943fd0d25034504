/*
 * Supplies the wind-turbine live wallpaper. The service creates an engine over the package-named
 * preferences file, the engine builds a renderer primed with every setting, and later preference
 * changes are passed to the renderer as setter calls through queueEvent. Vertical scroll offsets
 * set the renderer's Y offset, and touch input is ignored.
 */
package org.nortavo.livewallpaperwindturbines;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.nortavo.livewallpapertulips.common.BaseRenderer;
import org.nortavo.livewallpapertulips.common.BaseWallpaper;

public class Wallpaper extends BaseWallpaper {
	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Mode 0 is private; this is the same file Prefs names in its onCreate, so the engine sees
		// what the settings screen writes.
		return new WindTurbinesEngine(getSharedPreferences(getPackageName(), 0));
	}

	public class WindTurbinesEngine extends BaseWallpaper.WallpaperEngine {
		
		public WindTurbinesEngine(SharedPreferences preferences) {
			super(preferences);
		}

		@Override
		protected void loadModels() {
			super.loadModels();
		}
		
		@Override
		/**
		 * if preferences has been changed we can see some reaction immediately
		 */
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {
			// Each matching key queues a Runnable that rereads the value from mPreferences when it
			// runs, so the latest stored value wins. The cast relies on renderer being the
			// WindTurbinesRenderer built in getRenderer.
			if (key.equals(Prefs.OPT_WINDMILLS)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setTurbinesDivider(Prefs.getWindmillsDivider(mPreferences));
					}
				});
			}

			if (key.equals(Prefs.OPT_GROUND)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setGroundTexName(Prefs.getGround(mPreferences));
					}
				});
			}
			
			if (key.equals(Prefs.OPT_SKY)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setSkyTexName(Prefs.getSky(mPreferences));
					}
				});
			}
			
			if (key.equals(Prefs.OPT_TURBINE)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setTurbineTexName(Prefs.getTurbine(mPreferences));
					}
				});
			}
			
			// getSpeed parses the value inside the Runnable, so a non-numeric value throws when
			// the queued event runs rather than here.
			if (key.equals(Prefs.OPT_SPEED)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setSpeedMultiplier(Prefs.getSpeed(mPreferences));
					}
				});
			}

			if (key.equals(Prefs.OPT_SKIP)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setSkipRotation(Prefs.getSkip(mPreferences));
					}
				});
			}

			if (key.equals(Prefs.OPT_BIRDS)) {
				queueEvent(new Runnable() {			
					public void run() {
						((WindTurbinesRenderer)renderer).setBirds(Prefs.getBirds(mPreferences));
					}
				});
			}
		}

		@Override
		protected BaseRenderer getRenderer() {
			// A new renderer gets every current setting up front; the listener covers only later
			// changes.
			WindTurbinesRenderer r = new WindTurbinesRenderer(getApplicationContext(),Wallpaper.this);
			r.setResources(getResources());
			// apply preferences
			r.setTurbinesDivider(Prefs.getWindmillsDivider(mPreferences));
			r.setGroundTexName(Prefs.getGround(mPreferences));
			r.setSkyTexName(Prefs.getSky(mPreferences));
			r.setTurbineTexName(Prefs.getTurbine(mPreferences));
			r.setSpeedMultiplier(Prefs.getSpeed(mPreferences));
			r.setSkipRotation(Prefs.getSkip(mPreferences));
			r.setBirds(Prefs.getBirds(mPreferences));
			return r;
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			// in preview (or with no vertical offset) the view stays vertically centered
			if (!isPreview()) {
				if (yOffset == 0) renderer.setYOffset(0.5f);
				else renderer.setYOffset(yOffset);
			} else {
				renderer.setYOffset(0.5f);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// no touch event for this wallpaper
		}
	}
}
