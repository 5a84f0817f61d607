/*
 * Downloads one file over HTTP into the download directory on a background thread while a progress
 * dialog shows how far it has got. onPreExecute shows the dialog. doInBackground streams the
 * response in 4096-byte chunks and publishes percentages. onProgressUpdate turns the dialog into a
 * 0 to 100 bar. onPostExecute dismisses the dialog and reports to the fragment. doInBackground
 * returns null on success or an error message otherwise, and that value decides which branch
 * onPostExecute takes.
 */
package app.certificate.download;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.base.android.common.helper.util.StorageUtils;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.certificate.CertificateFragment;

public class CertificateDownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Shown in onPreExecute, updated on each published percentage and dismissed in onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * Name of the file created in the download directory; any existing file with this name is
     * deleted before writing starts.
     */
    public String fileName;
    /**
     * Must be a CertificateFragment, because onPostExecute casts it to one and would throw
     * ClassCastException otherwise.
     */
    public CertificateDownloadListener listener;

    public CertificateDownloadTask(ProgressDialog progressDialog, String fileName, CertificateDownloadListener listener) {
        this.progressDialog = progressDialog;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    public String doInBackground(String... sUrl) {
        InputStream input = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection connection = null;
        try {
            // Only the first URL argument is used; any further arguments are ignored.
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // Any status other than 200 ends the task before a file is opened and returns the
            // status line as the error result.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // This is -1 when the server sends no length, and in that case no progress is ever
            // published.
            int fileLength = connection.getContentLength();

            input = connection.getInputStream();
            File pdfFile = new File(StorageUtils.getDownloadDirectory().getAbsolutePath() + File.separator + fileName);
            if(pdfFile.exists()) {
                pdfFile.delete();
            }
            fileOutputStream = new FileOutputStream(StorageUtils.getDownloadDirectory().getAbsolutePath() + File.separator + fileName);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // Cancellation is checked once per chunk; breaking out reaches the null return
                // below, and AsyncTask then calls onCancelled instead of onPostExecute.
                if (isCancelled()) {
                    input.close();
                    break;
                }
                total += count;
                // total is a long, so total * 100 cannot overflow for large files; for example,
                // 50000 of 200000 bytes publishes 25.
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                fileOutputStream.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or an I/O error, becomes the result string that
            // onPostExecute shows as an error.
            return e.toString();
        } finally {
            // The finally block closes the streams on every path, including the early HTTP error
            // return; failures while closing are ignored.
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // if we get here, length is known, now set indeterminate to false
        progressDialog.setIndeterminate(false);
        // The maximum is fixed at 100 because doInBackground always publishes percentages.
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    @Override
    public void onPostExecute(String result) {
        progressDialog.dismiss();
        CertificateFragment fragment = (CertificateFragment) listener;
        // A non-null result is an error message from doInBackground, so the success UI below is
        // skipped.
        if (result != null) {
            fragment.showError(result);
            return;
        }
        // On success the flipper returns to its first child, and a snackbar offers to open the PDF
        // through the fragment.
        fragment.viewFlipper.setDisplayedChild(0);
        Snackbar snackbar = Snackbar.make(fragment.coordinatorLayout, "Timing Certificate Downloaded", Snackbar.LENGTH_LONG);
        View.OnClickListener actionListener = view -> fragment.openPdf(view);
        snackbar.setAction("View", actionListener);
        snackbar.show();
    }
}
