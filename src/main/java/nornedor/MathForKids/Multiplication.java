/*
 * Runs a multiple-choice multiplication drill that shows two factors and places their product on
 * one of four buttons at random, with three different wrong products on the others. onCreate reads
 * the difficulty level from the launching Intent, binds the views and draws the first question.
 * onClick then alternates between two steps: checkAnswer scores the tapped answer and locks the
 * answers, and nextQuestion unlocks them, draws the factors for the level and deals the answers.
 * The level, the current question and the tallies are fields shared by these methods.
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

import common.CalculationActivity;

import java.util.Random;

public class Multiplication extends CalculationActivity implements View.OnClickListener {

	TextView firstNumView, secondNumView, correctCountView,
			incorrectCountView, headView, correctResultView;
	ImageView signImage;
	/**
	 * Running tallies that are raised once per answered question and are never reset while the
	 * activity lives.
	 */
	int correctCount = 0, incorrectCount = 0;
	/**
	 * selectedAnswer is the tapped button as 1 to 4, and level is the difficulty read in onCreate.
	 * The other fields hold the current question, set in nextQuestion.
	 */
	int firstNum, secondNum, correctAnswer, correctButtonIndex, distractor1,
			distractor2, distractor3, level,selectedAnswer;
	Button answerButton1, answerButton2, answerButton3, answerButton4,
			nextQuestionButton;
	Random random;
	Typeface typeface;
	ImageButton shareButton, settingsButton, infoButton;

	/**
	 * Parses the tapped button's label back into an int and compares it with correctAnswer to
	 * colour that button. It then disables all four answers so the question scores once, refreshes
	 * both tallies and reveals the correct product.
	 */
	private void checkAnswer() {

		switch (selectedAnswer) {
		case 1:
			if (Integer.parseInt(answerButton1.getText().toString()) == correctAnswer) {
				answerButton1.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswersEnabled(false);
				correctCount++;
			} else {
				answerButton1.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswersEnabled(false);
				incorrectCount++;
			}
			break;
		case 2:
			if (Integer.parseInt(answerButton2.getText().toString()) == correctAnswer) {
				answerButton2.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswersEnabled(false);
				correctCount++;
			} else {
				answerButton2.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswersEnabled(false);
				incorrectCount++;
			}
			break;
		case 3:
			if (Integer.parseInt(answerButton3.getText().toString()) == correctAnswer) {
				answerButton3.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswersEnabled(false);
				correctCount++;
			} else {
				answerButton3.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswersEnabled(false);
				incorrectCount++;
			}
			break;
		case 4:
			if (Integer.parseInt(answerButton4.getText().toString()) == correctAnswer) {
				answerButton4.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btncorrectanswer));
				setAnswersEnabled(false);
				correctCount++;
			} else {
				answerButton4.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.btnwronganswer));
				setAnswersEnabled(false);
				incorrectCount++;
			}

		default:
			break;
		}

		correctCountView.setText("Correct: " + correctCount);
		incorrectCountView.setText("Incorrect: " + incorrectCount);
		correctResultView.setText("Correct Answer: " + correctAnswer);
	}

	/**
	 * Sets each distractor to the product of two random factors from 0 to limitForRandomNum minus
	 * 1, redrawing until it differs from correctAnswer and from the earlier distractors;
	 * correctAnswer must be set first. With a limit of 10 the products range from 0 to 81. For
	 * example, 3 times 7 gives 21, which is kept unless the answer or an earlier distractor is 21.
	 */
	private void generateDistractors( int limitForRandomNum) {

		distractor1 = random.nextInt(limitForRandomNum) * random.nextInt(limitForRandomNum);

		while (distractor1 == correctAnswer) {
			distractor1 = random.nextInt(limitForRandomNum) * random.nextInt(limitForRandomNum);
		}
		distractor2 = random.nextInt(limitForRandomNum) * random.nextInt(limitForRandomNum);

		while (distractor2 == distractor1 || distractor2 == correctAnswer) {
			distractor2 = random.nextInt(limitForRandomNum) * random.nextInt(limitForRandomNum);
		}
		distractor3 = random.nextInt(limitForRandomNum) * random.nextInt(limitForRandomNum);
		while (distractor3 == distractor1 || distractor3 == distractor2
				|| distractor3 == correctAnswer) {
			distractor3 = random.nextInt(limitForRandomNum) * random.nextInt(limitForRandomNum);
		}

	}

	private void applyTypeface() {
		firstNumView.setTypeface(typeface);
		secondNumView.setTypeface(typeface);
		correctCountView.setTypeface(typeface);
		incorrectCountView.setTypeface(typeface);
		headView.setTypeface(typeface);
		correctResultView.setTypeface(typeface);
		nextQuestionButton.setTypeface(typeface);

	}

	private void nextQuestion() {
		setAnswersEnabled(true);
		correctResultView.setText("");
		answerButton1.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));
		answerButton2.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));
		answerButton3.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));
		answerButton4.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.btnanswer));

		// A new Random is made for each question, and generateDistractors reads this field, so it
		// must be assigned before that call.
		random = new Random();
		// Both factors come out between 1 and 9, the first through the increment below, so the
		// product runs from 1 to 81, inside the distractor range for a limit of 10. For example, 4
		// times 6 gives 24.
		if(level==0)
		{
			firstNum = random.nextInt(9);
			secondNum = random.nextInt(9)+1;//to avoid multiplication by 0
			firstNum++;//to avoid multiplication by 0
			correctAnswer = firstNum * secondNum;
			generateDistractors(10);
		}

		if(level==1)
		{
			// Both factors run from 1 to 50, so the product reaches at most 2500. Distractor
			// factors run from 0 to 50, so their products cover 0 to 2500.
			firstNum = random.nextInt(50);
			secondNum = random.nextInt(50)+1;//to avoid multiplication by 0
			firstNum++;//to avoid multiplication by 0
			correctAnswer = firstNum * secondNum;
			generateDistractors(51);
		}
		if(level==2)
		{
			// Factors run from 0 to 999 with no increment, so a zero factor and a zero product can
			// occur. The largest product, 998001, fits in an int.
			firstNum = random.nextInt(1000);
			secondNum = random.nextInt(1000);
			correctAnswer =  firstNum * secondNum;
			generateDistractors(1000);
		}
		firstNumView.setText("" + firstNum);
		secondNumView.setText("" + secondNum);
		// Picks the slot 0 to 3 for the correct product, and the distractors fill the other
		// buttons in a fixed pattern for each slot. For example, slot 3 puts distractor3 on the
		// first button.
		correctButtonIndex = random.nextInt(4);
		if (correctButtonIndex == 0) {
			answerButton1.setText("" + correctAnswer);
			answerButton2.setText("" + distractor1);
			answerButton3.setText("" + distractor2);
			answerButton4.setText("" + distractor3);

		}
		if (correctButtonIndex == 1) {
			answerButton2.setText("" + correctAnswer);
			answerButton1.setText("" + distractor1);
			answerButton3.setText("" + distractor2);
			answerButton4.setText("" + distractor3);
		}
		if (correctButtonIndex == 2) {
			answerButton3.setText("" + correctAnswer);
			answerButton2.setText("" + distractor1);
			answerButton1.setText("" + distractor2);
			answerButton4.setText("" + distractor3);
		}
		if (correctButtonIndex == 3) {
			answerButton4.setText("" + correctAnswer);
			answerButton2.setText("" + distractor1);
			answerButton3.setText("" + distractor2);
			answerButton1.setText("" + distractor3);
		}

	}

	/**
	 * The answer buttons and the next-question button are set to opposite states, so the player
	 * either answers or moves on.
	 */
	private void setAnswersEnabled(boolean enabled) {

		answerButton1.setEnabled(enabled);
		answerButton2.setEnabled(enabled);
		answerButton3.setEnabled(enabled);
		answerButton4.setEnabled(enabled);
		nextQuestionButton.setEnabled(!enabled);
	}

	@Override
	public void onClick(View v) {
		// Answer taps store the 1-based button position before calling checkAnswer, which uses it
		// to choose the button to judge.
		switch (v.getId()) {
		case R.id.btnAns1:
			selectedAnswer = 1;
			checkAnswer();
			break;
		case R.id.btnAns2:
			selectedAnswer = 2;
			checkAnswer();
			break;
		case R.id.btnAns3:
			selectedAnswer = 3;
			checkAnswer();
			break;
		case R.id.btnAns4:
			selectedAnswer = 4;
			checkAnswer();
			break;

		case R.id.btnNextQuestion:
			nextQuestion();
			break;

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

		case R.id.btninfo: {
			Intent about = new Intent("nornedor.MathForKids.ABOUT");
			startActivity(about);
			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculations);
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");
		// getExtras() returns null when the launching Intent has no extras, so a bundle is
		// required; if "Level" is missing it reads as 0.
		level = getIntent().getExtras().getInt("Level");
		firstNumView = (TextView) findViewById(R.id.tvFirstNum);
		secondNumView = (TextView) findViewById(R.id.tvSecondNum);
		correctCountView = (TextView) findViewById(R.id.tvCorrectAnswer);
		incorrectCountView = (TextView) findViewById(R.id.tvIncorrectAnswer);
		headView = (TextView) findViewById(R.id.tvHead);
		correctResultView = (TextView) findViewById(R.id.tvCorrectResult);
		answerButton1 = (Button) findViewById(R.id.btnAns1);
		answerButton2 = (Button) findViewById(R.id.btnAns2);
		answerButton3 = (Button) findViewById(R.id.btnAns3);
		answerButton4 = (Button) findViewById(R.id.btnAns4);
		nextQuestionButton = (Button) findViewById(R.id.btnNextQuestion);
		signImage = (ImageView) findViewById(R.id.ivSign);
		signImage.setImageResource(R.drawable.multiplysign);
		answerButton1.setOnClickListener(this);
		answerButton2.setOnClickListener(this);
		answerButton3.setOnClickListener(this);
		answerButton4.setOnClickListener(this);
		nextQuestionButton.setOnClickListener(this);
		applyTypeface();
		headView.setText("Multiplication");

		// The views and listeners used by nextQuestion are bound above, so the first question is
		// drawn here, before the toolbar buttons are wired.
		nextQuestion();
		shareButton = (ImageButton) findViewById(R.id.btnshare);
		settingsButton = (ImageButton) findViewById(R.id.btnsettings);
		infoButton = (ImageButton) findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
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
	 * Sets the main container to the display height minus the status bar height, and subtracts
	 * nothing when the status_bar_height resource id is 0.
	 */
	public void adjustLayoutHeight()
	{
		// get screen height
	    DisplayMetrics dm = new DisplayMetrics();
	     this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int devHeight = dm.heightPixels;
	    
	// get status bar height
	    int statusBarHeight = 0;
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
	    }

	    // resize your layout
	    LinearLayout mainLayout = (LinearLayout) this.findViewById(R.id.mainContainer);
	   ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
	    params.height = devHeight - statusBarHeight;
	    mainLayout.setLayoutParams(params);
	}
}
