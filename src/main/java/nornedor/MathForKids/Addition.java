/*
 * Runs an addition quiz screen. Each round shows two random operands and four answer buttons: one
 * holds their sum and three hold distinct wrong sums. The Level extra in the starting intent sets
 * the operand range, and nextQuestion fills the operands, correctSum and the distractor fields
 * that the labels and checkAnswer later read. A tap on an answer goes through onClick to
 * checkAnswer, which colours that button, updates the running tallies and locks the answers until
 * Next starts the following round. The share, settings and info buttons open a share chooser, the
 * options menu or an about screen.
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

/**
 * The activity is its own click listener for every button, so onClick tells the taps apart by view
 * id.
 */
public class Addition extends BaseGameActivity implements View.OnClickListener
{

	Button answer1Button, answer2Button, answer3Button, answer4Button,
			nextButton;
	TextView firstNumView, secondNumView, correctCountView,
			incorrectCountView, headView, correctResultView;
	ImageView signImage;

	/**
	 * These fields hold the current round. nextQuestion and generateDistractors write them and
	 * checkAnswer reads them; correctCount and incorrectCount keep growing across rounds for the
	 * life of the activity.
	 */
	int firstNumber, secondNumber;
	int correctCount = 0;
	int incorrectCount = 0;
	int distractor1, distractor2, distractor3;
	/**
	 * answerChoice is 1 to 4 for the tapped button. correctButtonIndex is 0 to 3 and puts
	 * correctSum on button correctButtonIndex + 1.
	 */
	int correctSum, correctButtonIndex, answerChoice;
	Random random;
	ImageButton shareButton, settingsButton, infoButton;
	Typeface typeface;
	/**
	 * Difficulty read from the Level extra: 0, 1 or 2 picks operand bound 10, 51 or 1000 in
	 * nextQuestion.
	 */
	int level;

	/**
	 * Scores the button named by answerChoice by parsing its label back to an int and comparing it
	 * with correctSum. The labels are always written from ints, so the parse succeeds. Example:
	 * with correctSum 12, a tap on a button reading 9 gets the wrong-answer background and
	 * incorrectCount goes up by one. Both branches disable the answers and enable Next, so each
	 * round is scored once. An answerChoice outside 1 to 4 matches no case and only refreshes the
	 * texts.
	 */
	private void checkAnswer()
	{

		switch (answerChoice)
		{
		case 1:
			if (Integer.parseInt(answer1Button.getText().toString()) != correctSum)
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
			if (Integer.parseInt(answer2Button.getText().toString()) != correctSum)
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
			if (Integer.parseInt(answer3Button.getText().toString()) != correctSum)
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
			if (Integer.parseInt(answer4Button.getText().toString()) != correctSum)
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
		// The tallies and the correct sum are shown after every answer, right or wrong;
		// nextQuestion clears the correct-sum line again.
		correctCountView.setText("Correct: " + correctCount);
		incorrectCountView.setText("Incorrect: " + incorrectCount);
		correctResultView.setText("Correct Answer: " + correctSum);
	}

	/**
	 * Fills three wrong answers, each the sum of two draws from 0 to bound-1, the same range the
	 * operands use. Example: with bound = 10 every candidate lies in 0 to 18. Each loop retries until
	 * its value differs from correctSum and from the earlier distractors, so all four labels are
	 * distinct. This needs at least four possible sums, which holds for bound = 10, 51 and 1000.
	 */
	private void generateDistractors(int bound)
	{
		do
		{
			distractor1 = random.nextInt(bound) + random.nextInt(bound);
		} while (distractor1 == correctSum);
		do
		{
			distractor2 = random.nextInt(bound) + random.nextInt(bound);
		} while (distractor2 == distractor1 || distractor2 == correctSum);
		do
		{
			distractor3 = random.nextInt(bound) + random.nextInt(bound);
		} while (distractor3 == distractor1 || distractor3 == distractor2 || distractor3 == correctSum);

	}

	/**
	 * Applies the font loaded in onCreate to the text views and the Next button; the four answer
	 * buttons are not included.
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
	 * Starts a round. It re-enables the answers, clears the result line and restores the neutral
	 * background on all four buttons, then draws operands for the current level. Example at level
	 * 1: nextInt(51) yields 0 to 50 per operand, so correctSum lies in 0 to 100, and
	 * generateDistractors(51) draws wrong sums from the same range. A level other than 0, 1 or 2
	 * runs none of the blocks, and the previous operands and distractors stay.
	 */
	private void nextQuestion()
	{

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
		// A new generator is made each round. generateDistractors and the placement below read
		// this field, so it must be assigned before them.
		random = new Random();

		if (level == 0)
		{
			firstNumber = random.nextInt(10);
			secondNumber = random.nextInt(10);
			correctSum = firstNumber + secondNumber;
			generateDistractors(10);

		}

		if (level == 1)
		{
			firstNumber = random.nextInt(51);
			secondNumber = random.nextInt(51);
			correctSum = firstNumber + secondNumber;
			generateDistractors(51);

		}

		if (level == 2)
		{
			firstNumber = random.nextInt(1000);
			secondNumber = random.nextInt(1000);
			correctSum = firstNumber + secondNumber;
			generateDistractors(1000);

		}

		firstNumView.setText(firstNumber + "");
		secondNumView.setText(secondNumber + "");

		// Labels are written from ints, which keeps checkAnswer's parseInt valid.
		answer1Button.setText(correctSum + "");
		answer2Button.setText(distractor1 + "");
		answer3Button.setText(distractor2 + "");
		answer4Button.setText(distractor3 + "");

		// Chooses which button gets correctSum; the distractor that sat on that button moves to
		// button 1. Example: index 2 puts correctSum on button 3 and distractor2 on button 1,
		// while buttons 2 and 4 keep distractor1 and distractor3.
		correctButtonIndex = random.nextInt(4);
		if (correctButtonIndex == 0)
		{
			answer1Button.setText(correctSum + "");
			answer2Button.setText(distractor1 + "");
			answer3Button.setText(distractor2 + "");
			answer4Button.setText(distractor3 + "");

		}
		if (correctButtonIndex == 1)
		{
			answer2Button.setText(correctSum + "");
			answer1Button.setText(distractor1 + "");
			answer3Button.setText(distractor2 + "");
			answer4Button.setText(distractor3 + "");
		}
		if (correctButtonIndex == 2)
		{
			answer3Button.setText(correctSum + "");
			answer2Button.setText(distractor1 + "");
			answer1Button.setText(distractor2 + "");
			answer4Button.setText(distractor3 + "");
		}
		if (correctButtonIndex == 3)
		{
			answer4Button.setText(correctSum + "");
			answer2Button.setText(distractor1 + "");
			answer3Button.setText(distractor2 + "");
			answer1Button.setText(distractor3 + "");
		}

	}

	/**
	 * The answer buttons and Next are always in opposite states. true opens a round for answering;
	 * false locks it after a choice so that only Next can be tapped.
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
	  * Stretches the root container to the display height in pixels, as reported by the
	  * default display, less the status bar.
	  */
	 public void adjustLayoutHeight() 
	 {
	
			  int realHeight = 0;
			  DisplayMetrics metrics = new DisplayMetrics();
			  getWindowManager().getDefaultDisplay().getMetrics(metrics);
			  
			  realHeight = metrics.heightPixels;
			  
			  // getIdentifier returns 0 when the platform has no such dimension, and then the full
			  // height is kept. Example: heightPixels 1920 and a 72-pixel status bar give 1848.
			  int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			  
			  
			  	  
			  if (resourceId > 0)
			  {
			   realHeight -= getResources().getDimensionPixelSize(resourceId);
			  }
			  
			  LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainContainer);
			  
			  // The changed params go back through setLayoutParams so the container is laid out
			  // again at the new height.
			  ViewGroup.LayoutParams layoutParams  = mainLayout.getLayoutParams();
			  layoutParams.height = realHeight;
				  mainLayout.setLayoutParams(layoutParams);
				  // Change the height of the root layout 
			  
	 }

	@Override
	public void onClick(View v)
	{

		Intent aboutIntent;
		// Answer taps store 1 to 4 in answerChoice before checkAnswer reads it; Next builds a new
		// round.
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
			// Sends a fixed plain-text message with a subject through the system chooser, so the
			// user picks the app that receives it.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Math for Kids!!!");
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Math for kids with Addition, Subtraction, Division, Multiplication, Tables and quiz in your mobile. Download Now Free!!! "
									+ "https://play.google.com/store/apps/details?id=nornedor.MathForKids");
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
			// The about screen is reached by this action string, so an activity must declare an
			// intent filter for that action.
			aboutIntent = new Intent(
					"nornedor.MathForKids.ABOUT");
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

		// The starting intent must carry extras. getInt gives 0, the easiest level, when the Level
		// key is absent from them.
		level = this.getIntent().getExtras().getInt("Level");

		// Views are bound before applyTypeface and nextQuestion, which use them.
		firstNumView = (TextView) findViewById(R.id.tvFirstNum);
		secondNumView = (TextView) findViewById(R.id.tvSecondNum);
		correctCountView = (TextView) findViewById(R.id.tvCorrectAnswer);
		incorrectCountView = (TextView) findViewById(R.id.tvIncorrectAnswer);
		headView = (TextView) findViewById(R.id.tvHead);
		correctResultView = (TextView) findViewById(R.id.tvCorrectResult);
		answer1Button = (Button) findViewById(R.id.btnAns1);
		answer2Button = (Button) findViewById(R.id.btnAns2);
		answer3Button = (Button) findViewById(R.id.btnAns3);
		answer4Button = (Button) findViewById(R.id.btnAns4);
		nextButton = (Button) findViewById(R.id.btnNextQuestion);
		signImage = (ImageView) findViewById(R.id.ivSign);
		signImage.setImageResource(R.drawable.plussign);

		answer1Button.setOnClickListener(this);
		answer2Button.setOnClickListener(this);
		answer3Button.setOnClickListener(this);
		answer4Button.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		applyTypeface();
		headView.setText("Addition");
		// The first round is built once the level is read and the answer views are bound; the
		// share, settings and info buttons are bound afterwards because nextQuestion does not
		// touch them.
		nextQuestion();
		
		shareButton = (ImageButton) findViewById(R.id.btnshare);		
		settingsButton = (ImageButton)findViewById(R.id.btnsettings);
		infoButton = (ImageButton)findViewById(R.id.btninfo);	
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);	
		// Runs after setContentView, so mainContainer can be found.
		adjustLayoutHeight();


	}

	/**
	 * The lifecycle overrides only call the base class; the round and the tallies live in the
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
