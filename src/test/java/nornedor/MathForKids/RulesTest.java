/*
 * Checks the number rules behind the jobs: each quiz kind's operand ranges per level, four
 * distinct answers, non-negative subtraction, exact division, scoring by every answer button, the
 * table arrows at the first and last tables, and table-quiz marking. The screens are driven with
 * JobsTest's helpers, and result recomputes the expected answer from the screen so rightButton can
 * find the single button that holds it. kind indexes MENU, QUIZZES and RANGES together, so the
 * three arrays must stay in the same order.
 */
package nornedor.MathForKids;

import static nornedor.MathForKids.JobsTest.ANSWERS;
import static nornedor.MathForKids.JobsTest.assertLocked;
import static nornedor.MathForKids.JobsTest.drawableOf;
import static nornedor.MathForKids.JobsTest.follow;
import static nornedor.MathForKids.JobsTest.number;
import static nornedor.MathForKids.JobsTest.open;
import static nornedor.MathForKids.JobsTest.rightButton;
import static nornedor.MathForKids.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * The menu button at index k opens QUIZZES[k]; index 4 is object counting.
	 */
	static final int[] MENU = { R.id.btnAddition, R.id.btnSubtraction, R.id.btnMultiplication,
			R.id.btnDivision, R.id.btnCount };
	static final Class<?>[] QUIZZES = { Addition.class, Subtraction.class, Multiplication.class,
			Division.class, CountObjects.class };
	/** Lowest and highest operand of each quiz at levels 0, 1 and 2. */
	static final int[][][] RANGES = {
			{ { 0, 9 }, { 0, 50 }, { 0, 999 } },
			{ { 0, 9 }, { 0, 50 }, { 0, 999 } },
			{ { 1, 9 }, { 1, 50 }, { 0, 999 } },
			{ { 1, 20 }, { 1, 50 }, { 1, 1000 } },
			{ { 1, 10 }, { 1, 10 }, { 1, 10 } } };

	/**
	 * The cast throws ClassCastException unless the background is a plain color, as it is on
	 * table-quiz fields after marking.
	 */
	static int colorOf(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * isShown counts a picture only if the picture and all its parents are visible.
	 */
	static int shownCount(CountObjects count) {
		int shown = 0;
		for (int i = 1; i <= 10; i++) {
			shown += count.objectImages[i].isShown() ? 1 : 0;
		}
		return shown;
	}

	/** The right result of the question on screen, after checking its numbers' range. */
	static int result(Activity quiz, int kind, int level) {
		// For example, kind 3 (division) at level 2 gives operands from 1 to 1000.
		int low = RANGES[kind][level][0], high = RANGES[kind][level][1];
		// Object counting has no operands; the count itself is the answer, and its range is 1 to
		// 10 at every level.
		if (kind == 4) {
			int shown = shownCount((CountObjects) quiz);
			assertTrue(shown >= low && shown <= high);
			return shown;
		}
		int a = number(quiz, R.id.tvFirstNum), b = number(quiz, R.id.tvSecondNum);
		assertTrue(a + " in level " + level, a >= low && a <= high);
		assertTrue(b + " in level " + level, b >= low && b <= high);
		switch (kind) {
		case 0:
			return a + b;
		case 1:
			// Requiring a >= b keeps the result non-negative.
			assertTrue("never below 0", a >= b);
			return a - b;
		case 2:
			return a * b;
		default:
			// b is at least 1 by the division ranges, so the remainder never divides by zero; 12
			// and 4 pass with 3, while 12 and 5 fail.
			assertEquals("divides exactly", 0, a % b);
			return a / b;
		}
	}

	@Test
	public void quizzesOfferFourDifferentAnswersInTheLevelsRange() {
		for (int kind = 0; kind < QUIZZES.length; kind++) {
			for (int level = 0; level < 3; level++) {
				Activity quiz = open(level, MENU[kind], QUIZZES[kind].asSubclass(Activity.class));
				// Fifteen rounds per kind and level sample the random questions.
				for (int round = 0; round < 15; round++) {
					int result = result(quiz, kind, level);
					rightButton(quiz, result);
					Set<Integer> labels = new HashSet<>();
					for (int id : ANSWERS) {
						labels.add(number(quiz, id));
						// For subtraction, the wrong answers must not be negative either.
						assertTrue(kind != 1 || number(quiz, id) >= 0);
					}
					// A set of size 4 means no two buttons show the same number.
					assertEquals(4, labels.size());
					// An answer is tapped first, as a player would, so the buttons lock and Next
					// is enabled before it is pressed.
					quiz.findViewById(R.id.btnAns1).performClick();
					quiz.findViewById(R.id.btnNextQuestion).performClick();
				}
			}
		}
	}

	@Test
	public void eachAnswerButtonScoresRightOrWrong() {
		for (int kind = 0; kind < QUIZZES.length; kind++) {
			Activity quiz = open(1, MENU[kind], QUIZZES[kind].asSubclass(Activity.class));
			int correct = 0, incorrect = 0;
			// each button once, then a right and a wrong tap for sure
			for (int round = 0; round < 6; round++) {
				int result = result(quiz, kind, 1);
				int rightId = rightButton(quiz, result);
				// Rounds 0 to 3 tap each button in turn, round 4 taps the right one, and round 5
				// taps the first button unless it is right, then the second; with the right answer
				// on btnAns1, round 5 taps btnAns2.
				int tapped = round < 4 ? ANSWERS[round] : round == 4 ? rightId
						: ANSWERS[rightId == ANSWERS[0] ? 1 : 0];
				boolean right = tapped == rightId;
				quiz.findViewById(tapped).performClick();
				correct += right ? 1 : 0;
				incorrect += right ? 0 : 1;
				// The score lines show running totals, so each round adds exactly one to one of
				// them.
				assertEquals("Correct: " + correct, text(quiz, R.id.tvCorrectAnswer));
				assertEquals("Incorrect: " + incorrect, text(quiz, R.id.tvIncorrectAnswer));
				// The right result is shown after a wrong tap as well as a right one.
				assertEquals("Correct Answer: " + result, text(quiz, R.id.tvCorrectResult));
				assertEquals(right ? R.drawable.btncorrectanswer : R.drawable.btnwronganswer, drawableOf(quiz, tapped));
				assertLocked(quiz, true);
				quiz.findViewById(R.id.btnNextQuestion).performClick();
				assertLocked(quiz, false);
			}
		}
	}

	/**
	 * The table list is opened at level 0.
	 */
	static TableDetail table(int button) {
		TableList list = open(0, R.id.btnTables, TableList.class);
		list.findViewById(button).performClick();
		return follow(list, TableDetail.class);
	}

	static void assertArrows(TableDetail detail, boolean previous, boolean next) {
		// Any visibility other than VISIBLE counts as hidden, whether INVISIBLE or GONE.
		assertEquals(previous, detail.findViewById(R.id.btnprev).getVisibility() == View.VISIBLE);
		assertEquals(next, detail.findViewById(R.id.btnnext).getVisibility() == View.VISIBLE);
	}

	@Test
	public void tableDetailHidesPreviousAtOneAndNextAtTwenty() {
		TableDetail first = table(R.id.btn1);
		assertArrows(first, false, true);
		first.findViewById(R.id.btnnext).performClick();
		assertArrows(first, true, true);
		first.findViewById(R.id.btnprev).performClick();
		assertArrows(first, false, true);
		assertEquals("Table of 1", text(first, R.id.tv1));

		TableDetail last = table(R.id.btn20);
		assertArrows(last, true, false);
		last.findViewById(R.id.btnprev).performClick();
		assertArrows(last, true, true);
		last.findViewById(R.id.btnnext).performClick();
		assertArrows(last, true, false);
		assertEquals("20 X 10 = 200", text(last, R.id.tvTableDetail10));
	}

	@Test
	public void tableQuizCountsAnEmptyAnswerAsZeroAndTakesAgain() {
		for (int level = 0; level < 3; level++) {
			TableQuiz quiz = open(level, R.id.btnQuiz, TableQuiz.class);
			// The left operand's upper bound is 7, 15 and 20 for levels 0, 1 and 2; the right
			// operand stays from 2 to 9 at every level.
			int[] limits = { 7, 15, 20 };
			for (int i = 0; i < 10; i++) {
				int left = Integer.parseInt(quiz.leftOperandViews[i].getText().toString());
				int right = Integer.parseInt(quiz.rightOperandViews[i].getText().toString());
				assertTrue(left >= 2 && left <= limits[level] && right >= 2 && right <= 9);
			}
			// Field 0 is left empty, field 1 gets the right product and field 2 gets the product
			// plus one.
			int product = number(quiz, R.id.tvTableQuizLeft2) * number(quiz, R.id.tvTableQuizRight2);
			quiz.answerFields[1].setText(product + "");
			quiz.answerFields[2].setText(number(quiz, R.id.tvTableQuizLeft3) * number(quiz, R.id.tvTableQuizRight3) + 1 + "");
			quiz.findViewById(R.id.btnSeeResult).performClick();

			// The empty field is filled with "0" and marked wrong.
			assertEquals("0", quiz.answerFields[0].getText().toString());
			assertEquals(Color.rgb(255, 214, 214), colorOf(quiz.answerFields[0]));
			assertEquals(Color.rgb(222, 251, 219), colorOf(quiz.answerFields[1]));
			assertEquals(Color.rgb(255, 214, 214), colorOf(quiz.answerFields[2]));
			// The right-answer view of row 2, under its id as spelled, shows the product.
			assertEquals(product + "", text(quiz, R.id.tvTableQuizRighAnswer2));
			assertFalse(quiz.answerFields[1].isEnabled());
			assertTrue(quiz.findViewById(R.id.btnTakeAgain).isShown());

			quiz.findViewById(R.id.btnTakeAgain).performClick();
			for (int i = 0; i < 10; i++) {
				assertTrue(quiz.answerFields[i].isEnabled());
				assertEquals("", quiz.answerFields[i].getText().toString());
				assertEquals("", quiz.correctAnswerViews[i].getText().toString());
				// After Take again the fields no longer have a plain color background.
				assertFalse(quiz.answerFields[i].getBackground() instanceof ColorDrawable);
			}
			assertFalse(quiz.findViewById(R.id.btnTakeAgain).isShown());
		}
	}
}
