package com.blogspot.melvador.note2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Note2Activity extends Activity {
   EditText editText1;
   String fileName;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // keep the soft keyboard hidden when the activity opens
      this.getWindow().setSoftInputMode(3);
      this.setContentView(R.layout.main);
      this.editText1 = (EditText)this.findViewById(R.id.editText1);
      this.fileName = this.getResources().getString(R.string.file_name);

      // On first launch no file exists yet; the exception is ignored and the field starts empty.
      try {
         FileInputStream stream = this.openFileInput(this.fileName);
         byte[] buffer = new byte[stream.available()];
         stream.read(buffer);
         this.editText1.setText(new String(buffer));
         stream.close();
      } catch (Exception ignored) {
      }

   }

   @Override
   public void onPause() {
      super.onPause();

      try {
         // Mode 0 truncates and rewrites the file, so each pause stores exactly the current text.
         FileOutputStream stream = this.openFileOutput(this.fileName, 0);
         // Uses the same default charset as the read in onCreate.
         stream.write(this.editText1.getText().toString().getBytes());
         stream.close();
      } catch (Exception ignored) {
      }

   }
}
