package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Helpers of the screen tests: tabs, rows, clicks, a member, and the phone's storage folder. */
public abstract class ScreenTest extends AppTest {
    static final File EXCEL = new File("/storage/emulated/0/Excel");
    private final List<File> made = new ArrayList<>();
    private String[] before;

    /** The main screen with one bottom tab chosen. */
    protected static MainActivity tab(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(row));
        return main;
    }

    /** ButterKnife drops a click until the looper ran after the previous one. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity the app starts. */
    protected static Intent next() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    protected static void assertLoginForMember(Intent intent) {
        assertStarted(LoginActivity.class, intent);
        assertEquals("member", intent.getStringExtra("next"));
    }

    /** A logged-in member with the pay switch on, as the splash and the mine tab store it. */
    protected static void member(String phone) throws Exception {
        login(phone);
        backend.users.get(phone).memberFlag = 1;
        SPUtils.setSharedBooleanData(app(), "paySwitch", true);
        SPUtils.setSharedBooleanData(app(), "member", true);
    }

    /** External storage as on the phone, /storage/emulated/0; what the test adds there is removed after it. */
    protected void phoneStorage() throws Exception {
        for (File f = EXCEL; f != null && !f.exists(); f = f.getParentFile()) made.add(f);
        before = EXCEL.list() == null ? new String[0] : EXCEL.list();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        clearFileProviderRoots();
    }

    @After
    public void removeAddedFiles() throws Exception {
        if (before == null) return;
        String[] now = EXCEL.list();
        for (String name : now == null ? new String[0] : now) if (!Arrays.asList(before).contains(name)) new File(EXCEL, name).delete();
        for (File dir : made) dir.delete();
        clearFileProviderRoots();
    }

    /** FileProvider keeps the roots it read first for the whole JVM. */
    private static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
