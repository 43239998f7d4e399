// Stand-in for the VerticalTabLayout library's ITabView (not served by any registry): a tab and its title, icon and badge.
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;

/**
 * TabIcon and TabBadge are empty and only setTitle is declared; the library's also carry icon,
 * badge and background settings.
 */
public interface ITabView {
    ITabView setTitle(TabTitle title);

    class TabTitle {
        final String content;
        final int selectedColor, normalColor, textSize;

        TabTitle(Builder b) {
            content = b.content;
            selectedColor = b.selectedColor;
            normalColor = b.normalColor;
            textSize = b.textSize;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = Color.BLACK, normalColor = Color.GRAY, textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public Builder setTextSize(int sp) {
                textSize = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabIcon {
    }

    class TabBadge {
    }
}
