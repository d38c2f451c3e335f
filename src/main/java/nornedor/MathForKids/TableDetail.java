/*
 * Shows one multiplication table at a time, from 1 X n up to 10 X n, and lets the user step
 * between tables with the previous and next buttons. onCreate takes the starting table from the
 * ChapterNumber extra, renders it with showTable and sets button visibility with updateNavButtons;
 * each later press changes currentTable, redraws within the 1 to maxTable range and updates the
 * buttons again.
 */
package nornedor.MathForKids;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import base.BaseActivity;

import java.util.Random;

public class TableDetail extends BaseActivity implements View.OnClickListener {
	Bundle extras;
	TextView[] rowViews;
	int[] rowViewIds;
	int startTable;
	TextView titleView;
	Random random;
	ImageButton prevButton, nextButton, settingsButton;
	ScrollView scrollView;
	Typeface typeface;
	int currentTable;
	/**
	 * Cycles 0, 1, 2 and wraps back to 0 on the pressLimit-th navigation press.
	 */
	int pressCount = 0;
	int pressLimit = 3;
	int maxTable = 20;
	int tableCount = 20;
	int[] rowColors = { Color.RED, Color.BLUE, Color.RED, Color.MAGENTA, Color.DKGRAY, };

	/**
	 * Renders currentTable into the title and the ten row views; for table 7 the third row reads 7
	 * X 3 = 21.
	 */
	private void showTable() {
		// load text view for the title
		titleView.setText("Table of " + currentTable);
		titleView.setTypeface(typeface);
		// load text views for rows and set text and color
		for (int i = 0; i < 10; i++) {
			// Row views are looked up on each call, so rowViewIds must be filled before the first
			// showTable.
			rowViews[i] = (TextView) findViewById(rowViewIds[i]);
			rowViews[i].setText(currentTable + " X " + (i + 1) + " = " + (currentTable * (i + 1)));
			rowViews[i].setTypeface(typeface);
			rowViews[i].setTextColor(Color.WHITE);
		}
		// Returns to the top so a new table is not shown scrolled partway down.
		scrollView.scrollTo(0, 0);
	}

	/**
	 * At table 1 or lower only the previous button is hidden, at maxTable the next button is
	 * hidden, and anywhere between both are shown; moving from 20 to 19 therefore shows both
	 * again.
	 */
	private void updateNavButtons() {
		if (currentTable <= 1) {
			prevButton.setVisibility(View.INVISIBLE);

		} else if (currentTable == maxTable) {
			nextButton.setVisibility(View.INVISIBLE);
			prevButton.setVisibility(View.VISIBLE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
	}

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
		switch (v.getId()) {
		case R.id.btnprev:
			// Stepping below 1 keeps the old rows on screen and holds currentTable at 0.
			--currentTable;
			if (currentTable > 0) {
				showTable();
			} else {
				currentTable = 0;
			}
			pressCount++;
			if (pressCount >= pressLimit) {
				pressCount = 0;
			}
			updateNavButtons();
			break;
		case R.id.btnnext:
			++currentTable;
			if (currentTable <= maxTable) {
				showTable();
			} else {
				// Past maxTable the rows are not redrawn and currentTable stays at maxTable.
				currentTable = maxTable;
			}
			pressCount++;
			if (pressCount >= pressLimit) {
				pressCount = 0;
			}
			updateNavButtons();
			break;
		case R.id.btnsettings:
			openOptionsMenu();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabledetail);
		random = new Random();
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");
		rowViewIds = new int[10];
		// create array for the row views
		rowViews = new TextView[10];
		rowViewIds[0] = R.id.tvTableDetail1;
		rowViewIds[1] = R.id.tvTableDetail2;
		rowViewIds[2] = R.id.tvTableDetail3;
		rowViewIds[3] = R.id.tvTableDetail4;
		rowViewIds[4] = R.id.tvTableDetail5;
		rowViewIds[5] = R.id.tvTableDetail6;
		rowViewIds[6] = R.id.tvTableDetail7;
		rowViewIds[7] = R.id.tvTableDetail8;
		rowViewIds[8] = R.id.tvTableDetail9;
		rowViewIds[9] = R.id.tvTableDetail10;
		scrollView = (ScrollView) findViewById(R.id.scrollView1);
		extras = getIntent().getExtras();
		// get start table from table list screen
		currentTable = startTable = extras.getInt("ChapterNumber");
		// load title view and set typeface
		titleView = (TextView) findViewById(R.id.tv1);
		titleView.setTypeface(typeface);
		// instantiate buttons
		prevButton = (ImageButton) findViewById(R.id.btnprev);
		nextButton = (ImageButton) findViewById(R.id.btnnext);
		settingsButton = (ImageButton) findViewById(R.id.btnsettings);
		// set on click listeners
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		showTable();
		// For table 1 this call is skipped, so both buttons keep the visibility set in the layout.
		if (currentTable != 1) {
			updateNavButtons();
		}
		fitLayoutToScreen();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		finish();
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
