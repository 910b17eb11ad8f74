// Stand-in for an obfuscated library class that app/handlers/ClickAction mode 4 casts to.
package errors;

public class ErrorHolder {
}
