package com.lanrilia.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.excel.bean.JsonAllBean;
import com.lanrilia.excel.ui.main.activity.MainActivity;
import com.lanrilia.excel.ui.main.activity.TemplatePreviewActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 9 and 10: the templates tab and saving a template. */
public class TemplateTest extends ScreenTest {

    @Test
    public void tabsLoadTheirScenesAndItemsOpenThePreviewForMembers() throws Exception {
        MainActivity main = tab(R.id.rl_main_menu_two);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        assertEquals("财务报表模板\n采购管理模板\n可视化模板\n人事报表模板\n日常工作模板\n项目计划模板\n销售报表模板\n行政管理模板\n",
                texts(tabs, new StringBuilder()).toString());
        RecyclerView grid = main.findViewById(R.id.rv_template);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals("资产负债表", text(row(grid, 0), R.id.rv_template_name));
        assertEquals("财务报表模板", text(row(grid, 0), R.id.rv_template_title));

        tabs.getChildAt(2).performClick();
        waitFor(() -> "销售数据看板".equals(text(row(grid, 0), R.id.rv_template_name)));
        assertEquals("可视化模板", text(row(grid, 2), R.id.rv_template_title));
        assertEquals("占比分析饼图", text(row(grid, 2), R.id.rv_template_name));

        row(grid, 1).performClick();
        assertLoginForMember(next());
        member("13800000009");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(grid, 1).performClick();
        Intent preview = next();
        assertStarted(TemplatePreviewActivity.class, preview);
        Activity screen = startNext(preview);
        assertEquals("年度趋势图表", ((JsonAllBean) preview.getSerializableExtra("preview")).getMaterialName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.formwork_preview).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.formwork_save).getVisibility());
    }

    @Test
    public void saveDownloadsTheTemplateAndSharesIt() throws Exception {
        phoneStorage();
        preview("资产负债表", "files/template.xlsx").findViewById(R.id.formwork_save).performClick();
        File saved = new File(EXCEL, "资产负债表.xlsx");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/template.xlsx")), Files.readAllBytes(saved.toPath()));
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lanrilia.excel.fileprovider/external/Excel/" + Uri.encode("资产负债表.xlsx"), shared.toString());

        preview("工作周报", "files/template.png").findViewById(R.id.formwork_save).performClick();
        assertEquals("不支持的文件格式", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private static Activity preview(String name, String content) {
        JsonAllBean bean = new JsonAllBean("http://api.app-backend.example/files/preview.png");
        bean.setMaterialName(name);
        bean.setMaterialContent("http://api.app-backend.example/" + content);
        Intent intent = new Intent(app(), TemplatePreviewActivity.class).putExtra("preview", bean);
        return Robolectric.buildActivity(TemplatePreviewActivity.class, intent).setup().get();
    }

    private static Activity startNext(Intent intent) {
        return Robolectric.buildActivity(TemplatePreviewActivity.class, intent).setup().get();
    }
}
