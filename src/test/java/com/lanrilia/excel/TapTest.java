package com.lanrilia.excel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;

/** Screens tapped through ButterKnife, whose debouncing waits for a main-looper post that a finished test may have left unrun. */
public abstract class TapTest extends AppTest {

    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
