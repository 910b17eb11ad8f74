// Stand-in for the ad SDK's dislike dialog that app/handlers/ClickAction mode 2 shows.
package app.support;

public class DislikeDialog {
    public void showDislikeDialog() {
    }
}
