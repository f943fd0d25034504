package org.nortavo.livewallpaperwindturbines;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.Matrix;
import android.os.SystemClock;

import org.nortavo.livewallpapertulips.common.BaseRenderer;
import org.nortavo.livewallpapertulips.common.Point3D;
import org.nortavo.livewallpapertulips.common.Spline3D;

/**
 * Sky, ground, turning wind turbines and birds flying loops.
 */
public class WindTurbinesRenderer extends BaseRenderer {
	// texture slots
	private static final int SKY = 0, GROUND = 1, TURBINE = 2;

	// (x, z) of every turbine on the ground, near to far
	private static final float[] TURBINES = { -6, -14, 5, -16, -14, -22, 12, -26, -2, -30,
			-20, -36, 20, -40, 8, -46, -10, -50, 26, -56, -26, -60, 0, -66 };
	private static final float TOWER_HEIGHT = 10;

	// degrees a second at speed multiplier 1
	private static final float BLADE_SPEED = 60;
	// loops a second
	private static final float BIRD_SPEED = 0.05f;

	private final Spline3D[] mBirdPaths = { loop(-4, 9, -22, 6), loop(6, 11, -30, 8),
			loop(0, 13, -18, 5) };
	private final float[] mModel = new float[16];
	// 1 turns the blades counter-clockwise, -1 clockwise
	private final int mDirection;
	private int mDivider = 1;
	private int mSpeed = 1;
	private boolean mSkipRotation;
	private boolean mBirds;
	private long mLastFrame;
	private float mBirdPosition;
	float mBladeAngle;

	public WindTurbinesRenderer(Context context, Wallpaper wallpaper) {
		super(3);
		// the engine's file: getRenderer() hands on neither of these
		SharedPreferences preferences = wallpaper.getSharedPreferences(wallpaper.getPackageName(), 0);
		mDirection = Integer.parseInt(Prefs.getRotateDir(preferences));
		vignette = Prefs.getVignette(preferences);
	}

	// four control points around (x, y, z); Spline fills the arrays' ends
	private static Spline3D loop(double x, double y, double z, double r) {
		return new Spline3D(new double[] { 0, 0, x - r, x, x + r, x, 0, 0 },
				new double[] { 0, 0, y, y + 1, y, y - 1, 0, 0 },
				new double[] { 0, 0, z, z - r, z, z + r, 0, 0 });
	}

	// every divider-th turbine is drawn
	public void setTurbinesDivider(int divider) {
		mDivider = divider;
	}

	public void setGroundTexName(String name) {
		setTexName(GROUND, name);
	}

	public void setSkyTexName(String name) {
		setTexName(SKY, name);
	}

	public void setTurbineTexName(String name) {
		setTexName(TURBINE, name);
	}

	public void setSpeedMultiplier(int speed) {
		mSpeed = speed;
	}

	public void setSkipRotation(boolean skip) {
		mSkipRotation = skip;
	}

	public void setBirds(boolean birds) {
		mBirds = birds;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		float seconds = mLastFrame == 0 ? 0 : (now - mLastFrame) / 1000f;
		mLastFrame = now;
		mBladeAngle = (mBladeAngle + mDirection * mSpeed * BLADE_SPEED * seconds) % 360;
		mBirdPosition = (mBirdPosition + BIRD_SPEED * seconds) % 1;

		beginFrame(mSkipRotation ? 0.5f : xOffset, yOffset);
		drawQuad(texture(SKY), place(0, -20, -90, 0, 400, 150));
		// laid flat, from z = 20 to z = -180
		Matrix.setIdentityM(mModel, 0);
		Matrix.translateM(mModel, 0, 0, 0, 20);
		Matrix.rotateM(mModel, 0, -90, 1, 0, 0);
		Matrix.scaleM(mModel, 0, 400, 200, 1);
		drawQuad(texture(GROUND), mModel);
		for (int i = 0; i < TURBINES.length; i += 2 * mDivider) {
			drawQuad(texture(TURBINE), place(TURBINES[i], 0, TURBINES[i + 1], 0, 0.6f, TOWER_HEIGHT));
			for (int blade = 0; blade < 3; blade++) {
				drawQuad(texture(TURBINE), place(TURBINES[i], TOWER_HEIGHT, TURBINES[i + 1] + 0.4f,
						mBladeAngle + blade * 120, 0.5f, 5));
			}
		}
		if (mBirds) {
			for (Spline3D path : mBirdPaths) {
				Point3D p = path.getCurrentPoint(mBirdPosition);
				// texture 0 samples as black
				drawQuad(0, place(p.x, p.y, p.z, 0, 0.4f, 0.15f));
			}
		}
	}

	// a quad's model matrix: moved to (x, y, z), turned by angle degrees around z, scaled
	private float[] place(float x, float y, float z, float angle, float width, float height) {
		Matrix.setIdentityM(mModel, 0);
		Matrix.translateM(mModel, 0, x, y, z);
		Matrix.rotateM(mModel, 0, angle, 0, 0, 1);
		Matrix.scaleM(mModel, 0, width, height, 1);
		return mModel;
	}
}
