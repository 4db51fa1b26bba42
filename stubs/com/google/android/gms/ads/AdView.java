// Stand-in for the banner view of Google's mobile ads SDK, which is not served here. It shows a
// plain "Ad" strip and reports every load as done, later on the main thread as a served banner does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
	}

	/**
	 * The request is ignored and a load never fails, unlike the SDK, which can report failure.
	 */
	public void loadAd(AdRequest adRequest)
	{
		// The listener is read when the load ends, so one set just after loadAd is still told.
		post(new Runnable()
		{
			@Override
			public void run()
			{
				if (adListener != null)
				{
					adListener.onAdLoaded();
				}
			}
		});
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}
}
