package com.quaralix.wuudriver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lpublic.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import server.DriverServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start under Robolectric, its host here (README: "Start the app"); not a test, so the
 * test run leaves it out. It starts the server stand-in in this process, signs the seed driver in
 * against it as the missing login screen would, places the device in Beijing, and, like `am start`,
 * launches MainActivity (running the services it starts, as the system would), or the activity
 * named by -Dactivity with the intent extras of -Dextras (key=value,...; whole numbers go as ints;
 * "location", unless given, is the device's placed location, as MainActivity passes it),
 * prints the text the screen shows once the server's replies are in and saves a PNG of it to -Dpng
 * (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        DriverServer server = SeedDriver.startServer();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        SeedDriver.signIn(app);
        Location here = SeedDriver.placeDevice(app);
        System.out.println("== signed in as " + SeedDriver.MOBILE + " against the server stand-in at " + server.baseUrl());
        String name = System.getProperty("activity", MainActivity.class.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                putExtra(intent, keyValue[0].trim(), keyValue[1].trim());
            }
        }
        if (!intent.hasExtra("location")) {
            intent.putExtra("location", here);
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).create().start();
        SeedDriver.runStartedServices(app);
        Activity activity = controller.postCreate(null).resume().visible().get();
        settle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + name + " shows:");
        printTexts(screen);
        File png = new File(System.getProperty("png", "target/screen.png"));
        savePng(screen, png);
        System.out.println("== screen saved to " + png.getAbsolutePath());
        server.stop();
    }

    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void putExtra(Intent intent, String key, String value) {
        try {
            intent.putExtra(key, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            intent.putExtra(key, value);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void savePng(View screen, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
