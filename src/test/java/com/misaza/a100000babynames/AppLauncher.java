/*
 * Starts the app under Robolectric with native graphics on a 360 by 640 dp screen. For each of the
 * three pages it switches the pager, waits for the list to load, prints the page title and its
 * laid-out rows, and draws the window into a PNG under target/.
 */
package com.misaza.a100000babynames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.misaza.a100000babynames.fragments.BoyViewFragment;
import com.misaza.a100000babynames.fragments.FavoritesFragment;
import com.misaza.a100000babynames.fragments.GirlViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (see README): launches MainActivity under Robolectric, prints the rows of each
 * tab and writes a screenshot of each into target/. Outside the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.launch();
        ViewPager pager = activity.findViewById(R.id.pager);
        List<Class<? extends Fragment>> tabs = Arrays.asList(BoyViewFragment.class, GirlViewFragment.class,
                FavoritesFragment.class);
        for (int tab = 0; tab < tabs.size(); tab++) {
            // false switches without animation, so the page is current at once.
            pager.setCurrentItem(tab, false);
            Screens.settle();
            System.out.println("== " + pager.getAdapter().getPageTitle(tab));
            Screens.rows(Screens.list(activity, tabs.get(tab))).forEach(System.out::println);
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and target/ must already exist for
            // the stream to open.
            try (OutputStream out = new FileOutputStream("target/tab-" + tab + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
