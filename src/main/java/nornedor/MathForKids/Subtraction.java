/*
 * Runs a four-choice subtraction quiz screen. onCreate reads the level from the launching intent,
 * binds the views and calls newQuestion, which picks two numbers, orders them so the difference is
 * never negative, fills the four answer buttons and enables them. A tap on an answer button goes
 * through onClick to checkAnswer, which colours that button, updates the running correct and
 * incorrect counts and locks the answers until the next button is pressed. setAnswersEnabled keeps
 * the answer buttons and the next button in opposite states, so each question can be answered once
 * and only then replaced. The header buttons open the about screen, the options menu or a share
 * chooser.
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

import base.BaseActivity;

import java.util.Random;

public class Subtraction extends BaseActivity implements View.OnClickListener {
	int level;
	/**
	 * Question state shared between newQuestion and checkAnswer; correctPosition is 0 to 3 and
	 * picks which answer button shows correctAnswer.
	 */
	int firstNumber, secondNumber, correctAnswer, wrongAnswer1, wrongAnswer2, wrongAnswer3, correctPosition;
	TextView firstNumView, secondNumView, incorrectCountView, headView, correctResultView;

	Button answerButton1, answerButton2, answerButton3, answerButton4, nextButton;
	ImageView signView;
	ImageButton infoButton, settingsButton, shareButton;
	Random random;
	Typeface typeface;

	TextView correctCountView;
	/**
	 * Running totals kept for the life of this activity; nothing in this class resets them between
	 * questions.
	 */
	int correctCount = 0;
	int incorrectCount = 0;
	/**
	 * Set by onClick to 1-4, matching answerButton1-4, just before checkAnswer reads it.
	 */
	int selectedAnswer;

	/**
	 * Reads the number back from the chosen button's label and compares it with correctAnswer, so
	 * the button texts set in newQuestion must stay plain integers. Either way all four answers
	 * are disabled, which also enables the next button. A selectedAnswer outside 1-4 changes no
	 * count but still refreshes the three labels.
	 */
	private void checkAnswer() {
		switch (selectedAnswer) {
		case 1:
			if (Integer.parseInt(answerButton1.getText().toString()) != correctAnswer) {
				answerButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnwronganswer));
				this.setAnswersEnabled(false);
				incorrectCount++;
			} else {
				answerButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btncorrectanswer));
				this.setAnswersEnabled(false);
				correctCount++;
			}
			break;
		case 2:
			if (Integer.parseInt(answerButton2.getText().toString()) != correctAnswer) {
				answerButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnwronganswer));
				this.setAnswersEnabled(false);
				incorrectCount++;
			} else {
				answerButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.btncorrectanswer));
				this.setAnswersEnabled(false);
				correctCount++;
			}

			break;
		case 3:
			if (Integer.parseInt(answerButton3.getText().toString()) != correctAnswer) {
				answerButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnwronganswer));
				this.setAnswersEnabled(false);
				incorrectCount++;
			} else {
				answerButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.btncorrectanswer));
				this.setAnswersEnabled(false);
				correctCount++;
			}
			break;
		case 4:
			if (Integer.parseInt(answerButton4.getText().toString()) != correctAnswer) {
				answerButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnwronganswer));
				this.setAnswersEnabled(false);
				incorrectCount++;
			} else {
				answerButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.btncorrectanswer));
				this.setAnswersEnabled(false);
				correctCount++;
			}
			break;
		}
		// Labels are refreshed after the switch, revealing correctAnswer for both right and wrong
		// picks; newQuestion clears the reveal.
		correctCountView.setText("Correct: " + correctCount);
		incorrectCountView.setText("Incorrect: " + incorrectCount);
		correctResultView.setText("Correct Answer: " + correctAnswer);
	}

	/**
	 * Draws three wrong answers that differ from correctAnswer and from each other. Each candidate
	 * is the difference of two draws from 0 to distance-1, so it spans -(distance-1) to
	 * distance-1, and the loops reject negatives, leaving 0 to distance-1. Example with distance
	 * 10: 7 - 3 = 4 is kept unless 4 is the correct answer or already taken, while 2 - 6 = -4 is
	 * redrawn.
	 */
	private void generateWrongAnswers(int distance) {
		do {
			wrongAnswer1 = random.nextInt(distance) - random.nextInt(distance);
		} while (wrongAnswer1 == correctAnswer || wrongAnswer1 < 0);
		do {
			wrongAnswer2 = random.nextInt(distance) - random.nextInt(distance);
		} while (wrongAnswer2 == wrongAnswer1 || wrongAnswer2 == correctAnswer || wrongAnswer2 < 0);
		do {
			wrongAnswer3 = random.nextInt(distance) - random.nextInt(distance);
		} while (wrongAnswer3 == wrongAnswer1 || wrongAnswer3 == wrongAnswer2 || wrongAnswer3 == correctAnswer || wrongAnswer3 < 0);
	}

	/**
	 * Must run after onCreate has looked up the views; the answer buttons are not given the
	 * typeface here.
	 */
	private void applyTypeface() {
		firstNumView.setTypeface(typeface);
		secondNumView.setTypeface(typeface);

		correctCountView.setTypeface(typeface);

		incorrectCountView.setTypeface(typeface);
		headView.setTypeface(typeface);
		correctResultView.setTypeface(typeface);
		nextButton.setTypeface(typeface);
	}

	/**
	 * Creates a subtraction question based on the selected level.
	 * Generates two random numbers, determines the correct answer, prepares wrong answers
	 * and randomizes the position of the correct answer among the options.
	 */
	private void newQuestion() {
		// Re-enables the answers and disables the next button, then clears the revealed answer and
		// resets the backgrounds that checkAnswer changed.
		setAnswersEnabled(true);
		correctResultView.setText("");
		answerButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnanswer));
		answerButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnanswer));
		answerButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnanswer));
		answerButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.btnanswer));
		random = new Random();
		// Each level sets the range of both operands and passes the same bound to
		// generateWrongAnswers: level 0 uses 0-9, level 1 uses 0-50, level 2 uses 0-999.
		if (level == 0) {
			firstNumber = random.nextInt(10);
			secondNumber = random.nextInt(10);
			// Swapping puts the larger number first so the answer is never negative; for example
			// draws 3 and 8 become 8 - 3 = 5.
			if (secondNumber > firstNumber) {
				int temp = firstNumber;
				firstNumber = secondNumber;
				secondNumber = temp;
			}
			correctAnswer = firstNumber - secondNumber;
			generateWrongAnswers(10);
		}
		if (level == 1) {
			firstNumber = random.nextInt(51);
			secondNumber = random.nextInt(51);
			if (secondNumber > firstNumber) {
				int temp = firstNumber;
				firstNumber = secondNumber;
				secondNumber = temp;
			}
			correctAnswer = firstNumber - secondNumber;
			generateWrongAnswers(51);
		}
		if (level == 2) {
			firstNumber = random.nextInt(1000);
			secondNumber = random.nextInt(1000);
			if (secondNumber > firstNumber) {
				int temp = firstNumber;
				firstNumber = secondNumber;
				secondNumber = temp;
			}
			correctAnswer = firstNumber - secondNumber;
			generateWrongAnswers(1000);
		}
		firstNumView.setText("" + firstNumber);
		secondNumView.setText("" + secondNumber);
		// The correct answer lands on button correctPosition + 1 and the three wrong answers fill
		// the other buttons in varying orders; for example position 2 puts it on button 3 and
		// wrongAnswer2 on button 1.
		correctPosition = random.nextInt(4);
		if (correctPosition == 0) {
			answerButton1.setText("" + correctAnswer);
			answerButton2.setText("" + wrongAnswer1);
			answerButton3.setText("" + wrongAnswer2);
			answerButton4.setText("" + wrongAnswer3);
		}
		if (correctPosition == 1) {
			answerButton2.setText("" + correctAnswer);
			answerButton1.setText("" + wrongAnswer1);
			answerButton3.setText("" + wrongAnswer2);
			answerButton4.setText("" + wrongAnswer3);
		}
		if (correctPosition == 2) {
			answerButton3.setText("" + correctAnswer);
			answerButton2.setText("" + wrongAnswer1);
			answerButton1.setText("" + wrongAnswer2);
			answerButton4.setText("" + wrongAnswer3);
		}
		if (correctPosition == 3) {
			answerButton4.setText("" + correctAnswer);
			answerButton2.setText("" + wrongAnswer1);
			answerButton3.setText("" + wrongAnswer2);
			answerButton1.setText("" + wrongAnswer3);
		}

	}

	/**
	 * The next button always gets the opposite state of the answer buttons, so a question must be
	 * answered before moving on and cannot be answered twice.
	 */
	private void setAnswersEnabled(boolean enabled) {
		answerButton1.setEnabled(enabled);
		answerButton2.setEnabled(enabled);
		answerButton3.setEnabled(enabled);
		answerButton4.setEnabled(enabled);
		nextButton.setEnabled(!enabled);
	}

	/**
	 * Sets the main container height to the display height in pixels, less the status bar.
	 */
	public void fitLayoutToScreen() {
		// load display metrics
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		// getIdentifier returns 0 when the platform has no such dimension, in which case the full
		// display height is used; for example 1920 px less a 72 px status bar gives 1848 px.
		int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (statusBarHeightId > 0) {
			height -= getResources().getDimensionPixelSize(statusBarHeightId);
		}
		// resize main container to the screen height
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainContainer);
		// Assigning the params back is what makes the layout apply the new height.
		ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
		params.height = height;
		mainLayout.setLayoutParams(params);
	}

	/**
	 * Dispatches by view id for every button this activity registers; answer buttons record their
	 * 1-4 index before checkAnswer runs.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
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
			newQuestion();
			break;
		case R.id.btninfo:
			// Implicit intent resolved by the system from its action string.
			intent = new Intent("nornedor.MathForKids.ABOUT");
			startActivity(intent);
			break;
		case R.id.btnsettings:
			openOptionsMenu();
			break;
		case R.id.btnshare:
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Math for Kids!!!");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Math for kids with Addition, Subtraction, Division, Multiplication, Tables and quiz in your mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=nornedor.MathForKids");
			// Wrapping the send intent in a chooser lets the user pick which app receives the
			// plain-text message.
			Intent chooserIntent = Intent.createChooser(shareIntent, "Share via");
			startActivity(chooserIntent);
			break;

		}
	}

	/**
	 * Loads the subtraction screen for the selected level, shows the first question and prepares all controls and click listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculations);
		typeface = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");
		// The launching intent must carry extras; getInt yields 0 when the Level key is absent,
		// which selects level 0.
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

		nextButton = (Button) findViewById(R.id.btnNextQuestion);
		signView = (ImageView) findViewById(R.id.ivSign);
		signView.setImageResource(R.drawable.minussign);
		answerButton1.setOnClickListener(this);
		answerButton2.setOnClickListener(this);
		answerButton3.setOnClickListener(this);
		answerButton4.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// applyTypeface and newQuestion both need the views found above, so they run after the
		// lookups.
		applyTypeface();
		headView.setText("Subtraction");
		this.newQuestion();
		shareButton = (ImageButton) findViewById(R.id.btnshare);
		settingsButton = (ImageButton) findViewById(R.id.btnsettings);
		infoButton = (ImageButton) findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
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
