/*
 * Holds one integer resource identifier, set once in a static initializer.
 */
package app.ids.first;

public final class ResourceIdOne {

	public static final int resourceId;

	static {
		resourceId = 2131034132;
	}
}
