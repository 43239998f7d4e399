// Stand-in for the VerticalTabLayout library's VerticalTabLayout (not served by any registry): a scrolling column of tabs, one selected.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(TabView tab) {
        int position = tabs.getChildCount();
        tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> select(position, true));
    }

    /** Replaces all tabs by the adapter's and selects the first without telling the listeners. */
    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        // Only titles are used here; the library also applies the adapter's icon, badge and
        // background.
        for (int i = 0; i < adapter.getCount(); i++) addTab(new QTabView(getContext()).setTitle(adapter.getTitle(i)));
        selected = -1;
        select(0, false);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int position, boolean notify) {
        boolean reselected = position == selected;
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) tabs.getChildAt(i).setSelected(i == position);
        if (!notify) return;
        TabView tab = (TabView) tabs.getChildAt(position);
        for (OnTabSelectedListener l : listeners) {
            if (reselected) l.onTabReselected(tab, position);
            else l.onTabSelected(tab, position);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tabView, int position);

        void onTabReselected(TabView tabView, int position);
    }
}
