package app.invoice.compose;

import java.util.ArrayList;

public abstract class ListUtils {
   /**
    * Throws IndexOutOfBoundsException on an empty list, so callers must check the size first.
    */
   public static void removeLastItem(ArrayList list) {
      list.remove(list.size() - 1);
   }

}
