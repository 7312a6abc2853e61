/*
 * Prints what the note field shows on a first open, then sets it to the system property note, or
 * to empty when that is unset. It leaves the screen through pause, stop and destroy, and prints
 * what a second fresh open shows, so saving and restoring can be watched by hand.
 */
package com.blogspot.melvador.note2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app with Robolectric as its host, the way a user would use it:
 * open the screen, type the note given as -Dnote, leave the screen, open it again.
 * Run with: mvn -B test -Dtest=Note2Launcher -Dnote="..."
 */
@RunWith(RobolectricTestRunner.class)
public class Note2Launcher {

   @Test
   public void run() {
      ActivityController<Note2Activity> first = Robolectric.buildActivity(Note2Activity.class).setup();
      System.out.println("Opened, the note shows: \"" + first.get().editText1.getText() + "\"");
      first.get().editText1.setText(System.getProperty("note", ""));
      // The first instance is fully torn down before the second is built, so whatever runs on
      // leaving is finished.
      first.pause().stop().destroy();
      Note2Activity second = Robolectric.buildActivity(Note2Activity.class).setup().get();
      System.out.println("Opened again, the note shows: \"" + second.editText1.getText() + "\"");
   }
}
