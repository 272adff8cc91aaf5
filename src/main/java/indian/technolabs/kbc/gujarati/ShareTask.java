/*
 * Shares the cheque in three steps. First it shows the capture dialog on the UI thread. It then
 * saves the cheque image on a worker thread. Finally it dismisses the progress dialog if it is
 * showing, shares the cheque and finishes the Share screen.
 */
package indian.technolabs.kbc.gujarati;

import android.os.AsyncTask;

public class ShareTask extends AsyncTask<String, String, String> { 
	final Share share;
	
	public ShareTask(Share share1) {
		share=share1;
	}

	@Override 

	protected void onPreExecute() {
		super.onPreExecute();
		share.showCaptureDialog();
	}


	protected String shareInBackground(String... params) {
		share.saveChequeImage();
		return null;
	}


	protected void onShareDone(String res) {
		super.onPostExecute(res);
		if(share.progressDialog.isShowing())
		{
			share.progressDialog.dismiss();
		}
        share.shareCheque();
        share.finish();

	}

	@Override
	protected String doInBackground(String... strings) {
		return shareInBackground( strings);
	}

	@Override
	protected void onPostExecute(String res) {
		onShareDone(res);
	}
}
