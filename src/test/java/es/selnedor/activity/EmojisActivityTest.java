/*
 * Checks the emoji picker under Robolectric. The grid holds 123 cells, and each cell draws the
 * image its data names. A tap ends the activity with RESULT_OK and the cell's code in the "emoji"
 * extra. Back ends it with RESULT_CANCELED and no result intent.
 */
package es.selnedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import es.selnedor.R;
import es.selnedor.adapter.DataEmojis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EmojisActivityTest {

    @Test
    public void gridShowsEveryEmojiAndATapReturnsItsCode() {
        EmojisActivity activity = Robolectric.setupActivity(EmojisActivity.class);
        GridView grid = activity.findViewById(R.id.emoj_gridview);
        assertEquals(123, grid.getAdapter().getCount());

        // Position 108 holds the emo_raton cell, whose code is (raton), so this test depends on
        // the order of the picker's cells.
        int mouse = 108;
        DataEmojis cell = (DataEmojis) grid.getAdapter().getItem(mouse);
        View view = grid.getAdapter().getView(mouse, null, grid);
        ImageView image = view.findViewById(R.id.img_emoji);
        assertEquals(R.drawable.emo_raton, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.emo_raton, cell.imgEmojis);

        // The id is given the same value as the position, and the click reaches the grid's item
        // click listener as a tap would.
        grid.performItemClick(view, mouse, mouse);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("(raton)", shadow.getResultIntent().getStringExtra("emoji"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGivesNoEmoji() {
        EmojisActivity activity = Robolectric.setupActivity(EmojisActivity.class);
        // Back is pressed before any tap, so no result intent has been set.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }
}
