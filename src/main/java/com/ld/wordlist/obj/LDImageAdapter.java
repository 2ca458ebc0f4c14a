package com.ld.wordlist.obj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ld.wordlist.R;

/**
 * Image adapter for grid view
 * 
 */
public class LDImageAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Array of grid element <code>Element</code>
	 */
	private final LDGridElement[] gridElements;

	/**
	 * The array is kept as given, so its order is the order of the cells in the grid.
	 */
	public LDImageAdapter(final Context context,
			final LDGridElement[] gridElements) {
		this.context = context;
		this.gridElements = gridElements;
	}

	/**
	 * Implementation of BaseAdapter.getView to return a created view or to
	 * recycle (just modify) an existing one for a provided position
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView;

		// A recycled view gets the label and icon of the element at this position too.
		if (convertView == null) {

			// get layout from grid.xml file
			gridView = inflater.inflate(R.layout.grid, null);

		} else {

			gridView = convertView;
		}

		LDGridElement element = gridElements[position];

		TextView textView = (TextView) gridView
				.findViewById(R.id.grid_item_label);
		textView.setText(element.getName());

		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.grid_item_image);
		imageView.setImageResource(element.getIconId());

		return gridView;
	}

	@Override
	public int getCount() {
		return gridElements.length;
	}

	@Override
	public Object getItem(int position) {
		// No item or stable id is exposed, so callers must map a click position back to the
		// gridElements array.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
