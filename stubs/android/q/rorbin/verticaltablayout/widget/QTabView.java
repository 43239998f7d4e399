// Stand-in for the VerticalTabLayout library's QTabView (not served by any registry): a text tab coloured by its selection.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class QTabView extends TabView {
    private final TextView text;
    private TabTitle title;

    public QTabView(Context context) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int p = (int) (15 * getResources().getDisplayMetrics().density);
        text.setPadding(0, p, 0, p);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public QTabView setTitle(TabTitle title) {
        this.title = title;
        text.setText(title.content);
        text.setTextSize(title.textSize);
        setSelected(isSelected());
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (title != null) text.setTextColor(selected ? title.selectedColor : title.normalColor);
    }
}
