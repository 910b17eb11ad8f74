package app.invoice.compose;

import java.util.ArrayList;

public abstract class ListUtils {
   /**
    * Throws NoSuchElementException on an empty list, so callers must check the size first.
    */
   public static void removeLastItem(ArrayList processedInvoices) {
      processedInvoices.remove(processedInvoices.size() - 1);
   }

}
