package common;

import base.BaseActivity;

/**
 * Base of the calculation screens (Multiplication, Division).
 */
public class CalculationActivity extends BaseActivity {
}
