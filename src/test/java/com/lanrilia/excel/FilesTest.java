/*
 * Exercises the local Excel file list. A lone non-Excel file gives the empty state. The list shows
 * each file's date and size, a row tap shares the file, and dialogs rename and delete it. It also
 * checks FilesActivity.getFiles filtering and FilesRecyclerAdapter.renameFile refusals in a
 * temporary folder.
 */
package com.lanrilia.excel;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.excel.ui.main.activity.FilesActivity;
import com.lanrilia.excel.ui.main.adapter.FilesRecyclerAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: the local files, FilesActivity.getFiles and FilesRecyclerAdapter.renameFile. */
public class FilesTest extends ScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filesListsSharesRenamesAndDeletes() throws Exception {
        phoneStorage();
        EXCEL.mkdirs();
        write(EXCEL, "说明.txt", 10);
        // A .txt file alone leaves the list empty, so the no-file view shows.
        assertTrue(files().findViewById(R.id.tv_nofile).isShown());
        File budget = write(EXCEL, "预算.xlsx", 2100);
        write(EXCEL, "旧表.xls", 100);
        // The set timestamp falls on a whole 20 seconds. The pattern below therefore pins
        // ":20.000" and leaves the last day digit, the hour and the minute free for any time zone.
        budget.setLastModified(1700000000000L);
        Activity screen = files();
        RecyclerView list = screen.findViewById(R.id.rv_file);
        assertFalse(screen.findViewById(R.id.tv_nofile).isShown());
        // Only the two Excel files are counted; the .txt stays out.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, position(list, "预算.xlsx"));
        assertTrue(text(row, R.id.file_date).matches("2023-11-1\\d \\d\\d:\\d\\d:20\\.000"));
        // 2100 bytes are displayed as "2KB".
        assertEquals("2KB", text(row, R.id.file_size));

        row.findViewById(R.id.ll_file_root).performClick();
        assertSharedFromExcel("预算.xlsx");

        row.findViewById(R.id.tv_edit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("年度预算");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("文件名修改成功", toast());
        assertTrue(new File(EXCEL, "年度预算.xlsx").exists() && !budget.exists());
        assertTrue(position(list, "年度预算.xlsx") >= 0);

        row(list, position(list, "旧表.xls")).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("删除成功", toast());
        assertFalse(new File(EXCEL, "旧表.xls").exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void getFilesKeepsExcelFilesOnly() throws Exception {
        // getFiles returns null both for a missing path and for a path that is a plain file.
        assertNull(FilesActivity.getFiles(new File(tmp.getRoot(), "none").getPath()));
        assertNull(FilesActivity.getFiles(write(tmp.getRoot(), "a.xlsx", 1).getPath()));
        // The names with trailing spaces show that matching ignores case and trailing whitespace.
        // .xlsx.txt, .csv and a folder named f.xlsx must be left out.
        for (String name : new String[] {"b.XLS ", "C.XLSX ", "d.xlsx.txt", "e.csv"}) write(tmp.getRoot(), name, 1);
        tmp.newFolder("f.xlsx");
        List<String> names = new ArrayList<>();
        for (File f : FilesActivity.getFiles(tmp.getRoot().getPath())) names.add(f.getName());
        names.sort(null);
        // Sorting with null uses natural order, so uppercase "C" sorts before lowercase "a" and
        // "b".
        assertEquals("[C.XLSX , a.xlsx, b.XLS ]", names.toString());
    }

    @Test
    public void renameRefusesTakenAndSameName() throws Exception {
        File b = write(tmp.getRoot(), "b.xlsx", 2), c = write(tmp.getRoot(), "c.xlsx", 1);
        // Renaming onto a name that is taken is refused with a toast and leaves both files as they
        // were, b still holding its 2 bytes.
        FilesRecyclerAdapter.renameFile(c, "b");
        assertEquals("b已经存在！", toast());
        assertTrue(c.exists() && b.length() == 2);
        // Passing the file's own full name counts as unchanged and is refused as well.
        FilesRecyclerAdapter.renameFile(b, "b.xlsx");
        assertEquals("文件名称一致", toast());
        assertTrue(b.exists());
    }

    private static Activity files() {
        return Robolectric.buildActivity(FilesActivity.class).setup().get();
    }

    private static File write(File dir, String name, int size) throws Exception {
        return Files.write(new File(dir, name).toPath(), new byte[size]).toFile();
    }

    private static int position(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (text(row(list, i), R.id.file_name).equals(name)) return i;
        return -1;
    }
}
