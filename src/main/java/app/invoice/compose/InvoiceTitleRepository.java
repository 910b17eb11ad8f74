/*
 * Keeps invoice titles in a process-wide list that is filled once from the JSON stored under
 * invoice_title_records in shared preferences. loadTitles reads that string, which defaults to an
 * empty array, parses it with the title list type token, and replaces the list's contents. A parse
 * failure or a stored JSON null leaves the list empty, and the loaded flag makes every later call
 * return at once.
 */
package app.invoice.compose;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.google.gson.Gson;
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceTitleRecord;

import storage.PreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class InvoiceTitleRepository {

   public static final Gson gson = new Gson();
   public static final ArrayList<InvoiceTitleRecord> titleRecords = new ArrayList();
   public static final MutableIntState version;
   /**
    * Nothing in this class sets this flag back to false, so stored titles are read only on the
    * first call.
    */
   public static boolean loaded;

   static {
      version = SnapshotIntStateKt.mutableIntStateOf(0);
   }
   
   public static void loadTitles(Context context) {
      if (loaded) return;

      // The returned instance is ignored, and the next line reads the static preferences field
      // instead.
      PreferencesHelper.getInstance(context);
      String titlesJson = PreferencesHelper.preferences.getString("invoice_title_records", "[]");
      Type listType = new InvoiceTitleListTypeToken().getType();
      
      titleRecords.clear();
      Object parseResult = null;
      try {
         parseResult = gson.fromJson(titlesJson, listType);
      } catch (Throwable throwable) {
         parseResult = throwable;
      }
      
      List<InvoiceTitleRecord> titles = null;
      if (!(parseResult instanceof Throwable)) {
         titles = (List<InvoiceTitleRecord>) parseResult;
      }

      if (titles != null) {
         titleRecords.addAll(titles);
      }

      loaded = true;
   }
}
