/*
 * Drives the QR capture screen under Robolectric through two decode paths and checks that a
 * decoded URL opens the web screen and closes the capture screen. The gallery path clicks the
 * local-picture button, answers the recorded pick request with a file URI, and then reads the
 * latest toast and the next started activity. The camera path creates the preview surface and
 * posts a decode-success message straight to the screen's handler. Test pictures are drawn by the
 * JVM's image classes into the app cache directory, and Screens opens screens and checks which one
 * was started next.
 */
package com.garlenia.bjnews.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.garlenia.bjnews.CaptureActivity;
import com.garlenia.bjnews.R;
import com.garlenia.bjnews.ui.home.activity.WebShowActivity;
import com.garlenia.bjnews.widget.zxing.utils.CaptureActivityHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** H10: a QR code in a picture from the gallery opens its URL; the camera path reaches its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    /**
     * The one text encoded into the QR picture and into the camera result, so both tests compare
     * the web screen's "url" extra against it.
     */
    private static final String URL = "http://127.0.0.1:18080/h5/page.html?uuid=a1";

    @Test
    public void pickedPictureWithQrCodeOpensItsUrl() throws Exception {
        CaptureActivity capture = open();
        capture.findViewById(R.id.tv_goto_localpic).performClick();
        ShadowActivity shadow = shadowOf(capture);
        // Taking the recorded request removes it, so the second click below yields a fresh one to
        // answer.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);

        // A picture that is no QR code: the reader says so.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("blank.png", null))));
        // An all-white picture holds no code, so the reader fails, and the screen stays open for
        // another pick.
        assertEquals(capture.getString(R.string.str_qr_reader_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(!capture.isFinishing());

        capture.findViewById(R.id.tv_goto_localpic).performClick();
        pick = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("qr.png", URL))));
        assertEquals(capture.getString(R.string.str_qr_reader_success), ShadowToast.getTextOfLatestToast());
        // Screens.next idles the main looper first and fails unless the started intent targets
        // WebShowActivity.
        Intent web = Screens.next(WebShowActivity.class);
        assertEquals(URL, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("ShowHtmlTitle", false));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void cameraDecodeOpensItsUrlAfterTheBeep() {
        CaptureActivity capture = open();
        SurfaceView preview = capture.findViewById(R.id.capture_preview);
        capture.surfaceCreated(preview.getHolder());
        assertTrue(capture.getCameraManager().isOpen());
        // Sending DECODE_SUCCEEDED to the screen's own handler skips frame decoding; the Result
        // carries only the text and the format, with no raw bytes or points.
        Message.obtain(capture.getHandler(), CaptureActivityHandler.DECODE_SUCCEEDED,
                new Result(URL, null, null, BarcodeFormat.QR_CODE)).sendToTarget();
        // Advances main-looper time by 900 ms so any work delayed after the decode runs before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(URL, Screens.next(WebShowActivity.class).getStringExtra("url"));
        assertTrue(capture.isFinishing());
    }

    private static CaptureActivity open() {
        return Screens.open(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
    }

    /** A picture file in the gallery (written as a PNG by the JVM): the QR code of the text, or plain white. */
    private static File picture(String name, String text) throws Exception {
        int size = 300;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // With null text the matrix stays null and every pixel comes out white; otherwise
        // QRCodeWriter scales the code, quiet zone included, to fill 300 by 300.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // A set module becomes black 0x000000 and everything else white 0xFFFFFF.
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // A file with the same name in the cache directory is overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }
}
