package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.App;
import net.raltatia.transparent_widget_launcher.ui.ActivityApps;

public final class AppListAdapter extends RecyclerAdapterBase implements Filterable {
    public final ListDiffer differ;
    public final ActionDispatcher requestManager;
    public final LayoutInflater inflater;
    public List apps;
    public String filterText;

    public AppListAdapter(ActivityApps context, ActionDispatcher rm) {
        super();
        DatabaseManager databaseAdapter = new DatabaseManager((byte) 13);
        DiffListener diffListener = new DiffListener(this);
        UpdateCallback updateCallback = new UpdateCallback(this, (byte) 7);
        ExecutorService backgroundThreadExecutor;
        // Shared background executor, created lazily on first use
        synchronized (ExecutorHolder.LOCK) {
            backgroundThreadExecutor = ExecutorHolder.executor;
            if (backgroundThreadExecutor == null) {
                backgroundThreadExecutor = Executors.newFixedThreadPool(2);
                ExecutorHolder.executor = backgroundThreadExecutor;
            }
        }
        this.differ = new ListDiffer(updateCallback, new QueryTextListener(backgroundThreadExecutor, databaseAdapter));
        this.differ.listeners.add(diffListener);
        this.requestManager = rm;
        this.inflater = LayoutInflater.from(context);
        // Starts with an empty list and empty filter text, so names show unhighlighted.
        this.apps = EmptyLists.INSTANCE;
        this.filterText = "";
    }

    @Override
    public final int getItemCount() {
        // The count comes from the differ's current list, not from the apps field.
        return this.differ.currentList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        App app = (App) this.differ.currentList.get(position);
        Context context = holder.itemView.getContext();
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        ImageRequestManager imageRequestManager = com.bumptech.glide.Glide.get(context).e.b(context);
        // Icons are requested at a fixed 128 by 128.
        ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) new ImageRequestBuilder(imageRequestManager.glide, imageRequestManager, Drawable.class, imageRequestManager.context).load(app).applyDefaultTransform()).applyDefaultOptions()).override(128, 128);
        ImageView iconView = holder.iconView;
        // Must run on the main thread; otherwise the assertion fails.
        ThreadChecks.assertMainThread();
        Preconditions.checkNotNull(iconView);
        RequestOptionsBase options;
        // A transform is derived from the view's scale type only when bit 2048 is unset in the
        // request's fields and the view has a scale type. Otherwise the request is used as is.
        if (!RequestOptionsBase.isSet(request.fields, 2048) && iconView.getScaleType() != null) {
            switch (iconView.getScaleType()) {
                case CENTER_CROP:
                    options = request.clone().transformWithStrategy(DownsampleMode.CENTER_OUTSIDE, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    options = request.clone().transformWithStrategy(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().transformWithStrategy(DownsampleMode.FIT_CENTER, new FitCenterTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                // FIT_XY is mapped to center-inside, not stretched.
                case FIT_XY:
                    options = request.clone().transformWithStrategy(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                default:
                    options = request;
                    break;
            }
        } else {
            options = request;
        }
        ImageLoadContext loadContext = request.glideContext;
        Class transcodeClass = request.transcodeClass;
        ImageViewTargetFactory targetFactory = loadContext.imageViewTargetFactory;
        // Bitmap transcodes get target kind 0, and Drawable-compatible ones get kind 1. Any other
        // class is rejected.
        boolean isBitmap = Bitmap.class.equals(transcodeClass);
        int highlighted = 0;
        ImageTarget target;
        if (isBitmap) {
            target = new ImageTarget(iconView, (byte) 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                Errors.throwIllegalArgument(transcodeClass, ", try .as*(Class).transcode(ResourceTranscoder)", "Unhandled class: ");
                return;
            }
            target = new ImageTarget(iconView, (byte) 1);
        }
        request.into(target, options);
        TextView nameView = holder.nameView;
        CharSequence appName = app.getAppName();
        AppListAdapter adapter = holder.adapter;
        // A blank filter shows the plain name.
        if (StringUtils.isBlank(adapter.filterText)) {
            nameView.setText(appName);
        } else {
            SpannableString string = new SpannableString(appName);
            // Case-insensitive literal match of the filter text, highlighted in red
            Matcher matcher = Pattern.compile(Pattern.quote(adapter.filterText), 66).matcher(appName);
            while (matcher.find()) {
                // Every occurrence is marked, e.g. filter "an" on "Banana" spans 1 to 3 and 3 to
                // 5. The value 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and -65536 is opaque red.
                string.setSpan(new ForegroundColorSpan(-65536), matcher.start(), matcher.end(), 33);
                highlighted = 1;
            }
            // The spannable is shown only when at least one match was found.
            nameView.setText(highlighted != 0 ? string : appName, TextView.BufferType.SPANNABLE);
        }
        holder.activityNameView.setText(app.getActivityName());
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new AppViewHolder(this, Objects.requireNonNull(this.inflater.inflate(R.layout.row_app, parent, false)));
    }
}
