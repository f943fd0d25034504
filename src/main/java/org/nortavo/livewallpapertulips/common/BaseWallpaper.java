package org.nortavo.livewallpapertulips.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A live wallpaper whose engine draws with an ES 2.0 renderer on a GLSurfaceView.
 */
public abstract class BaseWallpaper extends WallpaperService {

	public abstract class WallpaperEngine extends Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		protected SharedPreferences mPreferences;
		protected BaseRenderer renderer;
		private WallpaperGLSurfaceView mGLSurfaceView;

		public WallpaperEngine(SharedPreferences preferences) {
			mPreferences = preferences;
			mPreferences.registerOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			mGLSurfaceView = new WallpaperGLSurfaceView(BaseWallpaper.this);
			mGLSurfaceView.setEGLContextClientVersion(2);
			renderer = getRenderer();
			loadModels();
			// starts the GL thread
			mGLSurfaceView.setRenderer(renderer);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				mGLSurfaceView.onResume();
			} else {
				mGLSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy() {
			mPreferences.unregisterOnSharedPreferenceChangeListener(this);
			mGLSurfaceView.onDestroy();
			super.onDestroy();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			renderer.setXOffset(xOffset);
		}

		protected abstract BaseRenderer getRenderer();

		/**
		 * Builds the renderer's geometry before the GL thread starts.
		 */
		protected void loadModels() {
			renderer.loadModels();
		}

		// runs the event on the GL thread
		protected void queueEvent(Runnable event) {
			mGLSurfaceView.queueEvent(event);
		}

		/**
		 * Draws on the engine's surface instead of a window's.
		 */
		class WallpaperGLSurfaceView extends GLSurfaceView {

			WallpaperGLSurfaceView(Context context) {
				super(context);
			}

			@Override
			public SurfaceHolder getHolder() {
				return getSurfaceHolder();
			}

			// stops the GL thread
			void onDestroy() {
				super.onDetachedFromWindow();
			}
		}
	}
}
