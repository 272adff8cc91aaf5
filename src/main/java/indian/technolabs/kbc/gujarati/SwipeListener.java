/*
 * Callbacks that SwipeGestureHandler makes for a fling, with direction 1 to 4, and for a double
 * tap.
 */
package indian.technolabs.kbc.gujarati;

interface SwipeListener {

	public abstract void onSwipe(int direction);

	public abstract void onDoubleTapped();

}
