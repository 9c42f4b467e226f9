/*
 * Base screen for activities that share a footer. onCreate builds the helper object and takes the
 * application-wide state. A subclass calls setFooterControl after setting its layout, which
 * attaches the footer views to headerClickHandler. The handler can close the screen once at least
 * one network is selected, open the info screen, or close the screen directly.
 */
package com.fenvozo.eroutemobile.erouteedc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppConstant;
import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;
import com.fenvozo.eroutemobile.erouteedc.extra.AppSingelTon;

public class BaseActivity extends FragmentActivity {

	private AppFunction objFunction;
	private final String BASE_TAG = "BaseActivity";
	private AppSingelTon appState;

	private ImageView imgInfo, imgClose, imgBlueClose;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		objFunction = new AppFunction(getApplicationContext(), this);
		// The application object must be an AppSingelTon, or this cast throws ClassCastException.
		appState = (AppSingelTon) getApplicationContext();

	}

	public void setFooterControl() {

		imgClose = (ImageView) findViewById(R.id.imgClose);
		imgBlueClose = (ImageView) findViewById(R.id.imgBlueClose);
		imgInfo = (ImageView) findViewById(R.id.imgInfo);
		// In this method only the info image is given the shared listener.
		imgInfo.setOnClickListener(headerClickHandler);
	}

	private void onNext() {

		objFunction.ShowToast(appState.getSelected_network_id().toString());
	}

	public View.OnClickListener headerClickHandler = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.imgClose:
				if (appState.getSelected_network_id().size() != 0) {
					// Records BASE_TAG as the caller in shared static state before the screen
					// finishes.
					AppConstant.CALLING_FROM = BASE_TAG;
					finish();
					BaseActivity.this.overridePendingTransition(
							R.anim.slide_in_up, R.anim.slide_out_up);
				} else {
					objFunction.ShowToast("Please select at least one Network");
				}
				break;

			case R.id.imgInfo:
				final Intent i = new Intent(BaseActivity.this,
						InfoActivity.class);
				startActivity(i);
				break;

			case R.id.imgBlueClose:
				finish();
				break;

			case R.id.linearLayoutNext:
				onNext();
				break;
			default:
				break;
			}
		}
	};

}
