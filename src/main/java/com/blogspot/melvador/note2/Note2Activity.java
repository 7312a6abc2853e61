package com.blogspot.melvador.note2;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Note2Activity extends Activity {
   EditText editText1;
   String fileName;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // keep the soft keyboard hidden when the activity opens
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      this.setContentView(R.layout.main);
      this.editText1 = this.findViewById(R.id.editText1);
      this.fileName = this.getResources().getString(R.string.file_name);

      // On first launch no file exists yet; the exception is ignored and the field starts empty.
      try (FileInputStream stream = this.openFileInput(this.fileName)) {
         byte[] buffer = new byte[stream.available()];
         stream.read(buffer);
         this.editText1.setText(new String(buffer));
      } catch (FileNotFoundException ignored) {
      } catch (Exception e) {
         // Close the screen before onPause can write an empty field over the note that could not be read.
         Toast.makeText(this, R.string.read_failed, Toast.LENGTH_LONG).show();
         this.finish();
      }

   }

   @Override
   public void onPause() {
      super.onPause();

      String tempName = this.fileName + ".tmp";
      try {
         // MODE_PRIVATE truncates and rewrites a temporary file, which then replaces the note only once
         // it is written whole, so each pause stores exactly the current text or keeps the old note.
         try (FileOutputStream stream = this.openFileOutput(tempName, MODE_PRIVATE)) {
            // Uses the same default charset as the read in onCreate.
            stream.write(this.editText1.getText().toString().getBytes());
         }
         if (!this.getFileStreamPath(tempName).renameTo(this.getFileStreamPath(this.fileName))) {
            throw new IOException("cannot replace " + this.fileName);
         }
      } catch (Exception e) {
         Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
      }

   }
}
