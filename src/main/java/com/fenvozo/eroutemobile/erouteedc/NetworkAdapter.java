/*
 * Binds the card types held in the shared application state to list rows, one row per card type.
 * Each row shows the name and keeps the id as a tag on the title view. It loads the icon from its
 * URL and shows a ticked or plain image taken from the selection status list at the same position.
 * Recycled rows reuse their ViewHolder, so view lookups run only when a row is first inflated.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;
import com.fenvozo.eroutemobile.erouteedc.imageloder.ImageLoader;

public class NetworkAdapter extends BaseAdapter {

	private final Activity activity;
	private final ImageLoader objLoader;
	private final AppSingelTon appState;

	public NetworkAdapter(Activity activity, Context ctx, AppSingelTon appState) {
		this.activity = activity;
		this.appState = appState;
		objLoader = new ImageLoader(ctx);

	}

	public int getCount() {
		return appState.getCardTypes().size();
	}

	public Object getItem(int position) {
		// Returns the name, not the card type object.
		return appState.getCardTypes().get(position).getName();
	}

	public long getItemId(int position) {
		// Every row reports id 0, so callers must use the position or the title tag for identity.
		return 0;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		NetworkAdapter.ViewHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.activity_network_list_item,
					null);
			holder = new ViewHolder();

			holder.customeTextLabelRowTitle = (TextView) convertView
					.findViewById(R.id.customeTextLabelRowTitle);
			holder.imgRowValue = (ImageView) convertView
					.findViewById(R.id.imgRowValue);
			holder.imgNetworkPin = (ImageView) convertView
					.findViewById(R.id.imgNetworkPin);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Keeping the tick image unfocusable lets the list row itself receive item clicks.
		holder.imgRowValue.setFocusable(false);
		holder.imgRowValue.setFocusableInTouchMode(false);

		holder.customeTextLabelRowTitle.setText(appState.getCardTypes()
				.get(position).getName());

		// The id is stored on the title view's tag so a click handler can read it from the row.
		holder.customeTextLabelRowTitle.setTag(appState.getCardTypes()
				.get(position).getId());

		// Spaces become %20 so the icon URL is valid, e.g. "a b.png" becomes "a%20b.png".
		objLoader.DisplayImage(appState.getCardTypes()
				.get(position).getIcon().replaceAll(" ", "%20").toString().trim(),
				holder.imgNetworkPin);

		// If the status list is empty, the tick image keeps whatever the layout or a recycled row
		// set. Otherwise the list needs an entry for every position, or get throws
		// IndexOutOfBoundsException.
		if (appState.getSelected_network_Status().size() > 0) {
			if (!appState.getSelected_network_Status().get(position)) {
				holder.imgRowValue.setImageResource(R.drawable.icon_tick_default);

			} else {
				holder.imgRowValue.setImageResource(R.drawable.icon_tick_act);
			}
		}

		return convertView;
	}

	private class ViewHolder {

		TextView customeTextLabelRowTitle;
		ImageView imgRowValue, imgNetworkPin;

	}

}
