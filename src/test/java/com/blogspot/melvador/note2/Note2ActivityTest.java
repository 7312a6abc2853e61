package com.blogspot.melvador.note2;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Note2ActivityTest {

   private static void typeAndLeave(String text) {
      ActivityController<Note2Activity> controller = Robolectric.buildActivity(Note2Activity.class).setup();
      controller.get().editText1.setText(text);
      controller.pause().stop().destroy();
   }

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
      assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
            activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
   }

   @Test
   public void shorterNoteReplacesLongerOneWholly() {
      typeAndLeave("a much longer note than the next");
      typeAndLeave("short");
      assertEquals("short", reopen());
   }
}
