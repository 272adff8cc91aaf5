/*
 * Shows and shares a cheque image. onCreate reads the player name and an amount index from the
 * intent, fills the date, the name and both amount texts from parallel string arrays, and wires
 * the share button to ShareClickListener. saveChequeImage captures the root view as a bitmap and
 * writes it as kbc.jpg in saveDirectory. shareCheque sends that file through a chooser.
 * saveDirectory is set only by createSaveDir, so createSaveDir must run before saveChequeImage.
 */
package indian.technolabs.kbc.gujarati;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Share extends Activity {
    TextView userNameText, amountNoText, amountWordsText;
    Button shareButton;
    TextView dateText;
    String saveDirPath;
    /**
     * amountNo and amountWords are read with the same index, so their entries must line up.
     */
    String playerName, amountNo[], amountWords[];
    /**
     * month is 1-based because it is parsed from the formatted text rather than read from
     * Calendar's 0-based field.
     */
    int index, year, month, day;
    LinearLayout photoLayout;
    Bitmap chequeBitmap;
    File saveDirectory;
    ProgressDialog progressDialog;

    /**
     * Formats today as yyyy-MM-dd and splits it on '-'. Parsing drops leading zeros, so a month
     * field of "03" becomes 3.
     */
    private void setTodayDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        String tokens[] = formattedDate.split("-");
        String yearStr = tokens[0];
        String monthStr = tokens[1];
        String dayStr = tokens[2];

        year = Integer.parseInt(yearStr);
        month = Integer.parseInt(monthStr);
        day = Integer.parseInt(dayStr);
    }

    /**
     * mkdir creates only the final folder level, and only when that folder is missing.
     */
    final void createSaveDir() {
        saveDirectory = new File(saveDirPath);
        if (!saveDirectory.exists()) {
            saveDirectory.mkdir();
        }
    }

    final String saveChequeImage() {
        // The root view's drawing cache is copied with createBitmap before caching is turned off,
        // because turning it off discards the cached bitmap.
        photoLayout.setDrawingCacheEnabled(true);
        View chequeView = photoLayout.getRootView();
        chequeView.setDrawingCacheEnabled(true);
        chequeBitmap = Bitmap.createBitmap(chequeView.getDrawingCache());
        chequeView.setDrawingCacheEnabled(false);
        // Each save overwrites the same kbc.jpg at JPEG quality 100.
        File extDir = new File(saveDirectory.getAbsolutePath());
        try {
            OutputStream fout = new FileOutputStream(extDir + "/kbc.jpg");
            chequeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return (""+extDir.getAbsolutePath()+"/kbc.jpg");
    }

    final void showCaptureDialog() {
        progressDialog = new ProgressDialog(Share.this);
        progressDialog.setIcon(R.drawable.ic_launcher);
        progressDialog.setTitle(getResources().getString(R.string.show_dialog_title));
        progressDialog.setMessage("Capturing Photo Please Wait...");
        progressDialog.show();
    }

    final void shareCheque() {
        // saveChequeImage runs here, so every share captures the current screen again.
        Uri fileUri = Uri.fromFile(new File(saveChequeImage()));
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("image/jpg");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.putExtra(Intent.EXTRA_TEXT, "Get Your KBC Cheque Through this app\n" +
                "https://play.google.com/store/apps/details?id="+getPackageName());
        try {
            // The chooser offers apps that accept image/jpg with the stream and text extras; if
            // none can be started, a toast is shown instead.
            startActivity(Intent.createChooser(intent, "Share Check Via..."));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(Share.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before setContentView, as it does here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.share);

        saveDirPath = Environment.getExternalStorageDirectory() + "/kbc_cheque";
        // The extra key is "PlayeName", the same key SubmitNameClickListener puts. index defaults
        // to 0 when the extra is absent.
        playerName = this.getIntent().getStringExtra("PlayeName");
        index = this.getIntent().getIntExtra("Index", 0);
        amountNo = this.getResources().getStringArray(R.array.AmountInNO);
        amountWords = this.getResources().getStringArray(R.array.AmountInWords);

        photoLayout = (LinearLayout) this.findViewById(R.id.TakePhoto);
        dateText = (TextView) this.findViewById(R.id.DateText);
        userNameText = (TextView) this.findViewById(R.id.UserNameText);
        amountNoText = (TextView) this.findViewById(R.id.AmountNoText);
        amountWordsText = (TextView) this.findViewById(R.id.AmountWordsText);
        shareButton = (Button) this.findViewById(R.id.ShareandSave);

        setTodayDate();
        //Underlined date
        dateText.setPaintFlags(dateText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dateText.setText(day + "-" + month + "-" + year);
        userNameText.setText(playerName);
        // index must be valid for both arrays. SubmitNameClickListener passes currentLevel - 1, so
        // level 1 shows entry 0.
        amountWordsText.setText(amountWords[index]);
        amountNoText.setText(amountNo[index]);
        shareButton.setOnClickListener(new ShareClickListener(this));
    }
}
