/*
 * Queues a file download through the Android DownloadManager system service, which the constructor
 * fetches once from the given context. enqueueDownload builds a request only while external
 * storage is mounted. It chooses the public Pictures or Movies folder from the file name's
 * extension and returns the id that enqueue assigns, or 0 when no request was built.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.resources.StringIds;

import java.io.File;

public class DownloadHelper {
    public  DownloadManager downloadManager;
    public Context context;

    public DownloadHelper(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }


    public long enqueueDownload(String url, String downloadFileName) {

        DownloadManager.Request request = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

            // Only the last path element of this File is used below: getName() of
            // "/EventApp/Images/" is "Images", which becomes the subfolder under the public
            // Pictures directory, and likewise "Videos" under Movies.
            File imagesDir = new File ("/EventApp/Images/");
            imagesDir.mkdirs();

            File videosDir = new File ("/EventApp/Videos/");
            videosDir.mkdirs();


            Uri uri = Uri.parse(url);

            request = new DownloadManager.Request(uri);

           // Files ending in ".JPG" are saved as images, everything else as videos
           if(downloadFileName.toUpperCase().endsWith(".JPG")){
               // The extension test upper-cases the name first, so both "photo.jpg" and
               // "photo.JPG" go to Pictures/Images/photo.jpg, while "clip.mp4" takes the branch
               // below to Movies/Videos/clip.mp4.
               request.setDescription("Saving Image")
                       .setTitle(context.getString(StringIds.app_name))
                       .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, imagesDir.getName() + File.separator + downloadFileName)
                       .setVisibleInDownloadsUi(true)
                       .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
           }else{
               request.setDescription("Saving Video")
                       .setTitle(context.getString(StringIds.app_name))
                       .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, videosDir.getName() + File.separator + downloadFileName)
                       .setVisibleInDownloadsUi(true)
                       .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
           }
        }

        // The request is null here only when storage was not mounted, and then 0 is returned in
        // place of a download id.
        if (request == null) return 0L;

        return downloadManager.enqueue(request);
    }


}
