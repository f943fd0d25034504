package org.nortavo.livewallpapertulips.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import org.nortavo.livewallpaperwindturbines.R;

/**
 * About screen; its buttons and images open pages through the layout's android:onClick.
 */
public abstract class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		if (isFullVersion()) {
			findViewById(R.id.btnFullVersion).setVisibility(View.GONE);
		}
	}

	protected abstract String getFullVersionPackageName();

	protected abstract Boolean isFullVersion();

	public void openWebSite(View view) {
		open(getString(R.string.site_url));
	}

	public void openFullVersion(View view) {
		open("market://details?id=" + getFullVersionPackageName());
	}

	public void shareOnFacebook(View view) {
		share("https://www.facebook.com/sharer/sharer.php?u=");
	}

	public void shareOnTwitter(View view) {
		share("https://twitter.com/intent/tweet?url=");
	}

	public void shareOnPlus(View view) {
		share("https://plus.google.com/share?url=");
	}

	// a network's share page for the web site
	private void share(String page) {
		open(page + Uri.encode(getString(R.string.site_url)));
	}

	private void open(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
