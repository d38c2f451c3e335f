package base;

/**
 * Base of the game screens (Addition, CountObjects).
 */
public class BaseGameActivity extends BaseActivity {
}
