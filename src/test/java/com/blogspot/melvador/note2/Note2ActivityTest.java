/*
 * Robolectric tests of how Note2Activity keeps its note across visits. Each test sets editText1,
 * takes the activity through pause, stop and destroy, then builds a fresh instance and reads what
 * it shows. The tests share the app's file storage, so a test's later steps see what its earlier
 * steps stored.
 */
package com.blogspot.melvador.note2;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Note2ActivityTest {

   /**
    * Runs a whole visit, so anything the activity does when leaving has happened before the next
    * build.
    */
   private static void typeAndLeave(String text) {
      ActivityController<Note2Activity> controller = Robolectric.buildActivity(Note2Activity.class).setup();
      controller.get().editText1.setText(text);
      controller.pause().stop().destroy();
   }

   /**
    * Reads the field as a new instance shows it right after setup.
    */
   private static String reopen() {
      return Robolectric.buildActivity(Note2Activity.class).setup().get().editText1.getText().toString();
   }

   @Test
   public void noteTypedAndPausedIsShownOnNextOpen() {
      typeAndLeave("Buy milk\nand bread");
      assertEquals("Buy milk\nand bread", reopen());
   }

   @Test
   public void firstLaunchShowsEmptyFieldWithKeyboardHidden() {
      Note2Activity activity = Robolectric.buildActivity(Note2Activity.class).setup().get();
      assertEquals("", activity.editText1.getText().toString());
      // Masking with SOFT_INPUT_MASK_STATE compares only the state bits, ignoring any adjust flags
      // also set in softInputMode.
      assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
            activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
   }

   @Test
   public void shorterNoteReplacesLongerOneWholly() {
      // The longer note comes first so leftover trailing characters would show if the second save
      // only overwrote its prefix.
      typeAndLeave("a much longer note than the next");
      typeAndLeave("short");
      assertEquals("short", reopen());
   }

   @Test
   public void failedSaveKeepsStoredNoteAndTellsTheUser() throws Exception {
      typeAndLeave("stored note");
      // /dev/full fails every write as a full disk does
      Files.createSymbolicLink(RuntimeEnvironment.getApplication().getFileStreamPath("note2.txt.tmp").toPath(), Paths.get("/dev/full"));
      // With the link in place, writes to note2.txt.tmp fail, so this leave is expected to fail
      // and show a toast.
      typeAndLeave("new text");
      assertEquals("The note could not be saved", ShadowToast.getTextOfLatestToast());
      // The failed write must leave the earlier note readable.
      assertEquals("stored note", reopen());
   }
}
