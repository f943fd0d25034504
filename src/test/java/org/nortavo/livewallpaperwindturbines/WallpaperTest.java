package org.nortavo.livewallpaperwindturbines;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.time.Duration;

import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nortavo.livewallpapertulips.common.BaseWallpaper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.CountingGLES20.class)
public class WallpaperTest {

	// counts the quads drawn
	@Implements(GLES20.class)
	public static class CountingGLES20 extends ShadowGLES20 {
		static int draws;

		@Implementation
		protected static void glDrawArrays(int mode, int first, int count) {
			draws++;
		}
	}

	private static int drawFrame(WindTurbinesRenderer renderer) {
		CountingGLES20.draws = 0;
		renderer.onDrawFrame(null);
		return CountingGLES20.draws;
	}

	@Test
	public void wallpaperDrawsWhatTheSettingsSay() throws Exception {
		Wallpaper service = Robolectric.setupService(Wallpaper.class);
		SharedPreferences preferences = service.getSharedPreferences(service.getPackageName(), 0);
		preferences.edit().putString(Prefs.OPT_ROTATEDIR, "1").putString(Prefs.OPT_SPEED, "2")
				.putString(Prefs.OPT_WINDMILLS, "4").commit();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		Field field = BaseWallpaper.WallpaperEngine.class.getDeclaredField("renderer");
		field.setAccessible(true);
		WindTurbinesRenderer renderer = (WindTurbinesRenderer) field.get(engine);

		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 480, 800);
		// sky, ground, 3 of 12 turbines with 4 quads each, 3 birds
		assertEquals(17, drawFrame(renderer));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		drawFrame(renderer);
		// counter-clockwise at twice the base speed of 60 degrees a second
		assertEquals(120, renderer.mBladeAngle, 0.01);

		// a change while running reaches the renderer through the GL thread
		preferences.edit().putString(Prefs.OPT_WINDMILLS, "1").commit();
		int draws = drawFrame(renderer);
		for (int i = 0; i < 100 && draws == 17; i++) {
			Thread.sleep(20);
			draws = drawFrame(renderer);
		}
		assertEquals(2 + 12 * 4 + 3, draws);
		engine.onDestroy();
	}
}
