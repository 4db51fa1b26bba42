/*
 * Shows a bundled HTML page with a themed background and a banner ad. The launching intent
 * supplies "title", which labels the screen and picks the background, and "web_url", the asset
 * file name without its .html suffix. Once an ad loads, the listener resizes the web view with
 * margins so the banner has room.
 */
package com.dortanex.gamersguidedestiny;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebActivity extends Activity{
	
	WebView webView;
	TextView title_text;
	LinearLayout mainLayout;
	AdView adView;
	AdRequest adRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.web_layout);
		
		title_text = (TextView)findViewById(R.id.txt_title);
		webView = (WebView)findViewById(R.id.webView1);
		mainLayout = (LinearLayout)findViewById(R.id.main_layout);
		adView = (AdView)findViewById(R.id.adView);
		adView.setVisibility(View.VISIBLE);
		// The emulator is registered as a test device, so ads requested there are test ads.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// getDimension returns pixels as a float and the cast truncates, so 12.7 becomes
				// 12.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
				int bottom_margin = (int)getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
				int right_margin = (int)getApplicationContext().getResources().getDimension(R.dimen.webview_right_margin);
				params.setMargins(0, 0, right_margin, bottom_margin);
				webView.setLayoutParams(params);
			}
		});
		
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		
		title_text.setText(title);
		
		String url = intent.getStringExtra("web_url");
		
		// Matching ignores case, so "cheats" also selects the cheat background; any other title
		// gets the guide background.
		if(title.equalsIgnoreCase("Hints"))
			mainLayout.setBackgroundResource(R.drawable.hints_bg);
		else if(title.equalsIgnoreCase("Cheats"))
			mainLayout.setBackgroundResource(R.drawable.cheat_bg);
		else if(title.equalsIgnoreCase("Unlockables"))
			mainLayout.setBackgroundResource(R.drawable.unlockables_bg);
		else
			mainLayout.setBackgroundResource(R.drawable.guide_bg);
		
		// Keep the screen on while the page is shown
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		getWindow().setAttributes(attrs);
		// The page is transparent so the background chosen above shows through it.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.loadUrl("file:///android_asset/" +url+".html");
		webView.setWebChromeClient(new WebChromeClient(){
				
		});	
		
	}
}
