/*
 * Shows the menu of exercises and passes on the difficulty level the menu was started with.
 * onCreate reads "Level" from the launching Intent, styles and wires the buttons, and stores the
 * level in levelBundle. onClick maps the tapped button's id to a target activity and attaches that
 * bundle, so each exercise screen it opens receives the same level.
 */
package nornedor.MathForKids;

import android.content.Intent;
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

public class MainActivity extends BaseActivity implements View.OnClickListener {

	Button tablesButton, quizButton, countButton, additionButton,
			subtractionButton, multiplicationButton, divisionButton;
	TextView titleView;
	Typeface typeface;
	/**
	 * Read once in onCreate and copied into levelBundle, which is what the exercise screens
	 * actually receive.
	 */
	int level;
	Bundle levelBundle;
	ImageButton shareButton, settingsButton, infoButton;

	@Override
	public void onClick(View v) {
		// Stays null for share, settings and unknown ids, which either act on their own or do
		// nothing, so only the exercise and info cases reach the startActivity call at the end.
		Intent intent = null;

		switch (v.getId()) {
		case R.id.btnTables:

			intent = new Intent(MainActivity.this, TableList.class);
			intent.putExtras(levelBundle);
			break;

		case R.id.btnQuiz:
			intent = new Intent(MainActivity.this, TableQuiz.class);
			intent.putExtras(levelBundle);
			break;

		case R.id.btnCount:
			intent = new Intent(MainActivity.this, CountObjects.class);
			intent.putExtras(levelBundle);
			break;
		case R.id.btnAddition:
			intent = new Intent(MainActivity.this, Addition.class);
			intent.putExtras(levelBundle);
			break;
		case R.id.btnSubtraction:
			intent = new Intent(MainActivity.this, Subtraction.class);
			intent.putExtras(levelBundle);
			break;
		case R.id.btnMultiplication:
			intent = new Intent(MainActivity.this, Multiplication.class);
			intent.putExtras(levelBundle);
			break;
		case R.id.btnDivision:
			intent = new Intent(MainActivity.this, Division.class);
			intent.putExtras(levelBundle);
			break;
		// Share starts its own chooser right here instead of going through the shared call at the
		// end, so intent stays null in this case.
		case R.id.btnshare: {
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Math for Kids!!!");
			shareIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Math for kids with Addition, Subtraction, Division, Multiplication, Tables and quiz in your mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=nornedor.MathForKids");

			shareIntent = Intent.createChooser(shareIntent, "Share via");
			startActivity(shareIntent);
		}
			break;

		case R.id.btnsettings:
			openOptionsMenu();
			break;

		// Info uses an implicit Intent resolved by its action string and is started by the shared
		// call below.
		case R.id.btninfo: {
			intent = new Intent("nornedor.MathForKids.ABOUT");
			break;
		}

		default:
			break;
		}
		if (intent != null)
			startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");
		// getExtras() returns null when the launching Intent has no extras; a bundle without
		// "Level" reads as 0.
		level = getIntent().getExtras().getInt("Level");
		titleView = (TextView) findViewById(R.id.tv1);
		titleView.setTypeface(typeface);
		countButton = (Button) findViewById(R.id.btnCount);
		additionButton = (Button) findViewById(R.id.btnAddition);
		subtractionButton = (Button) findViewById(R.id.btnSubtraction);
		multiplicationButton = (Button) findViewById(R.id.btnMultiplication);
		divisionButton = (Button) findViewById(R.id.btnDivision);
		tablesButton = (Button) findViewById(R.id.btnTables);
		quizButton = (Button) findViewById(R.id.btnQuiz);
		
		tablesButton.setTypeface(typeface);
		quizButton.setTypeface(typeface);
		countButton.setTypeface(typeface);
		additionButton.setTypeface(typeface);
		subtractionButton.setTypeface(typeface);
		multiplicationButton.setTypeface(typeface);
		divisionButton.setTypeface(typeface);
		
		tablesButton.setOnClickListener(this);
		quizButton.setOnClickListener(this);
		countButton.setOnClickListener(this);
		additionButton.setOnClickListener(this);
		subtractionButton.setOnClickListener(this);
		multiplicationButton.setOnClickListener(this);
		divisionButton.setOnClickListener(this);
		shareButton = (ImageButton) findViewById(R.id.btnshare);
		settingsButton = (ImageButton) findViewById(R.id.btnsettings);
		infoButton = (ImageButton) findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		// The bundle is built after the listeners are registered; clicks are delivered only after
		// onCreate returns, so onClick finds the bundle set.
		levelBundle = new Bundle();
		levelBundle.putInt("Level", level);
		adjustLayoutHeight();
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

	/**
	 * Gives the main container the display height minus the status bar height. If the
	 * status_bar_height resource isn't found, the container gets the whole display height.
	 */
	public void adjustLayoutHeight() {
		// get screen height
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int devHeight = dm.heightPixels;

		// get status bar height
		int statusBarHeight = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}

		// resize your layout
		LinearLayout mainLayout = (LinearLayout) this
				.findViewById(R.id.mainContainer);
		ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
		params.height = devHeight - statusBarHeight;
		mainLayout.setLayoutParams(params);
	}
}
