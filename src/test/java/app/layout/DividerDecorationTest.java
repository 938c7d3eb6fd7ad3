/*
 * Checks where a divider decoration adds space around the rows of a three-row vertical list. It
 * reads the top and bottom decoration heights that the layout manager recorded for each child
 * after a real measure and layout. One list uses a row filter that marks rows collapsed or
 * visible. A second list has no filter and switches on the top and bottom dividers to frame the
 * list.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DividerDecorationTest {

    /**
     * Builds a 100 by 300 px list of three 10 px rows and lays it out at once, so the decoration's
     * offsets exist for every child before the asserts read them. The 300 px height leaves room
     * for all three rows to be attached, so getChildAt(0), (1) and (2) are positions 0 to 2.
     */
    private static RecyclerView list(Context context, DividerDecoration decoration) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        recyclerView.addItemDecoration(decoration);
        // Exact specs are needed here, because without a measure and layout pass the list creates
        // no children.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 100, 300);
        return recyclerView;
    }

    @Test
    public void rowsGetDividersBetweenThemButNotAfterCollapsedOrLastRows() {
        Context context = RuntimeEnvironment.getApplication();
        DividerDecoration decoration = new DividerDecoration(context, DividerStyle.DEFAULT.color, 4f, 4f);
        // Row 1 is collapsed and row 2 matches isRowVisible. The asserts expect a 4 px bottom
        // divider on row 0, none below collapsed row 1, a 4 px top divider on row 2 and, since row
        // 2 is last, none below it.
        decoration.itemFilter = new RowStyleRules() {
            public boolean isRowVisible(int position) {
                return position == 2;
            }

            public boolean isRowCollapsed(int position) {
                return position == 1;
            }
        };
        RecyclerView recyclerView = list(context, decoration);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        assertEquals(4, manager.getBottomDecorationHeight(recyclerView.getChildAt(0)));
        assertEquals(0, manager.getBottomDecorationHeight(recyclerView.getChildAt(1)));
        assertEquals(4, manager.getTopDecorationHeight(recyclerView.getChildAt(2)));
        assertEquals(0, manager.getBottomDecorationHeight(recyclerView.getChildAt(2)));
        assertEquals(0, manager.getTopDecorationHeight(recyclerView.getChildAt(0)));

        DividerDecoration framed = new DividerDecoration(context, DividerStyle.DEFAULT.color, 4f, 4f);
        // With both flags on, the first row gains a top divider and the last row a bottom one,
        // each the 4 px passed to the constructor.
        framed.drawTopDivider = true;
        framed.drawBottomDivider = true;
        recyclerView = list(context, framed);
        manager = recyclerView.getLayoutManager();
        assertEquals(4, manager.getTopDecorationHeight(recyclerView.getChildAt(0)));
        assertEquals(4, manager.getBottomDecorationHeight(recyclerView.getChildAt(2)));
    }
}
