package com.quaralix.wuudriver;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeLayout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        View home = activity.findViewById(android.R.id.content).findViewWithTag("layout/activity_main_0");
        TextView title = home.findViewById(R.id.tv_main_title);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
    }
}
