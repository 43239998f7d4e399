/*
 * Tests of the templates tab, the template preview screen, the find tab and the member checks in
 * four list adapters. The first test checks the category labels and reloads the grid on a category
 * change, then as a member opens the preview of a tapped item. The second saves a downloaded .xlsx
 * into the phone-style Excel folder and shares it, and checks that a .png is refused. The third
 * opens a find article in web mode. preview and bean build the preview intent used by the save
 * test and the item data used by the adapters; the adapter test runs each adapter through four
 * flag combinations.
 */
package com.lanrilia.excel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.ui.main.activity.*;
import com.lanrilia.excel.ui.main.adapter.*;

import java.nio.file.*;
import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 9, 10 and 11: the templates tab, saving a template, the find tab; the member checks of the list adapters. */
public class TemplateTest extends ScreenTest {
    /**
     * Base address for the content and cover of each bean, and for the expected article URL.
     */
    private static final String BACKEND = "http://api.app-backend.example/";

    @Test
    public void tabsLoadTheirScenesAndItemsOpenThePreviewForMembers() throws Exception {
        MainActivity main = tab(R.id.rl_main_menu_two);
        // The tab strip's first child holds one view per category, in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        // The expected string lists the eight category labels in tab order, each followed by a
        // newline.
        assertEquals("财务报表模板\n采购管理模板\n可视化模板\n人事报表模板\n日常工作模板\n项目计划模板\n销售报表模板\n行政管理模板\n",
                texts(tabs, new StringBuilder()).toString());
        RecyclerView grid = main.findViewById(R.id.rv_template);
        // Both the adapter and its three items arrive asynchronously.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("资产负债表", text(row(grid, 0), R.id.rv_template_name));
        assertEquals("财务报表模板", text(row(grid, 0), R.id.rv_template_title));
        tabs.getChildAt(2).performClick();
        // The same RecyclerView is reused, so the test waits for the first row's name to change to
        // the third category's data.
        waitFor(() -> "销售数据看板".equals(text(row(grid, 0), R.id.rv_template_name)));
        assertEquals("占比分析饼图", text(row(grid, 2), R.id.rv_template_name));
        assertEquals("可视化模板", text(row(grid, 2), R.id.rv_template_title));

        member("13800000009");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(grid, 1).performClick();
        // The "preview" extra carries the bean of row 1.
        Intent preview = next(TemplatePreviewActivity.class);
        assertEquals("年度趋势图表", ((JsonAllBean) preview.getSerializableExtra("preview")).getMaterialName());
        Activity screen = Robolectric.buildActivity(TemplatePreviewActivity.class, preview).setup().get();
        // In template mode both the preview button and the save button are shown, unlike web mode.
        assertTrue(screen.findViewById(R.id.formwork_preview).isShown() && screen.findViewById(R.id.formwork_save).isShown());
    }

    @Test
    public void saveDownloadsTheTemplateAndSharesIt() throws Exception {
        // Called before any preview is built, so that the save path and the FileProvider roots use
        // the phone-style folder.
        phoneStorage();
        preview("资产负债表", "files/template.xlsx").findViewById(R.id.formwork_save).performClick();
        // The file is named after the template with the .xlsx extension, and its bytes must equal
        // the stub file.
        byte[] saved = Files.readAllBytes(EXCEL.toPath().resolve("资产负债表.xlsx"));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/template.xlsx")), saved);
        assertSharedFromExcel("资产负债表.xlsx");

        // A .png download shows two toasts, "unsupported format" and then "save failed", and
        // nothing is shared.
        preview("工作周报", "files/template.png").findViewById(R.id.formwork_save).performClick();
        List<String> toasts = new ArrayList<>();
        // toast() gives only the latest toast, so the earlier one is read from all toasts shown.
        for (Toast toast : shadowOf(app()).getShownToasts()) toasts.add(firstText(toast.getView()));
        assertTrue(toasts.contains("不支持的文件格式"));
        assertEquals("文件保存失败", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void findListsArticlesAndOpensTheFirstInWebMode() throws Exception {
        RecyclerView list = tab(R.id.rl_main_menu_three).findViewById(R.id.rv_find);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("VLOOKUP查找不到数据怎么办", text(row(list, 1), R.id.tv_find_title));
        // The first article opens with materialId 201.
        row(list, 0).performClick();
        Activity page = Robolectric.buildActivity(TemplatePreviewActivity.class, next(TemplatePreviewActivity.class)).setup().get();
        assertEquals("十个必会的Excel快捷键", text(page.getWindow().getDecorView(), R.id.interview_title));
        // In web mode, save is INVISIBLE and keeps its space, while preview is GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.formwork_save).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.formwork_preview).getVisibility());
        assertEquals(BACKEND + "app/article?materialId=201", shadowOf((WebView) page.findViewById(R.id.wv_find)).getLastLoadedUrl());
    }

    private static Activity preview(String name, String content) {
        Intent intent = new Intent(app(), TemplatePreviewActivity.class).putExtra("preview", bean(name, BACKEND + content));
        return Robolectric.buildActivity(TemplatePreviewActivity.class, intent).setup().get();
    }

    private static JsonAllBean bean(String name, String content) {
        // The constructor takes the preview image address; the empty cover and the click volume
        // give binding a value for every field.
        JsonAllBean bean = new JsonAllBean(BACKEND + "files/preview.png");
        bean.setMaterialName(name);
        bean.setMaterialContent(content);
        bean.setMaterialCover("");
        bean.setMaterialClickVolume("150000");
        return bean;
    }

    /** Items past the free first one. */
    @Test
    public void adaptersLetOnlyMembersOrLoggedInUsersWithPaySwitchOffPass() throws Exception {
        // Two items are needed so that position 1 exists; the first item is free, so only taps at
        // position 1 reach the check.
        List<JsonAllBean> data = Arrays.asList(bean("素材", ""), bean("素材", ""));
        member("13800000012");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the adapter, the view to tap and the activity started when access is
        // allowed.
        Object[][] adapters = {
                {new VideoRecyclerAdapter(app(), data), R.id.video_cover, VideoPlayActivity.class},
                {new VideoDiversityRecyclerAdapter(app(), data, 0), R.id.tv_video_diversity, VideoPlayActivity.class},
                {new FindRecyclerAdapter(main, data), R.id.ll_find, TemplatePreviewActivity.class},
                {new TemplateRecyclerAdapter(main, data, "模板"), R.id.template_item, TemplatePreviewActivity.class}};
        for (Object[] a : adapters) {
            // Flags are login, pay switch and member. A member who is not logged in is still sent
            // to login with "member" as the next target.
            tap(a, false, true, true);
            nextIsLoginForMember();
            tap(a, true, true, true);
            next((Class<?>) a[2]);
            // With the pay switch off, a logged-in user passes even without the member flag.
            tap(a, true, false, false);
            next((Class<?>) a[2]);
            // A logged-in non-member with the pay switch on: the template adapter opens the member
            // centre and the other adapters send the user to login.
            tap(a, true, true, false);
            if (a[0] instanceof TemplateRecyclerAdapter) next(MemberCenterActivity.class);
            else nextIsLoginForMember();
        }
    }

    /** Stores the login, pay switch and member flags, binds the second item of {adapter, view id} and taps it. */
    @SuppressWarnings("unchecked")
    private static void tap(Object[] a, boolean... flags) {
        SPUtils.setSharedBooleanData(app(), "SettingFlag", flags[0]);
        SPUtils.setSharedBooleanData(app(), "paySwitch", flags[1]);
        SPUtils.setSharedBooleanData(app(), "member", flags[2]);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) a[0];
        // A new FrameLayout serves as parent, and view type 0 is used for every adapter.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app()), 0);
        // Binding position 1 sets up the click handling of the second, non-free item.
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById((int) a[1]).performClick();
    }
}
