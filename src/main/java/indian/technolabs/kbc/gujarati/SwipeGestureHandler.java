/*
 * Wraps a GestureDetector for an activity and turns its callbacks into SwipeListener calls: a
 * fling becomes onSwipe with a direction code, and a double tap becomes onDoubleTapped. The
 * activity passes each touch event through handleTouch, which also rewrites the event's action
 * according to touchMode. onSingleTapConfirmed sends the tap back to the activity with a marker
 * action. While enabled is false, handleTouch ignores every event.
 */
package indian.technolabs.kbc.gujarati;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureHandler extends GestureDetector.SimpleOnGestureListener {

	private SwipeListener listener;
	private GestureDetector detector;
	private Activity activity;
	
	/**
	 * A fling must travel more than minFlingX pixels along an axis, no more than maxFlingDistance
	 * on either axis, and faster than minVelocity pixels per second.
	 */
	private int minFlingX = 100;
	private int maxFlingDistance = 350;
	private int minVelocity = 100;
	private int touchMode = 2; 
	private boolean enabled=true;

	private boolean pendingTap = false;

	public SwipeGestureHandler(Activity activity, SwipeListener listener)
	{
		this.activity = activity;
		this.detector = new GestureDetector(activity, this);
		this.listener = listener;


	}



	public void handleTouch(MotionEvent event)
	{
		
		if(!enabled)
			return;

		boolean gestureHandled = detector.onTouchEvent(event);

		// Mode 1 cancels every event after the detector has seen it, so views receive no taps.
		// Mode 2 lets taps through but cancels events the detector consumed.
		if(touchMode == 1)
		{

			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		else if(touchMode == 2)
		{

			// -13 marks a confirmed single tap re-dispatched by onSingleTapConfirmed
			if(event.getAction() == -13)
			{

				event.setAction(MotionEvent.ACTION_UP);

			}
			else if (gestureHandled)
			{

				event.setAction(MotionEvent.ACTION_CANCEL);


			}
			else if (pendingTap)
			{

				// After onSingleTapUp, the next unconsumed event becomes ACTION_DOWN, and the flag
				// is cleared so this happens only once.
				event.setAction(MotionEvent.ACTION_DOWN);
				pendingTap = false;
			}
		}

	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

		if(touchMode == 2)
		{

			e.setAction(-13);
			activity.dispatchTouchEvent(e);
			

		}
		
		
		
		// Returns false, so the detector does not count the confirmed tap as handled.
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		listener.onDoubleTapped();
		
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {


		// Consumes every event of a double tap, so in mode 2 handleTouch cancels them.
		return true;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		float distanceX = Math.abs(e1.getX() - e2.getX());
		float distanceY = Math.abs(e1.getY() - e2.getY());

		// A movement that is too long is not a swipe; for example, a 400-pixel drag on either axis
		// is ignored.
		if( distanceX > maxFlingDistance || distanceY > maxFlingDistance)
		{

			return false;
		}

		velocityX = Math.abs(velocityX);
		velocityY = Math.abs(velocityY);

		boolean result = false;

		// directions: 3 left, 4 right, 1 up, 2 down
		if( velocityX > minVelocity && distanceX > minFlingX)
		{
			// Horizontal is checked first, so a fling past the thresholds on both axes is reported
			// as left or right. For example, x from 300 to 150 gives 150 > 100 and direction 3.
			if(e1.getX() > e2.getX()) 
				listener.onSwipe(3);
			else
				listener.onSwipe(4);
			result = true;
		}
		else if( velocityY > minVelocity && distanceY > minFlingX)
		{
			if(e1.getY() > e2.getY())
				listener.onSwipe(1);
			else
				listener.onSwipe(2);
			result = true;
		}

		return result;

	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		
		
		// Only marks a tap as pending and returns false, so the tap is not treated as consumed.
		pendingTap = true;
		return false;
	}

	
	

}
