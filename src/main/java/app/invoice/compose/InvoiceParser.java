/*
 * Turns a JSON response into an InvoiceRecord using only the items of its first cardsinfo entry.
 * Each item's trimmed desc and content become a label-to-text map, eight Chinese labels are read
 * from it, and blank values fall back to placeholders before the record is built. A null return
 * means there was no card, no items array, or neither an invoice number nor a buyer name.
 */
package app.invoice.compose;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InvoiceParser {

   /**
    * Built on first access from the provider instance and then cached by Kotlin's lazy delegate.
    */
   public static final kotlin.Lazy httpClient = kotlin.LazyKt.lazy(HttpClientProvider.INSTANCE);

   // 从 cardsinfo 第一张卡片的 items 中解析发票；发票号码与购方名称都为空时返回 null
   public static final InvoiceRecord parse(JsonObject json) {
      InvoiceRecord result = null;
      // Gson returns null for a missing key but throws ClassCastException if cardsinfo exists and
      // is not an array.
      JsonArray cardsInfo = json.getAsJsonArray("cardsinfo");
      if (cardsInfo != null && cardsInfo.size() != 0) {
         // Only the first card is read, and any later cards are ignored; a first element that is
         // not an object makes getAsJsonObject throw.
         JsonArray items = cardsInfo.get(0).getAsJsonObject().getAsJsonArray("items");
         if (items == null) return null;

         // LinkedHashMap keeps first-seen order, and a repeated label overwrites the earlier text
         // while keeping its original position.
         Map fieldMap = new LinkedHashMap();
         Iterator iterator = items.iterator();
         while (iterator.hasNext()) {
            JsonObject itemJson = ((JsonElement) iterator.next()).getAsJsonObject();
            String desc = "";
            // The empty desc doubles as the default key, so an item without a desc ends up with an
            // empty key and is skipped below.
            String key = itemJson.get("desc") != null ? itemJson.get("desc").getAsString() : desc;
            if (key == null) {
               key = desc;
            }
            key = kotlin.text.StringsKt.trim(key).toString();
            
            // The desc variable is reused here to hold the item's content text.
            if (itemJson.get("content") != null) {
               desc = itemJson.get("content").getAsString();
            }
            if (desc == null) {
               desc = "";
            }
            
            String value = kotlin.text.StringsKt.trim(desc).toString();

            // Both trimmed strings must be non-empty, so an item such as desc "金额" with content
            // made only of spaces is dropped.
            if (key.length() > 0 && value.length() > 0) {
               fieldMap.put(key, value);
            }
         }

         String invoiceNo = (String)fieldMap.get("发票号码");
         if (invoiceNo == null) invoiceNo = "";
         
         String buyerName = (String)fieldMap.get("购方名称");
         if (buyerName == null) buyerName = "";
         
         String sellerName = (String)fieldMap.get("销方名称");
         if (sellerName == null) sellerName = "";
         
         String buyerTax = (String)fieldMap.get("购方税号");
         if (buyerTax == null) buyerTax = "";
         
         String sellerTax = (String)fieldMap.get("销方税号");
         if (sellerTax == null) sellerTax = "";
         
         String amount = (String)fieldMap.get("金额");
         if (amount == null) amount = "";
         
         String tax = (String)fieldMap.get("税额");
         if (tax == null) tax = "";
         
         String date = (String)fieldMap.get("开票日期");
         if (date == null) date = "";

         // isBlank treats whitespace-only text as blank, and in this branch result is still null.
         if (kotlin.text.StringsKt.isBlank(invoiceNo) && kotlin.text.StringsKt.isBlank(buyerName)) {
            return result;
         } else {
            // A missing invoice number becomes the current epoch milliseconds as a decimal string,
            // so two records parsed in the same millisecond get the same number.
            String finalInvoiceNo = kotlin.text.StringsKt.isBlank(invoiceNo) ? String.valueOf(System.currentTimeMillis()) : invoiceNo;
            
            String finalBuyerName = kotlin.text.StringsKt.isBlank(buyerName) ? "未知购方" : buyerName;

            String finalSellerName = kotlin.text.StringsKt.isBlank(sellerName) ? "未知销方" : sellerName;

            // Unlike the other fields, the two tax numbers are passed through even when blank,
            // with no placeholder.
            String finalBuyerTax = buyerTax;

            String finalSellerTax = sellerTax;

            // A blank amount or tax becomes "0", and a blank date becomes "--".
            String finalAmount = kotlin.text.StringsKt.isBlank(amount) ? "0" : amount;

            String finalTax = kotlin.text.StringsKt.isBlank(tax) ? "0" : tax;

            String finalDate = kotlin.text.StringsKt.isBlank(date) ? "--" : date;
            // Every parsed record is marked as electronic with title type 企业, whatever the input says.
            boolean electronic = true;
            String titleType = "企业";
            
            // The record takes the seller name as both its third and its tenth argument.
            result = new InvoiceRecord(
               finalInvoiceNo,
               finalBuyerName,
               finalSellerName,
               electronic,
               finalAmount,
               finalTax,
               finalDate,
               titleType,
               finalBuyerTax, // 购方税号
               finalSellerName,
               finalSellerTax // 销方税号
            );
            return result;
         }
      } else {
         return null;
      }
   }
}
