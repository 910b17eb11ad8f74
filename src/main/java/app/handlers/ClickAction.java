/*
 * Routes a click to one target object by mode: closing a web, about or video-player screen,
 * opening a dislike dialog, or switching a date picker between two states. target must be the type
 * its mode casts to, or the click throws ClassCastException.
 */
package app.handlers;

import app.launch.ClickDelayUtils;

import app.support.DislikeDialog;

import android.view.View;
import android.widget.VideoView;

import com.google.android.material.datepicker.o_2;
import com.ralbenix.qyxyxxmfc.WebActivity;
import com.ralbenix.qyxyxxmfc.mine.AboutActivity;
import com.xuexiang.xui.widget.imageview.preview.ui.VideoPlayerActivity;

import errors.ErrorHolder;

public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The view's clicks are held off through ClickDelayUtils before the activity
                // finishes.
                ClickDelayUtils.disableClickTemporarily(view);
                ((WebActivity) this.target).finish();
                return;
            case 1:
                ClickDelayUtils.disableClickTemporarily(view);
                ((AboutActivity) this.target).finish();
                return;
            case 2:
                ((DislikeDialog) this.target).showDislikeDialog();
                return;
            case 3:
                o_2 picker = (o_2) this.target;
                // Only e values 2 and 1 swap to each other via b; any other value leaves the
                // picker as it is.
                int i = picker.e;
                if (i == 2) {
                    picker.b(1);
                    return;
                } else {
                    if (i == 1) {
                        picker.b(2);
                        return;
                    }
                    return;
                }
            case 4:
                ((ErrorHolder) this.target).getClass();
                throw null;
            default:
                // finish only schedules the close, so playback is also stopped here when the
                // activity's VideoView field is set.
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                videoPlayerActivity.finish();
                VideoView videoView = videoPlayerActivity.a;
                if (videoView != null) {
                    videoView.stopPlayback();
                    return;
                }
                return;
        }
    }
}
