/*
 * Checks the contact screen. The customer-service QR image loads. The copy button first asks for
 * storage write permission and writes nothing. Once permission is granted it saves a non-empty
 * image file under external storage and toasts that the picture is in the album.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.ImageView;

import com.lanrilia.excel.ui.main.activity.ContactActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 19: contact - the customer-service QR shown and saved. */
public class ContactTest extends AppTest {

    @Test
    public void qrShownAndSavedOnlyWithStoragePermission() throws Exception {
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ImageView qr = screen.findViewById(R.id.wx);
        waitFor(() -> qr.getDrawable() != null);
        // created climbs to the topmost directory on the file's path whose parent already exists,
        // and existed records whether that directory was there before. Cleanup then removes only
        // directories the test itself made.
        File file = new File("/storage/emulated/0/excel_coursewx.jpg"), created = file.getParentFile();
        while (!created.getParentFile().exists()) created = created.getParentFile();
        boolean existed = created.exists();
        try {
            tap(screen.findViewById(R.id.copy));
            assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(screen).getLastRequestedPermission().requestedPermissions);
            assertFalse(file.exists());
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tap(screen.findViewById(R.id.copy));
            assertEquals("图片已保存至相册", toast());
            assertTrue(file.length() > 0);
        } finally {
            file.delete();
            // Walks up from the file's directory to created, included, and deletes each directory
            // only when created did not exist before the test.
            for (File dir = file.getParentFile(); !existed && dir != null && !dir.equals(created.getParentFile()); dir = dir.getParentFile()) dir.delete();
        }
    }
}
