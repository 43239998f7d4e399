// Stand-in for the VerticalTabLayout library's TabView (not served by any registry): a tab; View selection is its checked state.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class TabView extends FrameLayout implements ITabView {
    public TabView(Context context) {
        super(context);
    }
}
