// Stand-in for the Share2 library (not served by any registry): shares a file through the system chooser.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Share2 {
    private final Activity activity;
    private final Uri uri;

    private Share2(Builder b) {
        activity = b.activity;
        uri = b.uri;
    }

    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static class Builder {
        private final Activity activity;
        private Uri uri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setShareFileUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
