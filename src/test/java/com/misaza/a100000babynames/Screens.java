package com.misaza.a100000babynames;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.a100000babynames.utils.DatabaseHelper;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app as Android does and reads what its lists show; used by the tests and AppLauncher. */
public final class Screens {

    private Screens() {
    }

    /** A new start: DatabaseHelper's singleton belongs to the process, which each test begins anew. */
    public static MainActivity launch() throws Exception {
        for (String field : new String[]{"mInstance", "myWritableDb"}) {
            java.lang.reflect.Field singleton = DatabaseHelper.class.getDeclaredField(field);
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Waits for the name queries that run on AsyncTask's serial executor, then runs their results. */
    static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("name query still running");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the shown fragment of that class. */
    static RecyclerView list(MainActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** Each laid-out row as "name | meaning", with its gender and origin lines where they show. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder(text(row, R.id.name)).append(" | ").append(text(row, R.id.meaning));
            for (int id : new int[]{R.id.gender, R.id.origin}) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    text.append(" | ").append(text(row, id));
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
