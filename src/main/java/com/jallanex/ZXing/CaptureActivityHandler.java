/*
 * Two handlers cooperate: this one on the main looper and decodeHandler on a thread of its own.
 * The constructor asks for a frame, which the camera delivers to decodeHandler. decodeHandler
 * decodes it and posts success or failure back here. A failure or restart message asks for the
 * next frame. A success calls handleDecode and asks for nothing more, so scanning resumes only
 * when MSG_RESTART_PREVIEW arrives. quit stops the loop and the thread.
 */
package com.jallanex.ZXing;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jallanex.MengTai.UI.ShopPage.Activity.CaptureActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the scan loop of CaptureActivity: preview frames are decoded on a thread of their own,
 * within the activity's framing rectangle; a frame without a code asks for the next one, a found
 * code goes to CaptureActivity.handleDecode. The decode mode is a set of bits: 0x100 product
 * barcodes, 0x200 QR codes (768 both).
 */
public final class CaptureActivityHandler extends Handler {
    public static final int BARCODE_MODE = 0x100;
    public static final int QRCODE_MODE = 0x200;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    /**
     * One reader serves every frame and is reset after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /**
     * Cleared by quit, after which arriving messages are ignored.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        // Bound to the main looper whatever thread builds it, so handleMessage and handleDecode
        // run on the main thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        List<BarcodeFormat> formats = new ArrayList<>();
        // Mode 0x100 gives the six 1D formats, 0x200 only QR_CODE, and 0x300 all seven; a mode
        // with neither bit leaves the list empty.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
        // The thread has to be started before its looper can be taken for decodeHandler.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // arg1, arg2 and obj come from CameraManager.requestPreviewFrame as width, height
                // and frame bytes.
                if (message.what == CaptureActivity.MSG_DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        cameraManager.startPreview();
        requestFrame();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case CaptureActivity.MSG_RESTART_PREVIEW:
            // Both cases fetch another frame, which keeps the loop going while no code is found.
            case CaptureActivity.MSG_DECODE_FAILED:
                requestFrame();
                break;
            case CaptureActivity.MSG_DECODE_SUCCEEDED:
                // getData gives an empty Bundle here because decode attaches none.
                activity.handleDecode((Result) message.obj, message.getData());
                break;
        }
    }

    private void requestFrame() {
        // requestPreviewFrame does nothing unless previewing, so the preview is started first;
        // startPreview does nothing when it already runs.
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame(decodeHandler, CaptureActivity.MSG_DECODE);
    }

    private void decode(byte[] data, int width, int height) {
        Rect rect = activity.getFramingRect();
        // When the rectangle is missing or reaches past the frame's right or bottom edge, the
        // whole frame is decoded; a 1280x720 frame with a rectangle bottom of 800 falls back to
        // 0,0,1280,720.
        if (rect == null || rect.right > width || rect.bottom > height) {
            rect = new Rect(0, 0, width, height);
        }
        Result result = null;
        try {
            // Crops the luminance plane to the rectangle; the false argument means no horizontal
            // flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // Resetting in finally keeps one frame's reader state from carrying into the next,
            // whether a code was found or not.
            reader.reset();
        }
        if (result != null) {
            // The result goes back to this handler on the main thread, which passes it to
            // handleDecode.
            obtainMessage(CaptureActivity.MSG_DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            // A failure message makes handleMessage request the next frame.
            sendEmptyMessage(CaptureActivity.MSG_DECODE_FAILED);
        }
    }

    public void quit() {
        // Set first, so any message still arriving does nothing once quit has run.
        running = false;
        cameraManager.stopPreview();
        // Quitting drops the decode thread's pending frames; a decode already running still
        // finishes, and its answer is ignored through running.
        decodeThread.quit();
        removeMessages(CaptureActivity.MSG_DECODE_SUCCEEDED);
        removeMessages(CaptureActivity.MSG_DECODE_FAILED);
        removeMessages(CaptureActivity.MSG_RESTART_PREVIEW);
    }
}
