/*
 * Drives the app under Robolectric the way a user would: each test starts from the package's
 * launch intent, clicks buttons, and builds the next screen from the intent the clicked screen
 * started. The static helpers carry that path: levelPicker builds the launch screen, follow takes
 * the started intent off the screen's shadow and builds that activity from it, and open chains the
 * picker, the main menu and one menu button. The reading helpers turn view text into numbers and
 * drawables into their resource ids, so assertions compare R ids. RulesTest imports these helpers
 * statically, and this class calls RulesTest's table, shownCount and colorOf in turn.
 */
package nornedor.MathForKids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.IntBinaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One test a job, each reaching its screen the way the app does: from the launch intent, through
 * the level picker and the main menu, pressing the screens' own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * The four answer buttons of a quiz screen in on-screen order; rightButton, assertLocked and
	 * RulesTest all walk this array.
	 */
	static final int[] ANSWERS = { R.id.btnAns1, R.id.btnAns2, R.id.btnAns3, R.id.btnAns4 };

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start and resume, so its views exist and
		// their click listeners are set before a test touches them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Checks that the last thing a screen started is the given screen, and starts it. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// The intent is taken off the shadow's record, so each started intent is read once; if
		// nothing was started the next line throws NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The comparison uses the component's class name, so the started intent must be explicit;
		// an action-only intent has no component and cannot pass here.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The same intent is handed on, so extras such as "Level" reach the new screen.
		return start(screen, intent);
	}

	static ChooseLevel levelPicker() {
		// The launch intent is resolved from the package manager, so this checks the manifest's
		// launcher entry instead of assuming which screen comes first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("nornedor.MathForKids");
		assertEquals(ChooseLevel.class.getName(), launch.getComponent().getClassName());
		return start(ChooseLevel.class, launch);
	}

	/** Opens a screen of the main menu at a level: 0 Easy, 1 Medium, 2 Hard. */
	static <T extends Activity> T open(int level, int menuButton, Class<T> screen) {
		ChooseLevel picker = levelPicker();
		// The inline array maps level 0, 1 and 2 to the Easy, Medium and Hard buttons; any other
		// level throws ArrayIndexOutOfBoundsException.
		picker.findViewById(new int[] { R.id.btnEasy, R.id.btnMedium, R.id.btnHard }[level]).performClick();
		MainActivity menu = follow(picker, MainActivity.class);
		menu.findViewById(menuButton).performClick();
		return follow(menu, screen);
	}

	static String text(Activity activity, int id) {
		// Buttons pass this cast as well, because Button extends TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int number(Activity activity, int id) {
		// parseInt throws NumberFormatException on empty or non-numeric text, which fails the
		// calling test.
		return Integer.parseInt(text(activity, id));
	}

	static int drawableOf(Activity activity, int id) {
		// getCreatedFromResId gives the resource id the background was loaded from, so callers
		// compare R.drawable ids instead of images.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static int imageOf(View view) {
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** The answer button that holds the right result; exactly one does. */
	static int rightButton(Activity activity, int result) {
		// 0 stands for "none found yet", which works because generated view ids are never 0.
		int found = 0;
		for (int id : ANSWERS) {
			if (number(activity, id) == result) {
				// A second match fails here, so a question whose right result is shown on two
				// buttons is caught.
				assertEquals("one right answer", 0, found);
				found = id;
			}
		}
		assertTrue("a right answer is offered", found != 0);
		return found;
	}

	static void assertLocked(Activity activity, boolean locked) {
		for (int id : ANSWERS) {
			// Unlocked means all answers are enabled and Next is disabled; locked is the reverse.
			assertEquals(!locked, activity.findViewById(id).isEnabled());
		}
		assertEquals(locked, activity.findViewById(R.id.btnNextQuestion).isEnabled());
	}

	@Test
	public void startOpensTheLevelPicker() {
		ChooseLevel picker = levelPicker();
		// The picker's title uses the same id, tvFirstNum, as the quiz screens' first operand.
		assertEquals("Choose Level", text(picker, R.id.tvFirstNum));
		assertEquals("Easy", text(picker, R.id.btnEasy));
		assertEquals("Medium", text(picker, R.id.btnMedium));
		assertEquals("Hard", text(picker, R.id.btnHard));
		assertEquals("Exit", text(picker, R.id.btnExitApp));
	}

	@Test
	public void eachLevelOpensTheMainMenuWithItsNumber() {
		ChooseLevel picker = levelPicker();
		int[] buttons = { R.id.btnEasy, R.id.btnMedium, R.id.btnHard };
		// The same picker is clicked three times; because follow takes each intent off the record,
		// every pass reads the intent of its own click.
		for (int level = 0; level < 3; level++) {
			picker.findViewById(buttons[level]).performClick();
			MainActivity menu = follow(picker, MainActivity.class);
			// The level travels as the int extra "Level": 0, 1 and 2 in button order.
			assertEquals(level, menu.getIntent().getExtras().getInt("Level"));
		}
	}

	@Test
	public void exitClosesTheLevelPicker() {
		ChooseLevel picker = levelPicker();
		picker.findViewById(R.id.btnExitApp).performClick();
		// isFinishing shows that finish() was called on the picker.
		assertTrue(picker.isFinishing());
	}

	@Test
	public void mainMenuOpensEachScreenHandingTheLevelOn() {
		ChooseLevel picker = levelPicker();
		picker.findViewById(R.id.btnMedium).performClick();
		MainActivity menu = follow(picker, MainActivity.class);
		int[] buttons = { R.id.btnTables, R.id.btnQuiz, R.id.btnCount, R.id.btnAddition,
				R.id.btnSubtraction, R.id.btnMultiplication, R.id.btnDivision };
		Class<?>[] screens = { TableList.class, TableQuiz.class, CountObjects.class, Addition.class,
				Subtraction.class, Multiplication.class, Division.class };
		// Only the intents are checked and no screen is started from them, so every click lands on
		// the same menu; Medium makes each intent carry 1.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(1, intent.getExtras().getInt("Level"));
		}
	}

	/** Taps the right answer, which scores, turns green and locks; Next then asks anew. */
	static void playQuiz(int menuButton, Class<? extends Activity> screen, String head, int signImage,
			IntBinaryOperator sign) {
		// Level 0 is Easy.
		Activity quiz = open(0, menuButton, screen);
		assertEquals(head, text(quiz, R.id.tvHead));
		assertEquals(signImage, imageOf(quiz.findViewById(R.id.ivSign)));
		// The operator recomputes the answer from the shown operands; for Division with 8 and 2 it
		// gives 4, and integer division is exact because RulesTest checks that the quotient is
		// whole.
		int result = sign.applyAsInt(number(quiz, R.id.tvFirstNum), number(quiz, R.id.tvSecondNum));
		int right = rightButton(quiz, result);
		assertLocked(quiz, false);

		quiz.findViewById(right).performClick();
		assertEquals("Correct: 1", text(quiz, R.id.tvCorrectAnswer));
		assertEquals("Incorrect: 0", text(quiz, R.id.tvIncorrectAnswer));
		assertEquals("Correct Answer: " + result, text(quiz, R.id.tvCorrectResult));
		assertEquals(R.drawable.btncorrectanswer, drawableOf(quiz, right));
		assertLocked(quiz, true);

		quiz.findViewById(R.id.btnNextQuestion).performClick();
		assertLocked(quiz, false);
		// Next clears the shown right result and returns the tapped button to the plain btnanswer
		// background.
		assertEquals("", text(quiz, R.id.tvCorrectResult));
		assertEquals(R.drawable.btnanswer, drawableOf(quiz, right));
		// The operands are read again after Next, and the new question must again have exactly one
		// right button.
		result = sign.applyAsInt(number(quiz, R.id.tvFirstNum), number(quiz, R.id.tvSecondNum));
		rightButton(quiz, result);
	}

	@Test
	public void additionQuiz() {
		playQuiz(R.id.btnAddition, Addition.class, "Addition", R.drawable.plussign, (a, b) -> a + b);
	}

	@Test
	public void subtractionQuiz() {
		playQuiz(R.id.btnSubtraction, Subtraction.class, "Subtraction", R.drawable.minussign, (a, b) -> a - b);
	}

	@Test
	public void multiplicationQuiz() {
		playQuiz(R.id.btnMultiplication, Multiplication.class, "Multiplication", R.drawable.multiplysign, (a, b) -> a * b);
	}

	@Test
	public void divisionQuiz() {
		playQuiz(R.id.btnDivision, Division.class, "Division", R.drawable.dividesign, (a, b) -> a / b);
	}

	@Test
	public void countObjectsShowsAsManyPicturesAsTheRightAnswer() {
		CountObjects count = open(0, R.id.btnCount, CountObjects.class);
		// shownCount counts the visible pictures in objectImages slots 1 to 10.
		int shown = RulesTest.shownCount(count);
		assertTrue(shown >= 1 && shown <= 10);
		// objectImages is indexed from 1, as in shownCount, so slot 1 holds the first picture.
		int picture = imageOf(count.objectImages[1]);
		// This range check covers all seven picture styles only while imgstyle1 to imgstyle7 have
		// consecutive ids in R.
		assertTrue(picture >= R.drawable.imgstyle1 && picture <= R.drawable.imgstyle7);
		// Every visible picture must use the same image as the first.
		for (int i = 2; i <= shown; i++) {
			assertEquals(picture, imageOf(count.objectImages[i]));
		}
		count.findViewById(rightButton(count, shown)).performClick();
		assertEquals("Correct: 1", text(count, R.id.tvCorrectAnswer));
		assertEquals("Correct Answer: " + shown, text(count, R.id.tvCorrectResult));
	}

	@Test
	public void tablesListOpensTheTappedTable() {
		TableList list = open(0, R.id.btnTables, TableList.class);
		// Button i carries the label of table i + 1, so the twenty buttons read "Table of 1" to
		// "Table of 20".
		for (int i = 0; i < 20; i++) {
			assertEquals("Table of " + (i + 1), list.tableButtons[i].getText().toString());
		}
		list.findViewById(R.id.btn7).performClick();
		TableDetail detail = follow(list, TableDetail.class);
		assertEquals("Table of 7", text(detail, R.id.tv1));
	}

	@Test
	public void tableDetailStepsBetweenTables() {
		TableDetail detail = RulesTest.table(R.id.btn3);
		// Each row reads "n X k = n*k" for k from 1 to 10; for table 3, row 10 is "3 X 10 = 30".
		assertEquals("3 X 1 = 3", text(detail, R.id.tvTableDetail1));
		assertEquals("3 X 10 = 30", text(detail, R.id.tvTableDetail10));
		// Next and previous change the table inside the same activity: from 3, next gives 4, and
		// two previous taps from 4 give 2.
		detail.findViewById(R.id.btnnext).performClick();
		assertEquals("Table of 4", text(detail, R.id.tv1));
		assertEquals("4 X 7 = 28", text(detail, R.id.tvTableDetail7));
		detail.findViewById(R.id.btnprev).performClick();
		detail.findViewById(R.id.btnprev).performClick();
		assertEquals("Table of 2", text(detail, R.id.tv1));
		assertEquals("2 X 10 = 20", text(detail, R.id.tvTableDetail10));
	}

	@Test
	public void tableQuizMarksRightAnswersAndTakesAgain() {
		// Level 2 is Hard.
		TableQuiz quiz = open(2, R.id.btnQuiz, TableQuiz.class);
		for (int i = 0; i < 10; i++) {
			// Each answer field is filled with the product of its own row's operands, so every row
			// should be marked right.
			int product = Integer.parseInt(quiz.leftOperandViews[i].getText().toString())
					* Integer.parseInt(quiz.rightOperandViews[i].getText().toString());
			quiz.answerFields[i].setText(product + "");
		}
		quiz.findViewById(R.id.btnSeeResult).performClick();
		for (int i = 0; i < 10; i++) {
			assertEquals(quiz.answerFields[i].getText().toString(), quiz.correctAnswerViews[i].getText().toString());
			// A right answer gets the background rgb(222, 251, 219); RulesTest checks rgb(255,
			// 214, 214) for wrong ones.
			assertEquals(android.graphics.Color.rgb(222, 251, 219), RulesTest.colorOf(quiz.answerFields[i]));
		}
		// After marking, See result is hidden; Take again shows it again and clears the fields.
		assertFalse(quiz.findViewById(R.id.btnSeeResult).isShown());
		quiz.findViewById(R.id.btnTakeAgain).performClick();
		assertTrue(quiz.findViewById(R.id.btnSeeResult).isShown());
		assertEquals("", quiz.answerFields[0].getText().toString());
	}

	/**
	 * These screens carry the top bar with share, info and settings buttons. ChooseLevel comes
	 * first because it is started from the launch intent; the others are started directly at level
	 * 0.
	 */
	static final Class<?>[] TOP_BAR_SCREENS = { ChooseLevel.class, MainActivity.class, TableList.class,
			TableQuiz.class, CountObjects.class, Addition.class, Subtraction.class,
			Multiplication.class, Division.class };

	static Activity[] topBarScreens() {
		Activity[] screens = new Activity[TOP_BAR_SCREENS.length];
		screens[0] = levelPicker();
		// The level intent is copied for each screen with new Intent(level), so setClass on one
		// copy leaves the other copies unchanged.
		Intent level = new Intent().putExtra("Level", 0);
		for (int i = 1; i < screens.length; i++) {
			// asSubclass turns Class<?> into Class<? extends Activity>, as start's type bound
			// needs.
			screens[i] = start(TOP_BAR_SCREENS[i].asSubclass(Activity.class),
					new Intent(level).setClass(RuntimeEnvironment.getApplication(), TOP_BAR_SCREENS[i]));
		}
		return screens;
	}

	@Test
	public void shareSendsTheAppTextThroughTheChooser() {
		for (Activity screen : topBarScreens()) {
			screen.findViewById(R.id.btnshare).performClick();
			Intent chooser = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			// The chooser carries the actual send intent in EXTRA_INTENT.
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("text/plain", send.getType());
			assertEquals("Math for Kids!!!", send.getStringExtra(Intent.EXTRA_SUBJECT));
			// Only the start of the shared text is checked.
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Math for kids with Addition"));
		}
	}

	@Test
	public void infoOpensTheAboutScreen() {
		for (Activity screen : topBarScreens()) {
			screen.findViewById(R.id.btninfo).performClick();
			Intent info = shadowOf(screen).getNextStartedActivity();
			// The info button starts an action-only intent, so resolving it through the package
			// manager checks that the manifest maps the action to About.
			assertEquals("nornedor.MathForKids.ABOUT", info.getAction());
			assertEquals(About.class.getName(), screen.getPackageManager()
					.resolveActivity(info, 0).activityInfo.name);
		}
		Intent info = new Intent("nornedor.MathForKids.ABOUT");
		// An action-only intent has no component, so the About class is passed to start
		// explicitly.
		About about = start(About.class, info);
		StringBuilder shown = new StringBuilder();
		// android.R.id.content holds the layout given to setContentView; its first child is the
		// About layout's root, and every child of that root is cast to TextView.
		android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) about
				.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < root.getChildCount(); i++) {
			shown.append(((TextView) root.getChildAt(i)).getText()).append('\n');
		}
		assertTrue(shown.toString().startsWith("Math for Kids\n"));
		assertTrue(shown.toString().contains("Addition, Subtraction, Division, Multiplication, Tables and quiz"));
	}

	@Test
	public void settingsOpensTheOptionsMenu() {
		// copyOf adds one empty slot, which is filled with a TableDetail; TableDetail also has the
		// settings button but is not in TOP_BAR_SCREENS because it has to be opened on a table.
		Activity[] screens = java.util.Arrays.copyOf(topBarScreens(), TOP_BAR_SCREENS.length + 1);
		screens[TOP_BAR_SCREENS.length] = RulesTest.table(R.id.btn1);
		for (Activity screen : screens) {
			// There is no options menu before settings is tapped; after the tap the shadow has
			// recorded one.
			assertNull(shadowOf(screen).getOptionsMenu());
			screen.findViewById(R.id.btnsettings).performClick();
			assertNotNull(screen.getClass().getSimpleName(), shadowOf(screen).getOptionsMenu());
		}
	}
}
