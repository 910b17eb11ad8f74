// Stands in for a renamed Pangle downloadlib dialog listener (app.support.ModeErrorTask): button actions.
package app.support;

public interface ModeErrorTask {
    void onAction();
    void onAction(String text);
}
