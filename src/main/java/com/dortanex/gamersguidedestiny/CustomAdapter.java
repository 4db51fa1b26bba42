/*
 * Backs a list of text-and-icon rows. ArrayAdapter inflates setting_list_item, or reuses
 * convertView, and writes each string into txt_share; getView then sets img_share to the icon at
 * the same position.
 */
package com.dortanex.gamersguidedestiny;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * Rows of text, each with the icon at the same position in icons.
 */
public class CustomAdapter extends ArrayAdapter<String>
{
	Integer[] icons;
	public CustomAdapter(Context context, String[] texts, Integer[] icons)
	{
		super(context, R.layout.setting_list_item, R.id.txt_share, texts);
		this.icons = icons;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = super.getView(position, convertView, parent);
		ImageView imageView = (ImageView) row.findViewById(R.id.img_share);
		// icons must be at least as long as texts, or the later rows throw here.
		imageView.setImageResource(icons[position]);
		return row;
	}
}
