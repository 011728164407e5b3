package rs.tafilovic.expandableview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for rs.tafilovic.expandableview.ExpandableView (served by no registry here): a header
 * that toggles a grid of the adapter's items, with the members the app calls.
 */
public class ExpandableView<T, VH extends RecyclerView.ViewHolder> extends LinearLayout {

    /** Told the new state each time the header expands or collapses the grid. */
    public interface OnExpandChanged {
        void onExpandChanged(boolean isExpanded);
    }

    private final TextView header;
    private final RecyclerView grid;
    private final GridLayoutManager layoutManager;
    private OnExpandChanged onExpandChanged;
    private boolean expanded;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        grid = new RecyclerView(context);
        layoutManager = new GridLayoutManager(context, 1);
        grid.setLayoutManager(layoutManager);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.setOnClickListener(v -> {
            setExpanded(!expanded);
            if (onExpandChanged != null) {
                onExpandChanged.onExpandChanged(expanded);
            }
        });
        setExpanded(false);
    }

    public void setColumnCount(int columns) {
        layoutManager.setSpanCount(columns);
    }

    public void setAdapter(RecyclerView.Adapter<VH> adapter) {
        grid.setAdapter(adapter);
    }

    public void setHeaderTitle(String title) {
        header.setText(title);
    }

    public void setHeaderTypeface(Typeface typeface) {
        header.setTypeface(typeface);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        grid.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setOnExpandChanged(OnExpandChanged listener) {
        onExpandChanged = listener;
    }
}
