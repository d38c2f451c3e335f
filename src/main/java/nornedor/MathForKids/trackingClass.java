/*
 * Application subclass with no members, so Application's default behavior applies.
 */
package nornedor.MathForKids;

import android.app.Application;

public class trackingClass extends Application{
}
