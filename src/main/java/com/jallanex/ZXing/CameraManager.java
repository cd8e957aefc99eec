/*
 * Holds one Camera and a previewing flag, both changed only under the object's lock. openDriver
 * opens the default camera if none is open, attaches it to the surface and records the preview
 * size. startPreview and stopPreview each act only when the flag says they are needed.
 * requestPreviewFrame works only while previewing, and closeDriver stops the preview and releases
 * the camera. Calls go in the order openDriver, startPreview, frame requests, closeDriver.
 */
package com.jallanex.ZXing;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera as the scanner uses it: opened onto the preview surface, its preview size, the
 * torch, and single preview frames handed to a decoder.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private final Context context;
    private Camera camera;
    /**
     * Preview frame width and height, set in openDriver and sent with every frame.
     */
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        // A second call reuses the open camera; it only re-attaches the surface and rereads the
        // size.
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // When the parameters report no preview size, the first supported size is used; with
        // neither, the resolution becomes 0 by 0.
        if (size == null && sizes != null && !sizes.isEmpty()) {
            size = sizes.get(0);
        }
        cameraResolution = size == null ? new Point(0, 0) : new Point(size.width, size.height);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // The preview is stopped before release so the previewing flag is false for the next
            // open.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Null until openDriver has run.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void startPreview() {
        // The flag makes a repeated call do nothing while a preview is already running.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Hands the next preview frame to the handler as message what, with the frame's width and
     * height as arg1 and arg2 and its bytes as obj.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // A one-shot callback delivers only the next frame, so each further frame needs
            // another call.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // The bytes are the raw preview buffer, which the decoder reads as planar YUV.
                    handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }

    public synchronized void turnOnFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void turnOffFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Reads, changes and writes back the whole parameter set, and does nothing when no camera is
     * open. It is called only from the two synchronized flash methods.
     */
    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
