/*
 * Hides the share button, makes sure the save folder exists, then runs a ShareTask for the Share
 * screen.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final Share share;

	ShareClickListener(Share share1) {
	    share=share1;
	}

	@Override
	public void onClick(View v){
			share.shareButton.setVisibility(View.INVISIBLE);
            share.createSaveDir();
			new ShareTask(share).execute("");
	}
}
