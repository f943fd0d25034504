/*
 * Shows the wallpaper's settings screen and offers static typed readers for each setting. The
 * screen stores values in a preferences file named after the package. Each reader comes in two
 * forms: one opens the default shared preferences from a Context, and the other reads the
 * SharedPreferences object it is given. List settings are stored as strings, so the numeric
 * readers parse them. Every reader falls back to a private default when its key is absent.
 */
package org.nortavo.livewallpaperwindturbines;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Prefs extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String PREFERENCES = "org.nortavo.livewallpaperwindturbines";

	// vignette
	public static final String OPT_VIGNETTE = "vignette";
	private static final boolean OPT_VIGNETTE_DEF = false;

	// rotate direction
	public static final String OPT_ROTATEDIR = "rotateDirection";
	/**
	 * Kept as a string because list settings store their entries as text; getRotateDir returns it
	 * without parsing.
	 */
	private static final String OPT_ROTATEDIR_DEF = "-1";

	// windmills divider
	public static final String OPT_WINDMILLS = "windmills";
	/**
	 * getWindmillsDivider parses this with Integer.parseInt, so a stored non-numeric value throws
	 * NumberFormatException.
	 */
	private static final String OPT_WINDMILLS_DEF = "1";
	
	// ground
	public static final String OPT_GROUND = "ground";
	/**
	 * These defaults are asset file names, which the wallpaper passes to the renderer as texture
	 * names.
	 */
	private static final String OPT_GROUND_DEF = "grass.pkm";
	
	// sky
	public static final String OPT_SKY = "sky";
	private static final String OPT_SKY_DEF = "sphere-1.png";
	
	// Turbine
	public static final String OPT_TURBINE = "turbine";
	private static final String OPT_TURBINE_DEF = "turbine.pkm";
	
	// Speed
	public static final String OPT_SPEED = "speed";
	/**
	 * Speed also arrives as a string that getSpeed turns into an int; for example, "1" gives a
	 * multiplier of 1.
	 */
	private static final String OPT_SPEED_DEF = "1";
	
	// Skip rotation
	public static final String OPT_SKIP = "skip";
	private static final boolean OPT_SKIP_DEF = false;
	
	// Show birds
	public static final String OPT_BIRDS = "birds";
	private static final boolean OPT_BIRDS_DEF = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// This must run before addPreferencesFromResource so the settings from R.xml.settings read
		// and write the package-named file rather than the default store.
		this.getPreferenceManager().setSharedPreferencesName(
				this.getPackageName());
		this.addPreferencesFromResource(R.xml.settings);

		// Registered after the name is set so it watches that same file, and paired with the
		// unregister in onDestroy.
		this.getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		this.getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Does nothing here; reacting to changes is left to the wallpaper engine's
	 * onSharedPreferenceChanged.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	/**
	 * The Context overloads read ctx's default shared preferences. The SharedPreferences overloads
	 * read whatever store is passed, which the wallpaper engine supplies as the package-named
	 * file.
	 */
	public static boolean getVignette(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
				OPT_VIGNETTE, OPT_VIGNETTE_DEF);
	}
	public static boolean getVignette(SharedPreferences prefs) {
		return prefs.getBoolean(
				OPT_VIGNETTE, OPT_VIGNETTE_DEF);
	}

	public static String getRotateDir(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				OPT_ROTATEDIR, OPT_ROTATEDIR_DEF);
	}
	public static String getRotateDir(SharedPreferences prefs) {
		return prefs.getString(
				OPT_ROTATEDIR, OPT_ROTATEDIR_DEF);
	}
	
	public static int getWindmillsDivider(Context ctx) {
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				ctx).getString(OPT_WINDMILLS, OPT_WINDMILLS_DEF));
	}
	public static int getWindmillsDivider(SharedPreferences prefs) {
		return Integer.parseInt(prefs.getString(OPT_WINDMILLS, OPT_WINDMILLS_DEF));
	}


	public static String getGround(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				OPT_GROUND, OPT_GROUND_DEF);
	}
	public static String getGround(SharedPreferences prefs) {
		return prefs.getString(
				OPT_GROUND, OPT_GROUND_DEF);
	}

	
	public static String getSky(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				OPT_SKY, OPT_SKY_DEF);
	}
	public static String getSky(SharedPreferences prefs) {
		return prefs.getString(
				OPT_SKY, OPT_SKY_DEF);
	}
	
	public static String getTurbine(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				OPT_TURBINE, OPT_TURBINE_DEF);
	}
	public static String getTurbine(SharedPreferences prefs) {
		return prefs.getString(
				OPT_TURBINE, OPT_TURBINE_DEF);
	}
	
	public static int getSpeed(Context ctx) {
		return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
				ctx).getString(OPT_SPEED, OPT_SPEED_DEF));
	}
	public static int getSpeed(SharedPreferences prefs) {
		return Integer.parseInt(prefs.getString(OPT_SPEED, OPT_SPEED_DEF));
	}
	
	public static boolean getSkip(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
				OPT_SKIP, OPT_SKIP_DEF);
	}
	public static boolean getSkip(SharedPreferences prefs) {
		return prefs.getBoolean(
				OPT_SKIP, OPT_SKIP_DEF);
	}
	
	public static boolean getBirds(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
				OPT_BIRDS, OPT_BIRDS_DEF);
	}
	public static boolean getBirds(SharedPreferences prefs) {
		return prefs.getBoolean(
				OPT_BIRDS, OPT_BIRDS_DEF);
	}
}
