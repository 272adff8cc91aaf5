/*
 * Runs on the UI thread when the question query returns no cursor: it closes the loading dialog
 * and shows the play alert.
 */
package indian.technolabs.kbc.gujarati;

class DismissLoadingRunnable implements Runnable {
    final QuestionLoaderThread loader;
    DismissLoadingRunnable(QuestionLoaderThread questionloaderthread) {
        loader = questionloaderthread;
    }

    @Override
    public void run() {
        loader.game.loadingDialog.dismiss();
        loader.game.showPlayAlert();
    }
}
