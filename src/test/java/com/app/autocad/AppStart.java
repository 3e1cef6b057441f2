package com.app.autocad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.autocad.modal.project.Product;
import com.app.autocad.ui.activity.NavigationDrawerActivity;
import com.app.autocad.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the Android host: the portal stand-in on 127.0.0.1, the
 * launcher activity, then the main screen it opens. Prints what the main screen shows and writes
 * a screenshot to target/start-screen.png. Run with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends PortalTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Past the splash screen's 2 s.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        NavigationDrawerActivity main = Robolectric.buildActivity(NavigationDrawerActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) > 0);

        System.out.println(((TextView) main.findViewById(R.id.toolbar_title)).getText());
        for (Product product : products(list)) {
            System.out.println("  " + product.getWorkTitle());
        }
        for (int i = 0; i < 25; i++) {
            // Gives Glide time to show the first card's image.
            waitFor(() -> true);
            Thread.sleep(20);
        }

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }
}
