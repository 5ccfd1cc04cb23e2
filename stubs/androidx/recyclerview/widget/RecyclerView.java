// Stand-in for AndroidX's RecyclerView: a small vertical list that shows one row per adapter item
// through the adapter's own create and bind calls, and scrolls by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX's RecyclerView, which creates holders only for rows on screen and reuses them as
 * the list scrolls, this stub creates and binds one holder per adapter item as soon as setAdapter
 * runs, so every row is a child view.
 */
public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public final List<ViewHolder> holders = new ArrayList<>();
    private final int touchSlop;
    private int contentHeight;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recycler = null;
        }
        this.adapter = adapter;
        adapter.recycler = this;
        removeAllViews();
        holders.clear();
        scrollTo(0, 0);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Always view type 0 here, whereas AndroidX passes getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    void rebind(int position, int count) {
        for (int row = position; row < position + count && row < holders.size()
                && row < adapter.getItemCount(); row++) {
            adapter.onBindViewHolder(holders.get(row), row);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows keep their whole height; the list shows what fits and scrolls to the rest.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int maxScroll = Math.max(0, contentHeight - getHeight());
            scrollTo(0, Math.max(0, Math.min(maxScroll, getScrollY() + (int) (lastY - event.getY()))));
        }
        lastY = event.getY();
        return true;
    }

    public abstract static class Adapter {
        RecyclerView recycler;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Binds itemCount rows again, from positionStart on, in the list that shows this adapter. */
        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (recycler != null) {
                recycler.rebind(positionStart, itemCount);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
