/*
 * Shows a level menu. The Easy, Medium and Hard buttons each start MainActivity with an integer
 * Level extra of 0, 1 or 2, and Exit finishes this screen. onCreate binds the views, applies a
 * font and registers this activity as the click listener. It also creates one Intent and one
 * Bundle that every level tap reuses. The share, settings and info buttons open a share chooser,
 * the options menu or an about screen, and the root container is stretched to the display height
 * less the status bar.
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

public class ChooseLevel extends BaseActivity implements View.OnClickListener 
{

	Button easyButton, mediumButton, hardButton, exitButton;
	TextView titleView;
	Typeface typeface;
	/**
	 * One intent and one bundle are created in onCreate and reused by every level tap; each tap
	 * overwrites the Level key before the bundle is copied into the intent's extras.
	 */
	Intent levelIntent;
	Bundle levelBundle;
	ImageButton shareButton, settingsButton, infoButton ;

	 /**
	  * Stretches the root container to the display height in pixels, less the status bar.
	  */
	 public void adjustLayoutHeight() 
	 {
	
			  int realHeight = 0;
			  DisplayMetrics metrics = new DisplayMetrics();
			  getWindowManager().getDefaultDisplay().getMetrics(metrics);
			  
			  realHeight = metrics.heightPixels;
			  
			  // A missing status-bar dimension gives id 0 and leaves the full display height in
			  // place.
			  int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			  
			  
			  	  
			  if (resourceId > 0)
			  {
			   realHeight -= getResources().getDimensionPixelSize(resourceId);
			  }
			  
			  LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainContainer);
			  
			  // Passing the params back through setLayoutParams makes the container lay out again
			  // at the new height.
			  ViewGroup.LayoutParams layoutParams  = mainLayout.getLayoutParams();
			  layoutParams.height = realHeight;
				  mainLayout.setLayoutParams(layoutParams);
				  // Change the height of the root layout 
			  
	 }

	@Override
	public void onClick(View v) 
	{
		Intent aboutIntent;
		// The three level cases differ only in the Level value: 0 for Easy, 1 for Medium and 2 for
		// Hard. Addition and CountObjects read the same key and values from their starting intent.
		switch (v.getId()) 
	
		{
		
		    case R.id.btnshare:
		          {
		          // Sends a fixed plain-text message with a subject through the system chooser,
		          // letting the user pick the receiving app.
		          Intent sendIntent = new Intent(Intent.ACTION_SEND);
		          sendIntent.setType("text/plain");
		          sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Math for Kids!!!");
		          sendIntent.putExtra(Intent.EXTRA_TEXT ,"Math for kids with Addition, Subtraction, Division, Multiplication, Tables and quiz in your mobile. Download Now Free!!! " +"https://play.google.com/store/apps/details?id=nornedor.MathForKids");
		          Intent chooser = Intent.createChooser(sendIntent, "Share via");
		          startActivity(chooser);
		          break;
		          }
		   
		   
		    case R.id.btnsettings:
		     {
		      openOptionsMenu();
		      break;
		     }
		    case R.id.btninfo:
		     {
		      // Resolved through this action string, so some activity must declare a matching
		      // intent filter.
		      aboutIntent = new Intent("nornedor.MathForKids.ABOUT");
		      startActivity(aboutIntent);
		      break;
		     }
			case R.id.btnExitApp:
			{
				// Closes only this activity.
				finish();
				break;
		
			}
			case R.id.btnEasy:
			{
				levelBundle.putInt("Level", 0);
				// putExtras copies the bundle's entries into the intent, so the reused intent
				// carries the Level of the latest tap.
				levelIntent.putExtras(levelBundle);
				startActivity(levelIntent);
				break;
			}
			case R.id.btnHard:
			{
				levelBundle.putInt("Level", 2);
				levelIntent.putExtras(levelBundle);
				startActivity(levelIntent);
				break;

			}
			case R.id.btnMedium:

			{
				levelBundle.putInt("Level", 1);
				levelIntent.putExtras(levelBundle);
				startActivity(levelIntent);
				break;

			}
		}

	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chooselevel);
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");

		easyButton = (Button) findViewById(R.id.btnEasy);
		mediumButton = (Button) findViewById(R.id.btnMedium);
		hardButton = (Button) findViewById(R.id.btnHard);
		exitButton = (Button) findViewById(R.id.btnExitApp);
		titleView = (TextView) findViewById(R.id.tvFirstNum);
		titleView.setTypeface(typeface);
		easyButton.setTypeface(typeface);
		mediumButton.setTypeface(typeface);
		hardButton.setTypeface(typeface);
		exitButton.setTypeface(typeface);

		easyButton.setOnClickListener(this);
		mediumButton.setOnClickListener(this);
		hardButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);

		shareButton = (ImageButton) findViewById(R.id.btnshare);		
		settingsButton = (ImageButton)findViewById(R.id.btnsettings);
		infoButton = (ImageButton)findViewById(R.id.btninfo);	
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		
		// Both objects are created here, before any click can arrive, because the level cases use
		// them directly.
		levelIntent = new Intent(this, MainActivity.class);
		levelBundle = new Bundle();
		// Runs after setContentView, so mainContainer exists.
		adjustLayoutHeight();
	}

	/**
	 * The lifecycle overrides only call the base class.
	 */
	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		
		super.onResume();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

}
