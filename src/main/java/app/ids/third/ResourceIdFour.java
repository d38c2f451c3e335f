/*
 * Holds one integer resource identifier, set once in a static initializer.
 */
package app.ids.third;

public final class ResourceIdFour {

	public static final int resourceId;

	static {
		resourceId = 2131230722;
	}
}
