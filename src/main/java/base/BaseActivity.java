package base;

import android.app.Activity;

/**
 * Base of every screen of the app. The screens call only Activity's own members.
 */
public class BaseActivity extends Activity {
}
