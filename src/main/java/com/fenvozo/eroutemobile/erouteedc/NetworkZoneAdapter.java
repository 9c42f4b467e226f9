/*
 * Binds the network zones held in the shared application state to list rows, using the same row
 * layout as the network list. Each row shows the zone name and stores the zone id on the title
 * view's tag. It also shows a ticked or plain image taken from the zone selection status list at
 * the same position. Zone rows load no icon, so the pin image is hidden.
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

public class NetworkZoneAdapter extends BaseAdapter {

	private final Activity activity;
	private final AppSingelTon appState;

	public NetworkZoneAdapter(Activity activity, Context ctx, AppSingelTon appState) {
		this.activity = activity;
		this.appState = appState;

	}

	public int getCount() {
		return appState.getNetworkZone().size();
	}

	public Object getItem(int position) {
		return appState.getNetworkZone().get(position).getName();
	}

	public long getItemId(int position) {
		// Every row reports id 0, so the zone id must be read from the title tag.
		return 0;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		NetworkZoneAdapter.ViewHolder holder;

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

			// INVISIBLE, unlike GONE, keeps the pin's space, so the title stays where the shared
			// layout places it.
			holder.imgNetworkPin.setVisibility(View.INVISIBLE);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// An unfocusable tick image lets the row itself receive item clicks.
		holder.imgRowValue.setFocusable(false);
		holder.imgRowValue.setFocusableInTouchMode(false);

		holder.customeTextLabelRowTitle.setText(appState.getNetworkZone()
				.get(position).getName());

		holder.customeTextLabelRowTitle.setTag(appState.getNetworkZone()
				.get(position).getId());

		// If the status list is empty, the tick image is left unchanged. Otherwise it needs an
		// entry per position, or get throws IndexOutOfBoundsException.
		if (appState.getSelected_networkZone_Status().size() > 0) {
			if (!appState.getSelected_networkZone_Status().get(position)) {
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
