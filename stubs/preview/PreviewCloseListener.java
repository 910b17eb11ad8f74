// Stands in for XUI's image-preview close listener (renamed preview.PreviewCloseListener).
package preview;

public interface PreviewCloseListener {
    void onPreviewClose();
}
