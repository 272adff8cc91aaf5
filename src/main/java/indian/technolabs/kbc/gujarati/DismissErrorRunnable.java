/*
 * Runs on the UI thread after question loading throws: it closes the loading dialog and shows the
 * game's play alert.
 */
package indian.technolabs.kbc.gujarati;

class DismissErrorRunnable implements Runnable {
    final QuestionLoaderThread loader;

    DismissErrorRunnable(QuestionLoaderThread questionloaderthread) {
        loader = questionloaderthread;
    }

    @Override
    public void run() {
        loader.game.loadingDialog.dismiss();
        loader.game.showPlayAlert();
    }
}
