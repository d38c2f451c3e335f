/*
 * Holds one integer resource identifier, set once in a static initializer.
 */
package app.ids.second;

public final class ResourceIdTwo {

	public static final int resourceId;

	static {
		resourceId = 2131361803;
	}
}
