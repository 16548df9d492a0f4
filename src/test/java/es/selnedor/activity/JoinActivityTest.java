/*
 * Drives the channel chooser under Robolectric and reads the list back through its adapter's rows,
 * so checks see what is drawn. One test adds, renames, deletes and picks channels through the
 * dialogs, checking toasts, dialog state and rows after each step. Another shows that a stopped
 * activity's list waits and catches up on start. The last shows that the join button returns the
 * typed text untouched.
 */
package es.selnedor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import es.selnedor.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {

    /** The names that the list shows, as its rows draw them. */
    private static List<String> shown(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is drawn fresh with no recycled view, so its text comes from the adapter's
            // item at that position.
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.textViewName);
            names.add(row.getText().toString());
        }
        return names;
    }

    /**
     * The add and edit dialogs share the editTextNameCanal field, so one helper serves both.
     */
    private static void type(Dialog dialog, String text, int button) {
        ((EditText) dialog.findViewById(R.id.editTextNameCanal)).setText(text);
        dialog.findViewById(button).performClick();
    }

    @Test
    public void channelsAreAddedRenamedDeletedAndPicked() {
        JoinActivity activity = Robolectric.setupActivity(JoinActivity.class);
        ListView list = activity.findViewById(R.id.list_canales);
        // The list need not start empty, so every expectation builds on this snapshot.
        List<String> before = shown(list);

        activity.findViewById(R.id.fab).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // A name of only spaces is refused with a toast and adds nothing.
        type(add, "  ", R.id.btn_addcanal);
        assertEquals("Por favor ingresa un Canal", ShadowToast.getTextOfLatestToast());
        assertEquals(before, shown(list));
        // The spaces around Amigos are trimmed before saving, and the field is then cleared for
        // the next name.
        type(add, " Amigos ", R.id.btn_addcanal);
        assertEquals("Canal Agregado Exitosamente", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) add.findViewById(R.id.editTextNameCanal)).getText().toString());
        type(add, "Musica", R.id.btn_addcanal);
        // The add dialog stays open after a save, so several channels can be added in turn.
        assertTrue(add.isShowing());
        List<String> expected = new ArrayList<>(before);
        expected.add("Amigos");
        expected.add("Musica");
        assertEquals(expected, shown(list));

        // New channels are placed after the existing ones, so Amigos sits at before.size() and
        // Musica follows it.
        int amigos = before.size();
        list.getOnItemLongClickListener().onItemLongClick(list, null, amigos, amigos);
        Dialog edit = ShadowDialog.getLatestDialog();
        TextView title = edit.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Editar a Amigos", title.getText().toString());
        assertEquals("Amigos", ((EditText) edit.findViewById(R.id.editTextNameCanal)).getText().toString());
        type(edit, " ", R.id.btn_UpdateCanal);
        assertTrue(edit.isShowing());
        type(edit, "Cine", R.id.btn_UpdateCanal);
        assertEquals("Canal Actualizado", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isShowing());
        expected.set(amigos, "Cine");
        assertEquals(expected, shown(list));

        // Long-pressing Musica's row opens the dialog again, and its delete button removes that
        // channel and closes the dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, amigos + 1, amigos + 1);
        Dialog delete = ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.btn_DeleteCanal).performClick();
        assertEquals("El Canal ha sido ELIMINADO", ShadowToast.getTextOfLatestToast());
        assertFalse(delete.isShowing());
        expected.remove(amigos + 1);
        assertEquals(expected, shown(list));

        // A plain tap on the renamed row returns its current name in the "channel" extra.
        list.performItemClick(null, amigos, amigos);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Cine", shadowOf(activity).getResultIntent().getStringExtra("channel"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoppedListWaitsAndCatchesUpOnStart() {
        ActivityController<JoinActivity> first = Robolectric.buildActivity(JoinActivity.class).setup();
        ListView list = first.get().findViewById(R.id.list_canales);
        first.pause().stop();
        ListAdapter stopped = list.getAdapter();

        JoinActivity second = Robolectric.setupActivity(JoinActivity.class);
        second.findViewById(R.id.fab).performClick();
        type(ShadowDialog.getLatestDialog(), "Deportes", R.id.btn_addcanal);
        // The stopped list still has the same adapter after another activity's write.
        assertEquals(stopped, list.getAdapter());

        // Once started again, the list shows the channel that was added while it was stopped.
        first.start().resume();
        assertTrue(shown(list).contains("Deportes"));
    }

    @Test
    public void joinReturnsTheTypedText() {
        JoinActivity activity = Robolectric.setupActivity(JoinActivity.class);
        ((EditText) activity.findViewById(R.id.channel)).setText(" #latinos ");
        activity.findViewById(R.id.join).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Unlike the dialogs, the join field comes back exactly as typed, spaces included.
        assertEquals(" #latinos ", shadowOf(activity).getResultIntent().getStringExtra("channel"));
        assertTrue(activity.isFinishing());
    }
}
