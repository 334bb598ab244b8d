/*
 * Binds the views of the offline video cell layout by id. inflate builds the layout and hands the
 * root to bind. bind looks up each of the five required views in turn and either returns one
 * object holding them all or throws, naming the first id it could not find. Callers then read the
 * public fields and getRoot.
 */
package tv.vhx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.vhx.R;

/**
 * The view binding of layout offline_video_cell, in the form Android's view binding generates
 * (the build has no view binding step, so it is written by hand): one field per view with an id.
 */
public final class OfflineVideoCellBinding {
    /**
     * Kept private; callers get it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView offlineVideoCancel;

    @NonNull
    public final ProgressBar offlineVideoProgress;

    @NonNull
    public final ImageView offlineVideoState;

    @NonNull
    public final ImageView offlineVideoThumbnail;

    @NonNull
    public final TextView offlineVideoTitle;

    private OfflineVideoCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView offlineVideoCancel,
            @NonNull ProgressBar offlineVideoProgress, @NonNull ImageView offlineVideoState,
            @NonNull ImageView offlineVideoThumbnail, @NonNull TextView offlineVideoTitle) {
        this.rootView = rootView;
        this.offlineVideoCancel = offlineVideoCancel;
        this.offlineVideoProgress = offlineVideoProgress;
        this.offlineVideoState = offlineVideoState;
        this.offlineVideoThumbnail = offlineVideoThumbnail;
        this.offlineVideoTitle = offlineVideoTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineVideoCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating without a parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineVideoCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params.
        // attachToParent then needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.offline_video_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineVideoCellBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break out of this block leaves id naming
        // the view that was missing.
        missingId: {
            id = R.id.offline_video_cancel;
            ImageView offlineVideoCancel = rootView.findViewById(id);
            if (offlineVideoCancel == null) {
                break missingId;
            }

            id = R.id.offline_video_progress;
            ProgressBar offlineVideoProgress = rootView.findViewById(id);
            if (offlineVideoProgress == null) {
                break missingId;
            }

            id = R.id.offline_video_state;
            ImageView offlineVideoState = rootView.findViewById(id);
            if (offlineVideoState == null) {
                break missingId;
            }

            id = R.id.offline_video_thumbnail;
            ImageView offlineVideoThumbnail = rootView.findViewById(id);
            if (offlineVideoThumbnail == null) {
                break missingId;
            }

            id = R.id.offline_video_title;
            TextView offlineVideoTitle = rootView.findViewById(id);
            if (offlineVideoTitle == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or the cast throws ClassCastException.
            return new OfflineVideoCellBinding((LinearLayout) rootView, offlineVideoCancel,
                    offlineVideoProgress, offlineVideoState, offlineVideoThumbnail, offlineVideoTitle);
        }
        // getResourceName turns the id into its full resource name (package, type and entry) for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
