package ui.helpers;

// The load-step callback StartupWorker kind 6 holds (Glide's DecodeJob callback role); it has no members of its own.
public interface LoadCallback {
}
