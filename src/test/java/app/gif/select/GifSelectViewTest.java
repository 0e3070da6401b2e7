/*
 * Robolectric tests for GifSelectView, driven by real touch events. build() puts a four-item grid
 * in a RecyclerView inside a started activity. It records every click, selection change and
 * first-select callback in fields, then lets the looper lay the grid out. touch() sends a down and
 * an up at an item's centre with a chosen hold between them, so one path covers both taps and long
 * presses. checked() reads one pixel of the status icon to tell its two drawables apart.
 */
package app.gif.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.setgifwallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifSelectViewTest {
    /**
     * The colour that checked() expects at (24,24), found only in the checked icon.
     */
    static final int CHECKED = 0xFF2E7D32;

    RecyclerView recyclerView;
    List<String> heard = new ArrayList<>();
    List<Integer> clicked = new ArrayList<>();
    /**
     * Counts how often onFirstSelect ran; the multiple-selection test expects one run across two
     * selections.
     */
    int firstSelects;

    GifSelectView build(GifSelectView.LayoutConfig config, GifSelectView.SelectionMode mode) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        GifSelectView view = new GifSelectView(activity, recyclerView, config,
                Arrays.asList("a", "b", "c", "d"), R.layout.gif_item,
                new GifSelectView.ItemClickListener() {
                    @Override
                    public void onBind(List data, RecyclerView.ViewHolder holder, int position) {
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText((String) data.get(position));
                    }
                }, mode);
        view.clickListener = new GifSelectView.SelectionClickListener() {
            @Override
            public void onClick(View v, List data, int position) {
                clicked.add(position);
            }
        };
        view.selectionListener = new GifSelectView.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(List items, int position, boolean status) {
                heard.add(position + (status ? "+" : "-"));
            }
        };
        view.onFirstSelect = new Runnable() {
            @Override
            public void run() {
                firstSelects++;
            }
        };
        // Runs the pending layout so that view holders exist before a test looks them up.
        idle(0);
        return view;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void touch(int position, long holdMillis) {
        // The item must be laid out; otherwise findViewHolderForAdapterPosition returns null and
        // this line throws.
        View item = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        // Both events share the down time, so they form one gesture; the up takes the clock
        // reading after the hold.
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the paused looper by the hold lets a pending long-press check fire before the
        // up arrives.
        idle(holdMillis);
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    void longPress(int position) {
        // The extra 100 ms past the timeout ensures the long press has fired before the finger
        // lifts.
        touch(position, ViewConfiguration.getLongPressTimeout() + 100);
    }

    void tap(int position) {
        // 50 ms stays under the long-press timeout, so the gesture ends as a tap.
        touch(position, 50);
    }

    ImageView status(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.select_status);
    }

    boolean checked(int position) {
        return ((BitmapDrawable) status(position).getDrawable()).getBitmap().getPixel(24, 24) == CHECKED;
    }

    @Test
    public void multipleSelectionStartsOnALongPressThenTapsSelectMore() {
        GifSelectView view = build(new GifSelectView.GridLayoutConfig(3, 100), GifSelectView.SelectionMode.MULTIPLE_SELECTION);
        // The status icons stay hidden until a selection starts.
        assertEquals(View.GONE, status(0).getVisibility());

        longPress(0);
        assertTrue(view.selectionActive);
        // Position 3 is on the second row of the three-column grid, so every item shows its icon
        // once selection starts, not only the pressed one.
        assertEquals(View.VISIBLE, status(3).getVisibility());
        assertTrue(checked(0));
        assertFalse(checked(1));

        tap(2);
        assertTrue(checked(0));
        assertTrue(checked(2));
        // In selection mode a tap selects instead of clicking, which is why clicked stays empty.
        assertEquals(Arrays.asList("0+", "2+"), heard);
        assertEquals(1, firstSelects);
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void singleSelectionShowsOnlyTheLastSelectedItemChecked() {
        GifSelectView view = build(new GifSelectView.GridLayoutConfig(3, 100), GifSelectView.SelectionMode.SINGLE_SELECTION);

        longPress(0);
        tap(1);
        assertFalse(checked(0));
        assertTrue(checked(1));
        // Selecting item 1 first reports item 0 as deselected, then item 1 as selected, so only
        // one item stays checked.
        assertEquals(Arrays.asList("0+", "0-", "1+"), heard);
        assertEquals(1, view.lastSelected);
    }

    @Test
    public void withoutSelectionATapGoesToTheClickListener() {
        GifSelectView view = build(new GifSelectView.GridLayoutConfig(3, 100), GifSelectView.SelectionMode.NO_SELECTION);
        // NO_SELECTION builds no tracker, so neither gesture can start a selection.
        assertNull(view.selectionTracker);
        assertEquals(View.GONE, status(0).getVisibility());

        longPress(0);
        tap(1);
        assertFalse(view.selectionActive);
        // Here the long press also arrives as a click, ahead of the tap.
        assertEquals(Arrays.asList(0, 1), clicked);
        // The second GridLayoutConfig argument shows up as each item's height in pixels.
        assertEquals(100, recyclerView.getChildAt(0).getHeight());
    }

    @Test
    public void onlyTheGridLayoutIsAccepted() {
        try {
            // A bare LayoutConfig is rejected while the view is being built, with the message
            // asserted below.
            build(new GifSelectView.LayoutConfig(), GifSelectView.SelectionMode.NO_SELECTION);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Please specific type, ListType or GridType", expected.getMessage());
        }
    }
}
