/*
 * Runs a ten-question multiplication quiz screen, where a Level value passed in the launching
 * intent sets the range of the left operand. onCreate maps each question row to its four view ids
 * and wires the buttons to onClick. It then calls generateQuestions to fill the rows with random
 * operands and fitContainerToScreen to size the main container. See Result leads to showResults,
 * which colors each typed answer by correctness and fills in the products. Take Again leads to
 * resetQuiz, which clears the rows and draws new questions. The two buttons swap visibility so
 * only one shows at a time.
 */
package nornedor.MathForKids;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import java.util.Random;

public class TableQuiz extends BaseActivity implements View.OnClickListener {

	TextView titleView;
	
	/**
	 * These are the views for each question, and index i in every array, including the id arrays
	 * below, belongs to the same quiz row.
	 */
	TextView[] leftOperandViews, rightOperandViews;
	TextView[] correctAnswerViews;
	EditText[] answerFields;
	
	Button seeResultButton, takeAgainButton;
	
	/**
	 * These hold the layout ids for each row, filled in onCreate, and generateQuestions turns them
	 * into the view arrays above.
	 */
	int[] answerIds, leftOperandIds, rightOperandIds, correctAnswerIds;
	Drawable defaultBackground;
	Random random;
	/**
	 * Ten matches the ten ids assigned to each array in onCreate, and a larger count would leave
	 * ids unset; level comes from the intent and picks the left-operand range.
	 */
	int level, questionCount = 10;
	Typeface myFont;
	ImageButton shareButton, settingsButton, infoButton;
	
	/**
	 * Checks every row against left*right, locks the answer fields and swaps the buttons, and it
	 * relies on generateQuestions having already filled the view arrays.
	 */
	private void showResults(){
		defaultBackground = answerFields[0].getBackground();
		for (int i = 0; i < questionCount; i++) {
			answerFields[i].setEnabled(false);
			// A blank answer becomes 0 so parseInt below gets a number, and it then counts as
			// wrong, since every product is at least 2*2=4.
			if (answerFields[i].getText().toString().matches("")){
				answerFields[i].setText("0");
			}
			// Operands are read back from the displayed text, so the check uses exactly the
			// numbers the user saw.
			int left = Integer.parseInt(leftOperandViews[i].getText().toString());
			int right = Integer.parseInt(rightOperandViews[i].getText().toString());
			int answer = Integer.parseInt(answerFields[i].getText().toString());
			int rightAnswer = left*right;
			correctAnswerViews[i].setText(rightAnswer+"");
			
			// For example, operands 7 and 8 give 56, so typing 56 tints the field light green and
			// anything else tints it light red.
			if (answer == rightAnswer){
				answerFields[i].setBackgroundColor(Color.rgb(222, 251, 219));
			}else {
				answerFields[i].setBackgroundColor(Color.rgb(255, 214, 214));
			}
		}
		seeResultButton.setVisibility(View.GONE);
		takeAgainButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Clears typed and shown answers and re-enables the fields, while generateQuestions undoes the
	 * green or red tint by resetting each field's background.
	 */
	private void resetQuiz(){
		for (int i = 0; i < questionCount; i++) {
			answerFields[i].setText("");
			correctAnswerViews[i].setText("");
			answerFields[i].setEnabled(true);
		}
		generateQuestions();
	}
	
	// Make the Questions dynamically..on click "TakeAgain" button also
	private void generateQuestions(){
		
		// Left operands run from 2 to levelLimit-1 and right operands from 2 to 9; level 1 gives
		// products from 2*2=4 up to 15*9=135.
		int num1=1, num2=1;
		// Any level other than 0, 1 or 2 keeps this at 1, and nextInt(1) always returns 0, so
		// the loop below never ends.
		int levelLimit = 1;
		if(level == 0) levelLimit = 8;
		if(level == 1) levelLimit = 16;
		if(level == 2) levelLimit = 21;
		
		for(int i=0;i<questionCount;i++){
			
			// Views are looked up again on every call, and the first call, from onCreate, is what
			// fills these arrays for showResults and resetQuiz.
			leftOperandViews[i] = (TextView) findViewById(leftOperandIds[i]);
			num1=1;
			// Draws below 2 are thrown away and drawn again, so 0 and 1 never appear; with level
			// 0, nextInt(8) keeps only 2 to 7.
			while(num1<2)
				num1 = random.nextInt(levelLimit);
			leftOperandViews[i].setText(num1+"");
			
			rightOperandViews[i] = (TextView) findViewById(rightOperandIds[i]);
			num2 = 1;
			// The same redraw rule with nextInt(10) gives 2 to 9 whatever the level.
			while(num2<2)
				num2 = random.nextInt(10);
			rightOperandViews[i].setText(num2+"");
			
			answerFields[i] = (EditText) findViewById(answerIds[i]);
			correctAnswerViews[i] = (TextView) findViewById(correctAnswerIds[i]);
			
			// Restores the platform edit-text background, replacing the color set by showResults.
			answerFields[i].setBackgroundResource(android.R.drawable.edit_text);
			
			leftOperandViews[i].setTypeface(myFont);
			rightOperandViews[i].setTypeface(myFont);
			correctAnswerViews[i].setTypeface(myFont);
			answerFields[i].setTypeface(myFont);
		}
		// Fresh questions start in answering mode, with See Result shown and Take Again hidden.
		seeResultButton.setVisibility(View.VISIBLE);
		takeAgainButton.setVisibility(View.GONE);
	}
	
	// Just to fit the screen...
	public void fitContainerToScreen(){
		int visibleDisplayHeight;
		DisplayMetrics metrics = new DisplayMetrics();
		// Display height, less the status bar, is used as the container height.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		visibleDisplayHeight = metrics.heightPixels;
		// getIdentifier returns 0 when the dimension is not found, and in that case the full
		// display height is kept.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			visibleDisplayHeight -= getResources().getDimensionPixelSize(resourceId);
		}

		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.mainContainer);
		
		ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
		// Height is set in pixels, which matches the pixel values read from DisplayMetrics.
		params.height = visibleDisplayHeight;
		mainLayout.setLayoutParams(params);
	}

	
	@Override
	public void onClick(View v) {
		// All five buttons registered in onCreate share this handler and are told apart by view
		// id.
		switch (v.getId()) {
		case R.id.btnshare:
			String shareBody = "https://play.google.com/store/apps/details?id=nornedor.MathForKids";
			// Sends a plain-text message with a subject and body through a chooser, so the user
			// picks the receiving app.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Math for Kids!!!");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, "Math for kids with Addition, Subtraction, Division, Multiplication, Tables and quiz in your mobile. Download Now Free!!! "+shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			break;
		case R.id.btnsettings:
			openOptionsMenu();
			break;
		case R.id.btninfo:
			// This is an implicit intent by action name, and the system picks the handling
			// activity from declared intent filters.
			Intent aboutIntent = new Intent("nornedor.MathForKids.ABOUT");
			startActivity(aboutIntent);
			break;
		// See Result and Take Again are the only buttons that change the quiz state.
		case R.id.btnSeeResult:
			showResults();
			break;
		case R.id.btnTakeAgain:
			resetQuiz();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.tablequiz);
		
		// Bundle.getInt returns 0 when Level is absent, which selects the smallest operand range.
		level = getIntent().getExtras().getInt("Level");
		
		myFont = Typeface.createFromAsset(getAssets(), "avantgardebook.ttf");
		titleView = (TextView)findViewById(R.id.tv1);
		titleView.setTypeface(myFont);
		
		// Arrays are sized from questionCount before ids are assigned and before generateQuestions
		// uses them.
		answerFields = new EditText[questionCount];
		leftOperandViews = new TextView[questionCount];
		rightOperandViews = new TextView[questionCount];
		correctAnswerViews = new TextView[questionCount];
		
		answerIds = new int[questionCount];
		leftOperandIds = new int[questionCount];
		rightOperandIds = new int[questionCount];
		correctAnswerIds = new int[questionCount];
		
		random = new Random();
		
		leftOperandIds[0] = R.id.tvTableQuizLeft1;
		leftOperandIds[1] = R.id.tvTableQuizLeft2;
		leftOperandIds[2] = R.id.tvTableQuizLeft3;
		leftOperandIds[3] = R.id.tvTableQuizLeft4;
		leftOperandIds[4] = R.id.tvTableQuizLeft5;
		leftOperandIds[5] = R.id.tvTableQuizLeft6;
		leftOperandIds[6] = R.id.tvTableQuizLeft7;
		leftOperandIds[7] = R.id.tvTableQuizLeft8;
		leftOperandIds[8] = R.id.tvTableQuizLeft9;
		leftOperandIds[9] = R.id.tvTableQuizLeft10;

		rightOperandIds[0] = R.id.tvTableQuizRight1;
		rightOperandIds[1] = R.id.tvTableQuizRight2;
		rightOperandIds[2] = R.id.tvTableQuizRight3;
		rightOperandIds[3] = R.id.tvTableQuizRight4;
		rightOperandIds[4] = R.id.tvTableQuizRight5;
		rightOperandIds[5] = R.id.tvTableQuizRight6;
		rightOperandIds[6] = R.id.tvTableQuizRight7;
		rightOperandIds[7] = R.id.tvTableQuizRight8;
		rightOperandIds[8] = R.id.tvTableQuizRight9;
		rightOperandIds[9] = R.id.tvTableQuizRight10;
	
		answerIds[0] = R.id.tvTableQuizAnswer1;
		answerIds[1] = R.id.tvTableQuizAnswer2;
		answerIds[2] = R.id.tvTableQuizAnswer3;
		answerIds[3] = R.id.tvTableQuizAnswer4;
		answerIds[4] = R.id.tvTableQuizAnswer5;
		answerIds[5] = R.id.tvTableQuizAnswer6;
		answerIds[6] = R.id.tvTableQuizAnswer7;
		answerIds[7] = R.id.tvTableQuizAnswer8;
		answerIds[8] = R.id.tvTableQuizAnswer9;
		answerIds[9] = R.id.tvTableQuizAnswer10;
		
		correctAnswerIds[0] = R.id.tvTableQuizRighAnswer1;
		correctAnswerIds[1] = R.id.tvTableQuizRighAnswer2;
		correctAnswerIds[2] = R.id.tvTableQuizRighAnswer3;
		correctAnswerIds[3] = R.id.tvTableQuizRighAnswer4;
		correctAnswerIds[4] = R.id.tvTableQuizRighAnswer5;
		correctAnswerIds[5] = R.id.tvTableQuizRighAnswer6;
		correctAnswerIds[6] = R.id.tvTableQuizRighAnswer7;
		correctAnswerIds[7] = R.id.tvTableQuizRighAnswer8;
		correctAnswerIds[8] = R.id.tvTableQuizRighAnswer9;
		correctAnswerIds[9] = R.id.tvTableQuizRighAnswer10;
		
		// Buttons must be found before generateQuestions runs, because it sets their visibility.
		seeResultButton = (Button)findViewById(R.id.btnSeeResult);
		takeAgainButton = (Button)findViewById(R.id.btnTakeAgain);
		seeResultButton.setTypeface(myFont);
		takeAgainButton.setTypeface(myFont);
		
		seeResultButton.setOnClickListener(this);
		takeAgainButton.setOnClickListener(this);
		
		shareButton = (ImageButton)findViewById(R.id.btnshare);
		settingsButton = (ImageButton)findViewById(R.id.btnsettings);
		infoButton = (ImageButton)findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		
		// Runs last, once the ids, font, random source and buttons are all ready.
		generateQuestions();
		fitContainerToScreen();
	}

	/**
	 * These lifecycle overrides only call super and add no behavior.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}	
}
