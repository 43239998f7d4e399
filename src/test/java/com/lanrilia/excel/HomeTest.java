/*
 * Checks the home tab. The banner holds three set images in order. The more-video link and two
 * video tiles each open MoreVideoActivity, and the shortcut tile loads a PDF in a web view. The
 * files tile first shows a toast when read permission is denied, and opens FilesActivity once
 * permission is granted.
 */
package com.lanrilia.excel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import com.lanrilia.excel.ui.main.activity.*;
import com.yanzhenjie.permission.bridge.BridgeService;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 6: the home tab. */
public class HomeTest extends ScreenTest {

    @Test
    public void homeShowsBannerAndOpensVideosShortcutsAndFiles() throws Exception {
        MainActivity main = tab(R.id.rl_main_menu_one);
        Banner banner = main.findViewById(R.id.home_banner);
        int[] images = {R.mipmap.excel_4531, R.mipmap.excel_4532, R.mipmap.excel_4533};
        assertEquals(3, banner.getAdapter().getRealCount());
        // Each banner item is a Drawable, and the resource it was created from must match the
        // expected mipmap at that position.
        for (int i = 0; i < 3; i++) assertEquals(images[i], shadowOf((Drawable) banner.getAdapter().getData(i)).getCreatedFromResId());
        for (int id : new int[] {R.id.tv_more_video, R.id.rl_video1, R.id.rl_video4}) {
            tap(main.findViewById(id));
            next(MoreVideoActivity.class);
        }
        tap(main.findViewById(R.id.rl_home_shortkey));
        String url = shadowOf((WebView) startNext().findViewById(R.id.wv_short_key)).getLastLoadedUrl();
        assertTrue(url, url.contains("快捷键大全.pdf"));

        // denied, through AndPermission's bridge service and activity
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app().getPackageName() + ".andpermission.bridge").setPackage(app().getPackageName()),
                new ComponentName(app(), BridgeService.class), Robolectric.buildService(BridgeService.class).create().get().onBind(null));
        // With the bridge binding in place, the tap makes the permission library start its request
        // activity. That start arrives asynchronously, so the test polls startNext until it
        // appears.
        tap(main.findViewById(R.id.rl_home_files));
        Activity[] ask = new Activity[1];
        waitFor(() -> (ask[0] = startNext()) != null);
        // Feeds a denial back into that activity under the request code it used, which should
        // produce the storage-permission toast.
        ask[0].onRequestPermissionsResult(shadowOf(ask[0]).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        waitFor(() -> "该功能需要您的存储权限".equals(toast()));
        // Drops any activity starts left over from the denied round, so the check after the
        // granted tap sees only its own start.
        shadowOf(app()).clearNextStartedActivities();

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.rl_home_files));
        next(FilesActivity.class);
    }
}
