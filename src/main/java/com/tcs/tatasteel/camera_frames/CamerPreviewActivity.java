/*
 * Shows the front camera's preview on a SurfaceView, with the selected photo frame in an ImageView
 * over it. On capture it saves the photo, with that frame painted in, as a JPEG in the download
 * directory. The camera is opened on resume once the camera permission is granted, or from the
 * permission callback, and it is released on pause. The frame strip fragment reports taps through
 * onFrameSelected, which sets frameResource for both the overlay and the saved photo.
 */
package com.tcs.tatasteel.camera_frames;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.base.android.common.helper.util.StorageUtils;
import app.camera.frames.CameraFrameFragment;
import app.camera.frames.FrameChangeListener;
import app.common.util.RegionHelper;

import com.tcs.tatasteel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Selfie screen: the camera preview with the region's photo frame over it; capture saves the framed photo. */
public class CamerPreviewActivity extends AppCompatActivity implements FrameChangeListener, SurfaceHolder.Callback {
    private static final int CAMERA_PERMISSION = 1;
    public Camera camera;
    public SurfaceView preview;
    public ImageView frameView;
    public CameraFrameFragment frameFragment;
    /**
     * Stays 0 until a frame is selected; while it is 0, savePhoto saves the photo without a frame.
     */
    public int frameResource;
    public File lastPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        preview = findViewById(R.id.sv_camera_preview);
        frameView = findViewById(R.id.iv_frame_overlay);
        preview.getHolder().addCallback(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frames_container, new CameraFrameFragment()).commitNow();
        }
        frameFragment = (CameraFrameFragment) getSupportFragmentManager().findFragmentById(R.id.frames_container);
        // Posted so that it runs after layout, when the container's height is known. The height is
        // passed as the width available to the strip.
        findViewById(R.id.frames_container).post(() -> frameFragment.setAvailableWidth(findViewById(R.id.frames_container).getHeight()));
        // Preselects the first frame so the overlay and the saved photo have one from the start.
        // With no frames, frameResource stays 0.
        if (RegionHelper.getFrameCount(this) > 0) {
            onFrameSelected(0);
        }
        findViewById(R.id.btn_capture).setOnClickListener(view -> capture());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is checked on every resume. If it is missing, the answer to the request
        // arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera lets other apps use it while this screen is paused. Setting it to
        // null lets openCamera open it again on the next resume.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    private void openCamera() {
        if (camera == null) {
            camera = Camera.open(findFrontCamera());
            startPreview();
        }
    }

    /**
     * Returns the id of the first front-facing camera. If there is none, it returns 0, so a device
     * with only a rear camera uses that camera.
     */
    private static int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id;
            }
        }
        return 0;
    }

    private void startPreview() {
        // Called from openCamera and from both surface callbacks, because the camera and the
        // surface can each become ready first. An IOException from setPreviewDisplay is shown as a
        // toast.
        if (camera != null && preview.getHolder().getSurface() != null) {
            try {
                camera.setPreviewDisplay(preview.getHolder());
                camera.startPreview();
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** The strip passes the position of the frame the user tapped. */
    @Override
    public void onFrameSelected(int position) {
        // RegionHelper maps the tapped position to a drawable id. The same id is shown over the
        // preview now and drawn into the photo when it is saved.
        frameResource = RegionHelper.getFrameResource(this, position);
        frameView.setImageResource(frameResource);
    }

    private void capture() {
        if (camera != null) {
            // The preview stops when a picture is taken. The JPEG callback saves the data and then
            // restarts the preview on the camera it receives.
            camera.takePicture(null, null, (data, taken) -> {
                savePhoto(data);
                taken.startPreview();
            });
        }
    }

    private void savePhoto(byte[] data) {
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            Toast.makeText(this, R.string.selfie_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // A decoded bitmap may be immutable. A Canvas needs a mutable bitmap to draw on, hence the
        // ARGB_8888 copy.
        photo = photo.copy(Bitmap.Config.ARGB_8888, true);
        if (frameResource != 0) {
            Drawable frame = ContextCompat.getDrawable(this, frameResource);
            // Stretches the frame to the photo's full size, so a frame with a different aspect
            // ratio is distorted.
            frame.setBounds(0, 0, photo.getWidth(), photo.getHeight());
            frame.draw(new Canvas(photo));
        }
        File file = new File(StorageUtils.getDownloadDirectory(), "selfie_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            lastPhoto = file;
            Toast.makeText(this, getString(R.string.selfie_saved, file.getName()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.selfie_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
