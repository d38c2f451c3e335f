package nornedor.MathForKids;

import android.os.Bundle;

import base.BaseActivity;

/**
 * About screen, opened by the info button through the action "nornedor.MathForKids.ABOUT".
 */
public class About extends BaseActivity {

	/**
	 * Tests read each root child of this layout as TextView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
