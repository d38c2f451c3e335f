/*
 * Runs a counting quiz on the shared calculations layout. Each round shows one to ten copies of
 * one of seven pictures, plus four answer buttons: one holds the count and three hold distinct
 * wrong counts. onCreate hides the number and sign views, shows the two picture rows and binds ten
 * ImageViews into objectImages at indices 1 to 10. nextQuestion hides every picture, draws the
 * count and lets showObjects pick a picture and reveal that many, then fills and places the
 * labels. checkAnswer scores a tap and locks the answers until Next is tapped.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseGameActivity;

import java.util.Random;

public class CountObjects extends BaseGameActivity implements View.OnClickListener
{

	Button answer1Button, answer2Button, answer3Button, answer4Button,
			nextButton;
	TextView firstNumView, secondNumView, correctCountView,
			incorrectCountView, headView, correctResultView;

	/**
	 * These two rows hold the ten pictures; onCreate makes them visible because the arithmetic
	 * screens use the same layout.
	 */
	LinearLayout firstRow, secondRow;

	ImageButton shareButton, settingsButton, infoButton ;
	/**
	 * objectCount and correctAnswer hold the same value each round. correctButtonIndex is 0 to 3
	 * and puts the count on button index + 1.
	 */
	int objectCount, correctAnswer, correctButtonIndex;
	int distractor1, distractor2, distractor3;
	/**
	 * answerChoice is 1 to 4 for the tapped button and is set by onClick just before checkAnswer
	 * reads it.
	 */
	int answerChoice;
	int correctCount = 0;
	int incorrectCount = 0;
	Random random;
	/**
	 * Eleven slots, with index 0 never assigned; all loops use indices 1 to 10, so slot j is the
	 * j-th picture.
	 */
	ImageView[] objectImages;
	ImageView signImage;

	int level;
	Typeface typeface;

	/**
	 * Parses the tapped button's label and compares it with correctAnswer, marking the button
	 * right or wrong and raising the matching tally. Example: with four pictures shown, a tap on a
	 * button reading 7 gets the wrong background and incorrectCount goes up by one. Both branches
	 * lock the answers and enable Next, so each round is scored once. An answerChoice outside 1 to
	 * 4 only refreshes the texts.
	 */
	private void checkAnswer()
	{

		switch (answerChoice)
		{
		case 1:
			if (Integer.parseInt(answer1Button.getText().toString()) != correctAnswer)
			{
				answer1Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswerButtonsEnabled(false);
				incorrectCount++;
			} else
			{
				answer1Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswerButtonsEnabled(false);
				correctCount++;
			}
			break;
		case 2:
			if (Integer.parseInt(answer2Button.getText().toString()) != correctAnswer)
			{
				answer2Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswerButtonsEnabled(false);
				incorrectCount++;
			} else
			{
				answer2Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswerButtonsEnabled(false);
				correctCount++;
			}
			break;
		case 3:
			if (Integer.parseInt(answer3Button.getText().toString()) != correctAnswer)
			{
				answer3Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswerButtonsEnabled(false);
				incorrectCount++;
			} else
			{
				answer3Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswerButtonsEnabled(false);
				correctCount++;
			}
			break;
		case 4:
			if (Integer.parseInt(answer4Button.getText().toString()) != correctAnswer)
			{
				answer4Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswerButtonsEnabled(false);
				incorrectCount++;
			} else
			{
				answer4Button.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswerButtonsEnabled(false);
				correctCount++;
			}
			break;

		}
		// The tallies and the true count are shown after every answer; nextQuestion clears the
		// count line again.
		correctCountView.setText("Correct: " + correctCount);
		incorrectCountView.setText("Incorrect: " + incorrectCount);
		correctResultView.setText("Correct Answer: " + correctAnswer);
	}

	/**
	 * Draws three distinct wrong counts from 0 to bound-1, each different from correctAnswer. With
	 * bound = 11 the range is 0 to 10, so a distractor can be 0 even though the real count is at
	 * least 1.
	 */
	private void generateDistractors(int bound)
	{
		// With bound 11, even the third loop has eight values left after excluding correctAnswer
		// and the two earlier distractors, so the loop always finds a value.
		do
		{
			distractor1 = random.nextInt(bound);
		} while (distractor1 == correctAnswer);
		do
		{
			distractor2 = random.nextInt(bound);
		} while (distractor2 == distractor1 || distractor2 == correctAnswer);
		do
		{
			distractor3 = random.nextInt(bound);
		} while (distractor3 == distractor1 || distractor3 == distractor2 || distractor3 == correctAnswer);

	}

	/**
	 * Sets all ten pictures to GONE, so they take no space. Without this, pictures from a larger
	 * earlier count would stay on screen, because showObjects only makes the first objectCount
	 * slots visible.
	 */
	private void hideObjects()
	{
		objectImages[1].setVisibility(View.GONE);
		objectImages[2].setVisibility(View.GONE);
		objectImages[3].setVisibility(View.GONE);
		objectImages[4].setVisibility(View.GONE);
		objectImages[5].setVisibility(View.GONE);
		objectImages[6].setVisibility(View.GONE);
		objectImages[7].setVisibility(View.GONE);
		objectImages[8].setVisibility(View.GONE);
		objectImages[9].setVisibility(View.GONE);
		objectImages[10].setVisibility(View.GONE);

	}

	/**
	 * The operand views are invisible on this screen but are still styled.
	 */
	private void applyTypeface()
	{
		firstNumView.setTypeface(typeface);
		secondNumView.setTypeface(typeface);
		correctCountView.setTypeface(typeface);
		incorrectCountView.setTypeface(typeface);
		headView.setTypeface(typeface);
		correctResultView.setTypeface(typeface);
		nextButton.setTypeface(typeface);
	}

	/**
	 * Starts a round. It resets the answer buttons, then draws objectCount with nextInt(10) + 1,
	 * which gives 1 to 10 and never 0. The order matters: hideObjects must run before showObjects,
	 * and random must be assigned before showObjects and generateDistractors read it.
	 */
	private void nextQuestion()
	{
		hideObjects();
		setAnswerButtonsEnabled(true);
		correctResultView.setText("");
		answer1Button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));
		answer2Button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));
		answer3Button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));
		answer4Button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));

		random = new Random();
		objectCount = random.nextInt(10) + 1;
		correctAnswer = objectCount;

		showObjects(objectCount);

		// Bound 11 lets wrong counts span 0 to 10, so they cover every possible count and also
		// zero.
		generateDistractors(11);

		answer1Button.setText(correctAnswer + "");
		answer2Button.setText(distractor1 + "");
		answer3Button.setText(distractor2 + "");
		answer4Button.setText(distractor3 + "");

		// Chooses the button for the count; the distractor that sat there moves to button 1.
		// Example: index 3 puts correctAnswer on button 4 and distractor3 on button 1.
		correctButtonIndex = random.nextInt(4);
		if (correctButtonIndex == 0)
		{
			answer1Button.setText(correctAnswer + "");
			answer2Button.setText(distractor1 + "");
			answer3Button.setText(distractor2 + "");
			answer4Button.setText(distractor3 + "");

		}
		if (correctButtonIndex == 1)
		{
			answer2Button.setText(correctAnswer + "");
			answer1Button.setText(distractor1 + "");
			answer3Button.setText(distractor2 + "");
			answer4Button.setText(distractor3 + "");
		}
		if (correctButtonIndex == 2)
		{
			answer3Button.setText(correctAnswer + "");
			answer2Button.setText(distractor1 + "");
			answer1Button.setText(distractor2 + "");
			answer4Button.setText(distractor3 + "");
		}
		if (correctButtonIndex == 3)
		{
			answer4Button.setText(correctAnswer + "");
			answer2Button.setText(distractor1 + "");
			answer3Button.setText(distractor2 + "");
			answer1Button.setText(distractor3 + "");
		}

	}

	/**
	 * Draws a style from 0 to 6 and sets the matching picture on all ten slots, hidden or not, so
	 * every revealed object looks the same. It then shows slots 1 to objectCount. Example:
	 * objectCount 4 reveals slots 1 to 4 and leaves slots 5 to 10 hidden by hideObjects.
	 * objectCount must stay within 1 to 10 to index inside the array.
	 */
	private void showObjects(int objectCount)
	{

		int style = random.nextInt(7);
		if (style == 0)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle1);
			}

		} else if (style == 1)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle2);
			}

		} else if (style == 2)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle3);
			}
		} else if (style == 3)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle4);
			}
		} else if (style == 4)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle5);
			}
		} else if (style == 5)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle6);
			}
		} else if (style == 6)
		{
			for (int i = 1; i < 11; i++)
			{
				objectImages[i].setImageResource(R.drawable.imgstyle7);
			}
		}
		for (int j = 1; j <= objectCount; j++)
		{
			objectImages[j].setVisibility(View.VISIBLE);
		}

	}

	/**
	 * The answer buttons and Next are always in opposite states: true opens a round, and false
	 * locks it after a choice so only Next works.
	 */
	private void setAnswerButtonsEnabled(boolean enabled)
	{
		answer1Button.setEnabled(enabled);
		answer2Button.setEnabled(enabled);
		answer3Button.setEnabled(enabled);
		answer4Button.setEnabled(enabled);
		nextButton.setEnabled(!enabled);

	}
	
	 /**
	  * Stretches the root container to the display height in pixels, less the status bar.
	  */
	 public void adjustLayoutHeight() 
	 {
	
			  int realHeight = 0;
			  DisplayMetrics metrics = new DisplayMetrics();
			  getWindowManager().getDefaultDisplay().getMetrics(metrics);
			  
			  realHeight = metrics.heightPixels;
			  
			  // getIdentifier returns 0 when there is no status-bar dimension, leaving the full
			  // height. Example: 1280 pixels less a 50-pixel bar gives 1230.
			  int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			  
			  
			  	  
			  if (resourceId > 0)
			  {
			   realHeight -= getResources().getDimensionPixelSize(resourceId);
			  }
			  
			  LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainContainer);
			  
			  // Reassigning the params triggers a new layout at the changed height.
			  ViewGroup.LayoutParams layoutParams  = mainLayout.getLayoutParams();
			  layoutParams.height = realHeight;
				  mainLayout.setLayoutParams(layoutParams);
				  // Change the height of the root layout 
			  
	 }

	@Override
	public void onClick(View v)
	{

		Intent aboutIntent;
		// Answer taps record 1 to 4 in answerChoice before checkAnswer; Next builds a fresh round.
		switch (v.getId())

		{
		case R.id.btnAns1:
			answerChoice = 1;
			checkAnswer();

			break;

		case R.id.btnAns2:
			answerChoice = 2;
			checkAnswer();
			break;
		case R.id.btnAns3:
			answerChoice = 3;
			checkAnswer();
			break;
		case R.id.btnAns4:
			answerChoice = 4;
			checkAnswer();
			break;
		case R.id.btnNextQuestion:
			nextQuestion();
			break;

		    case R.id.btnshare:
	          {
	          // Sends a fixed plain-text message through the system chooser, so the user selects
	          // the target app.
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
	      // The about screen is found by this action string through an activity's intent filter.
	      aboutIntent = new Intent("nornedor.MathForKids.ABOUT");
	      startActivity(aboutIntent);
	      break;
	     }

		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculations);
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");

		// The starting intent must carry extras; getInt returns 0 when the Level key is absent
		// from them.
		level = this.getIntent().getExtras().getInt("Level");

		firstNumView = (TextView) findViewById(R.id.tvFirstNum);
		secondNumView = (TextView) findViewById(R.id.tvSecondNum);
		correctCountView = (TextView) findViewById(R.id.tvCorrectAnswer);
		incorrectCountView = (TextView) findViewById(R.id.tvIncorrectAnswer);
		headView = (TextView) findViewById(R.id.tvHead);
		correctResultView = (TextView) findViewById(R.id.tvCorrectResult);

		firstRow = (LinearLayout) findViewById(R.id.ll_firstRow);
		secondRow = (LinearLayout) findViewById(R.id.ll_secondRow);
		// Turns the arithmetic layout into a counting one. INVISIBLE keeps the operand views'
		// space, while GONE on the sign removes it.
		firstNumView.setVisibility(View.INVISIBLE);
		secondNumView.setVisibility(View.INVISIBLE);
		firstRow.setVisibility(View.VISIBLE);
		secondRow.setVisibility(View.VISIBLE);
		// The array must be filled before nextQuestion, because hideObjects and showObjects touch
		// slots 1 to 10.
		objectImages = new ImageView[11];
		signImage = (ImageView) findViewById(R.id.ivSign);
		signImage.setVisibility(View.GONE);
		objectImages[1] = (ImageView) findViewById(R.id.imageView1);
		objectImages[2] = (ImageView) findViewById(R.id.imageView2);
		objectImages[3] = (ImageView) findViewById(R.id.imageView3);
		objectImages[4] = (ImageView) findViewById(R.id.imageView4);
		objectImages[5] = (ImageView) findViewById(R.id.imageView5);
		objectImages[6] = (ImageView) findViewById(R.id.imageView6);
		objectImages[7] = (ImageView) findViewById(R.id.imageView7);
		objectImages[8] = (ImageView) findViewById(R.id.imageView8);
		objectImages[9] = (ImageView) findViewById(R.id.imageView9);
		objectImages[10] = (ImageView) findViewById(R.id.imageView10);

		answer1Button = (Button) findViewById(R.id.btnAns1);
		answer2Button = (Button) findViewById(R.id.btnAns2);
		answer3Button = (Button) findViewById(R.id.btnAns3);
		answer4Button = (Button) findViewById(R.id.btnAns4);
		nextButton = (Button) findViewById(R.id.btnNextQuestion);

		answer1Button.setOnClickListener(this);
		answer2Button.setOnClickListener(this);
		answer3Button.setOnClickListener(this);
		answer4Button.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		applyTypeface();
		headView.setText("Count Object");
		// The first round is built once all picture slots and answer views are bound.
		nextQuestion();
		
		shareButton = (ImageButton) findViewById(R.id.btnshare);		
		settingsButton = (ImageButton)findViewById(R.id.btnsettings);
		infoButton = (ImageButton)findViewById(R.id.btninfo);	
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);	
		// Runs after setContentView, so mainContainer is in the view hierarchy.
		adjustLayoutHeight();

	}

	/**
	 * The lifecycle overrides only call the base class; the round and the tallies are kept in the
	 * fields alone.
	 */
	@Override
	public void onPause()
	{
		super.onPause();

	}

	@Override
	public void onResume()
	{
		super.onResume();

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

}
