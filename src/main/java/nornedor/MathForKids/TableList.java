/*
 * Builds a grid of twenty buttons labelled Table of 1 to Table of 20 and opens TableDetail for the
 * one tapped. onCreate must run first: it looks up the buttons by id, styles them, registers this
 * activity as their click listener and creates the single detailIntent and extras bundle that
 * every table tap reuses. onClick writes the chosen number under the ChapterNumber key, which
 * TableDetail reads as its starting table, and starts the detail screen; the header buttons open
 * the about screen, the options menu or a share chooser.
 */
package nornedor.MathForKids;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

public class TableList extends BaseActivity implements View.OnClickListener {
	Button[] tableButtons;
	ImageButton shareButton, infoButton, settingsButton;
	int[] tableButtonIds;
	/**
	 * Created once in onCreate and reused for every table tap; the extras bundle is merged into it
	 * each time.
	 */
	Intent detailIntent;
	Typeface typeface;
	TextView headingView;
	int tableCount = 20;
	Bundle extras;

	/**
	 * Sizes the main container to the display height less the status bar; when the status bar
	 * dimension is not found, getIdentifier gives 0 and the full height is used.
	 */
	public void fitLayoutToScreen() {
		// load display metrics
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (statusBarHeightId > 0) {
			height -= getResources().getDimensionPixelSize(statusBarHeightId);
		}
		// resize main container to the screen height
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainContainer);
		ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
		params.height = height;
		mainLayout.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// Each id branch handles one button; only ids registered in onCreate reach this method.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.btninfo:
			intent = new Intent("nornedor.MathForKids.ABOUT");
			startActivity(intent);
			break;
		case R.id.btnshare:
			// The share text is sent as text/plain through a chooser so the user selects the
			// receiving app.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Math for Kids!!!");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Math for kids with Addition, Subtraction, Division, Multiplication, Tables and quiz in your mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=nornedor.MathForKids");
			Intent chooserIntent = Intent.createChooser(shareIntent, "Share via");
			startActivity(chooserIntent);
			break;
		case R.id.btnsettings:
			openOptionsMenu();
			break;
		// Each table button stores its number, btn1 giving 1 up to btn20 giving 20, in the shared
		// bundle; putExtras merges it into detailIntent, replacing the previous ChapterNumber so
		// the last tap decides which table TableDetail opens.
		case R.id.btn1:
			extras.putInt("ChapterNumber", 1);
			detailIntent.putExtras(extras);
			startActivity(detailIntent);
			break;
		case R.id.btn2:
			extras.putInt("ChapterNumber", 2);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn3:
			extras.putInt("ChapterNumber", 3);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn4:
			extras.putInt("ChapterNumber", 4);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn5:
			extras.putInt("ChapterNumber", 5);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn6:
			extras.putInt("ChapterNumber", 6);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn7:
			extras.putInt("ChapterNumber", 7);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn8:
			extras.putInt("ChapterNumber", 8);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn9:
			extras.putInt("ChapterNumber", 9);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn10:
			extras.putInt("ChapterNumber", 10);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn11:
			extras.putInt("ChapterNumber", 11);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn12:
			extras.putInt("ChapterNumber", 12);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn13:
			extras.putInt("ChapterNumber", 13);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn14:
			extras.putInt("ChapterNumber", 14);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn15:
			extras.putInt("ChapterNumber", 15);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn16:
			extras.putInt("ChapterNumber", 16);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn17:
			extras.putInt("ChapterNumber", 17);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn18:
			extras.putInt("ChapterNumber", 18);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn19:
			extras.putInt("ChapterNumber", 19);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;
		case R.id.btn20:
			extras.putInt("ChapterNumber", 20);
			detailIntent.putExtras(extras);

			startActivity(detailIntent);
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tableslist);
		// Arrays are sized from tableCount, which must stay equal to the number of ids assigned
		// below for the loop to find a view for every slot.
		tableButtonIds = new int[tableCount];
		tableButtons = new Button[tableCount];
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");
		headingView = (TextView) findViewById(R.id.tvHeadingtxt);
		headingView.setTypeface(typeface);
		tableButtonIds[0] = R.id.btn1;
		tableButtonIds[1] = R.id.btn2;
		tableButtonIds[2] = R.id.btn3;
		tableButtonIds[3] = R.id.btn4;
		tableButtonIds[4] = R.id.btn5;
		tableButtonIds[5] = R.id.btn6;
		tableButtonIds[6] = R.id.btn7;
		tableButtonIds[7] = R.id.btn8;
		tableButtonIds[8] = R.id.btn9;
		tableButtonIds[9] = R.id.btn10;
		tableButtonIds[10] = R.id.btn11;
		tableButtonIds[11] = R.id.btn12;
		tableButtonIds[12] = R.id.btn13;
		tableButtonIds[13] = R.id.btn14;
		tableButtonIds[14] = R.id.btn15;
		tableButtonIds[15] = R.id.btn16;
		tableButtonIds[16] = R.id.btn17;
		tableButtonIds[17] = R.id.btn18;
		tableButtonIds[18] = R.id.btn19;
		tableButtonIds[19] = R.id.btn20;
		// Labels use i + 1 so array index 0 shows Table of 1, matching the number onClick passes
		// for btn1.
		for (int i = 0; i < tableCount; i++) {
			tableButtons[i] = (Button) findViewById(tableButtonIds[i]);
			tableButtons[i].setText("Table of " + (i + 1));
			tableButtons[i].setOnClickListener(this);
			tableButtons[i].setTypeface(typeface);
			tableButtons[i].setTextColor(Color.rgb(209, 4, 122));
		}
		shareButton = (ImageButton) findViewById(R.id.btnshare);
		settingsButton = (ImageButton) findViewById(R.id.btnsettings);
		infoButton = (ImageButton) findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		// Explicit intent to TableDetail; building it here lets every table button reuse it.
		detailIntent = new Intent(TableList.this, TableDetail.class);
		// Starts empty and gains the ChapterNumber key on the first table tap.
		extras = new Bundle();
		fitLayoutToScreen();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
