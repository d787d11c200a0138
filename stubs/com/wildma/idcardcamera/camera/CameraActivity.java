// Stand-in for the ID-card camera screen (a device is not rebuilt here): with no camera, it saves a
// plain image for the side that take_type asks for (1 front, 2 back) and returns its path.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean back = getIntent().getIntExtra("take_type", 1) == 2;
        File file = new File(getCacheDir(), back ? "idCardBack.jpg" : "idCardFront.jpg");
        // A fixed blank picture, where the library saves the user's cropped camera photo.
        Bitmap picture = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        picture.eraseColor(back ? Color.DKGRAY : Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(18, new Intent().putExtra("image_path", file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
