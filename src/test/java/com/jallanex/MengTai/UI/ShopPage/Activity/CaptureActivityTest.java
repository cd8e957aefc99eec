/*
 * Drives the scanner screen through Robolectric. scan() logs in, fires surfaceCreated on the
 * preview's fake holder, draws a ZXing-generated code into a byte frame the size of the camera
 * resolution and passes that frame to the shadow camera as one preview. It then waits up to 10
 * seconds for the screen to finish. A product link opens GoodDetailActivity directly. A barcode is
 * looked up on the server, and the failure test overrides that call. The gallery path supplies a
 * blank PNG through a content cursor that the screen resolves to a file path.
 */
package com.jallanex.MengTai.UI.ShopPage.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.jallanex.MengTai.R;
import com.jallanex.MengTai.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import standin.server.Request;
import standin.server.StandInServer;

import javax.imageio.ImageIO;

/**
 * The scanner: codes held up to the camera (a preview frame handed to Robolectric's camera) and
 * a picture picked from the gallery (decoded by the screen's own file path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    @Rule
    public ServerStandIn standIn = new ServerStandIn();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void qrCodeOfAProductLinkOpensItsDetail() throws Exception {
        CaptureActivity capture = scan(BarcodeFormat.QR_CODE, "good://pr-02");
        Intent detail = shadowOf(capture).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pr-02", detail.getStringExtra("uuid"));
        // A product link opens the normal product type; -1 as the default makes a missing extra
        // fail the assertion.
        assertEquals(GoodDetailActivity.TYPE_NORMAL, detail.getIntExtra("type", -1));
    }

    @Test
    public void barcodeKnownToTheServerOpensItsProduct() throws Exception {
        CaptureActivity capture = scan(BarcodeFormat.EAN_13, "6901234567892");
        Intent detail = shadowOf(capture).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The barcode maps to sku-0101 in the server's data, and that SKU is passed as the
        // detail's uuid.
        assertEquals("sku-0101", detail.getStringExtra("uuid"));
    }

    @Test
    public void unknownBarcodeAndPictureWithoutCodeAreRefused() throws Exception {
        CaptureActivity capture = scan(BarcodeFormat.EAN_13, "6900000000007");
        // An unknown barcode starts nothing and shows only the toast.
        assertEquals(null, shadowOf(capture).getNextStartedActivity());
        assertEquals("抱歉，您查找的商品不存在", toast());

        // Clears the earlier toast so the wait below stops only on the picture's toast.
        ShadowToast.reset();
        capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.findViewById(R.id.iv_image_content).performClick();
        Intent pick = shadowOf(capture).getNextStartedActivity();
        File blank = folder.newFile("blank.png");
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", blank);
        Uri picture = Uri.parse("content://gallery/pictures/7");
        // A cursor with a _data column that holds the temporary file's path, registered for the
        // picked picture's URI, so the screen's path lookup resolves to the blank image.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("_data"));
        cursor.setResults(new Object[][]{{blank.getAbsolutePath()}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picture, cursor);
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The toast arrives asynchronously, so the test polls every 20 ms for up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("图片格式有误", toast());
    }

    @Test
    public void aBarcodeLookupThatFailsIsReported() throws Exception {
        // Every barcode lookup now throws, so the screen must report the failure and start
        // nothing.
        standIn.server.on("getSkuNoByBarCode", new StandInServer.Call() {
            @Override
            public Object answer(Request request) {
                throw new IllegalStateException("lookup down");
            }
        });
        CaptureActivity capture = scan(BarcodeFormat.EAN_13, "6901234567892");
        assertEquals(null, shadowOf(capture).getNextStartedActivity());
        assertEquals("网络错误，请稍后再试", toast());
    }

    /**
     * Opens the scanner with the camera allowed (the permissions it asks for are granted), lets
     * the preview surface come up and hands the camera one frame showing the code.
     */
    private CaptureActivity scan(BarcodeFormat format, String content) throws Exception {
        standIn.logIn("cu-1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // Firing each surface callback lets the screen set up its camera, which the frame
            // below is then passed to.
            callback.surfaceCreated(holder);
        }
        // The frame shows the code inside the screen's scan window.
        Point size = capture.getCameraManager().getCameraResolution();
        Rect window = capture.getFramingRect();
        // The code is made three quarters of the scan window's size and centred in it: a window
        // 400 wide gives a code 300 wide, placed at centerX − 150.
        BitMatrix code = new MultiFormatWriter().encode(content, format, window.width() * 3 / 4, window.height() * 3 / 4);
        int left = window.centerX() - code.getWidth() / 2;
        int top = window.centerY() - code.getHeight() / 2;
        // The frame is width × height × 3 / 2 bytes. Every byte starts at 235; only the first
        // width × height bytes are written, one per pixel row by row, with 16 for each set module.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        Arrays.fill(frame, (byte) 235);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.x + left + x] = 16;
                }
            }
        }
        // The camera object is read from the manager's private camera field by reflection, and its
        // shadow delivers the frame as a preview callback.
        shadowOf((Camera) ReflectionHelpers.getField(capture.getCameraManager(), "camera")).invokePreviewCallback(frame);
        long end = System.currentTimeMillis() + 10000;
        // Decoding finishes the screen, so the main looper is idled until then or until 10 seconds
        // pass.
        while (!capture.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Answers any server call that the scan started, such as the barcode lookup, before the
        // caller checks the result.
        ServerStandIn.settle();
        return capture;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }
}
