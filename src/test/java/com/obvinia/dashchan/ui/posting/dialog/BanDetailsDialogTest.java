/*
 * Robolectric tests for a dialog fragment that shows a ban message. Each test gets a freshly shown
 * dialog built from the message "Banned for spam", then checks the title and text, copying the
 * message to the clipboard, or closing the dialog.
 */
package com.obvinia.dashchan.ui.posting.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvinia.dashchan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BanDetailsDialogTest {
	private FragmentActivity activity;
	private BanDetailsDialog fragment;
	private Dialog dialog;

	@Before
	public void show() {
		activity = Robolectric.setupActivity(FragmentActivity.class);
		fragment = BanDetailsDialog.newInstance("Banned for spam");
		fragment.show(activity.getSupportFragmentManager(), "ban");
		// show() only commits the transaction, so it is flushed here; without this, getDialog()
		// could still return null.
		activity.getSupportFragmentManager().executePendingTransactions();
		dialog = fragment.getDialog();
	}

	@Test
	public void showsMessageUnderTitle() {
		TextView message = dialog.findViewById(R.id.ban_message);
		assertTrue(dialog.isShowing());
		// The fragment has no view of its own, so every lookup goes through dialog.findViewById.
		assertNull(fragment.getView());
		assertEquals(activity.getString(R.string.error_message), shadowOf(dialog).getTitle().toString());
		assertEquals("Banned for spam", message.getText().toString());
		// Scrolling movement lets a long message scroll inside its TextView.
		assertTrue(message.getMovementMethod() instanceof ScrollingMovementMethod);
	}

	@Test
	public void copyPutsMessageOnClipboard() {
		dialog.findViewById(R.id.copy_button).performClick();
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		// The copied text must be the same message string passed to newInstance.
		assertEquals("Banned for spam", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void closeDismisses() {
		dialog.findViewById(R.id.close_button).performClick();
		// Closing must dismiss the dialog, not just hide the button.
		assertFalse(dialog.isShowing());
	}
}
