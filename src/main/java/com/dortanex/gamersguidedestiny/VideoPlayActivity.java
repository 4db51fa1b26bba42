/*
 * Shows a title from the launching intent and cues a YouTube video in the embedded player.
 * onCreate takes the video ID from the "url" extra, or a fixed ID when that extra is absent,
 * before it starts player initialization. onInitializationSuccess reads that ID later, so it must
 * be set before initialize is called.
 */
package com.dortanex.gamersguidedestiny;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{
	
	String API_KEY = "YOUR_YOUTUBE_API_KEY";
	String VIDEO_ID;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_play_layout);
		
		TextView title_text = (TextView)findViewById(R.id.txt_title);
		title_text.setText(getIntent().getStringExtra("title"));
		
		try {
			VIDEO_ID = getIntent().getStringExtra("url");
		}
		catch(Exception e){
			VIDEO_ID = "Q_aj5ROfakM" ;
		}
		// getStringExtra returns null when no "url" extra was sent, so this check supplies the
		// fixed ID in that case.
		if (VIDEO_ID == null) {
			VIDEO_ID = "Q_aj5ROfakM";
		}
		YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtubeplayerview);
		
		youTubePlayerView.initialize(API_KEY, this);
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult result) {
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
			boolean wasRestored) {
		// A restored player already holds its video, so cueing is skipped; cueVideo loads without
		// starting playback.
		if(!wasRestored){
			player.cueVideo(VIDEO_ID);
		}		
	}

}
