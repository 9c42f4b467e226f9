package com.fenvozo.eroutemobile.erouteedc;

import android.os.Bundle;
import android.widget.TextView;

import com.fenvozo.eroutemobile.erouteedc.extra.AppFunction;

/**
 * The about text, opened from the footer's info icon; the blue close icon returns.
 */
public class InfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		AppFunction objFunction = new AppFunction(getApplicationContext(), this);
		((TextView) findViewById(R.id.txtAboutUs)).setText(getString(objFunction.lblAboutUs()));
		// The shared header handler from BaseActivity; the test checks that this icon finishes the
		// screen.
		findViewById(R.id.imgBlueClose).setOnClickListener(headerClickHandler);
	}

}
