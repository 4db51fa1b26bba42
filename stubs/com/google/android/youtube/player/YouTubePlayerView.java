// Stand-in for the player view of the YouTube Android Player API, which is not served here. It
// plays nothing: initialize answers later on the main thread with a player whose cueVideo shows
// the cued video id on this view.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider
{
	public YouTubePlayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * The key is ignored and initialization always succeeds, unlike the real view, which can
	 * report failure.
	 */
	public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener)
	{
		final YouTubePlayer player = new YouTubePlayer()
		{
			@Override
			public void cueVideo(String videoId)
			{
				setText(videoId);
			}
		};
		post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
			}
		});
	}
}
