package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Helpers: tabs, rows, clicks, a member, the phone's storage folder. */
public abstract class ScreenTest extends AppTest {
    static final File EXCEL = new File("/storage/emulated/0/Excel");
    private final List<File> made = new ArrayList<>();
    private List<String> before;

    static MainActivity tab(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main.findViewById(row));
        return main;
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the next activity the app starts; checks its class. */
    static Intent next(Class<?> type) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    static void nextIsLoginForMember() throws Exception {
        assertEquals("member", next(LoginActivity.class).getStringExtra("next"));
    }

    /** The app started the system share chooser for a file of its folder. */
    static void assertSharedFromExcel(String name) {
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lanrilia.excel.fileprovider/external/Excel/" + Uri.encode(name), shared.toString());
    }

    /** A logged-in member with the pay switch on, as the splash and the mine tab store it. */
    static void member(String phone) throws Exception {
        login(phone);
        backend.users.get(phone).memberFlag = 1;
        SPUtils.setSharedBooleanData(app(), "paySwitch", true);
        SPUtils.setSharedBooleanData(app(), "member", true);
    }

    /** External storage at /storage/emulated/0 as on the phone; what a test adds there goes after it. */
    void phoneStorage() throws Exception {
        for (File f = EXCEL; f != null && !f.exists(); f = f.getParentFile()) made.add(f);
        before = EXCEL.exists() ? Arrays.asList(EXCEL.list()) : List.of();
        ShadowEnvironment.setExternalStorageDirectory(EXCEL.getParentFile().toPath());
        forgetFileProviderRoots();
    }

    @After
    public void removeAddedFiles() throws Exception {
        if (before == null) return;
        File[] now = EXCEL.listFiles();
        for (File f : now == null ? new File[0] : now) if (!before.contains(f.getName())) f.delete();
        for (File dir : made) dir.delete();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the roots it read first for the whole JVM. */
    private static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
