package nornedor.MathForKids;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	static int colorOf(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}
}
